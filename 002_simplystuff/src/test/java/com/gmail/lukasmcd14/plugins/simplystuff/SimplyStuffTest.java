package com.gmail.lukasmcd14.plugins.simplystuff;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/** Each job run through the stand-in server, which loads the plugin built in target/classes. */
class SimplyStuffTest {
    @TempDir
    File dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    private String start() throws Exception {
        server = new StandInServer(dir, new PrintStream(out, true, UTF_8));
        server.load(new File("target/classes"));
        return printed();
    }

    /** Types the lines at the server's console, starting it first if need be, and returns what it printed. */
    private String type(String... lines) throws Exception {
        if (server == null) {
            start();
        }
        for (String line : lines) {
            server.console(line);
        }
        return printed();
    }

    private String printed() {
        String printed = out.toString(UTF_8);
        out.reset();
        return printed;
    }

    private void config(String yaml) throws Exception {
        File file = new File(dir, "plugins/SimplyStuff/config.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), yaml);
    }

    private static long count(String printed, String part) {
        return printed.lines().filter(line -> line.contains(part)).count();
    }

    @Test
    void startRegistersSsAndTheListenersAndSavesTheChangelog() throws Exception {
        String printed = type("join Steve", "cmd Steve ss help", "chat Steve hi <3");
        assertTrue(printed.contains("[to Steve] /ss help - Display This Screen."));
        assertTrue(printed.endsWith("<Steve> hi ♥\n"));
        assertTrue(new File(dir, "plugins/SimplyStuff/changelog.txt").isFile());
        assertFalse(new File(dir, "plugins/SimplyStuff/config.yml").exists());
    }

    @Test
    void updateCheckLogsOnlyAnotherVersion() throws Exception {
        String[] newest = {"SimplyStuff v1.5"};
        HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/files", exchange -> {
            byte[] body = ("[{\"name\":\"SimplyStuff v1.3\"},{\"name\":\"" + newest[0] + "\"}]").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        feed.start();
        System.setProperty("updater.url", "http://127.0.0.1:" + feed.getAddress().getPort() + "/files");
        try {
            assertTrue(start().contains("INFO [SimplyStuff] New version available! SimplyStuff v1.5"));
            newest[0] = "SimplyStuff v1.4";
            assertFalse(start().contains("New version available!"));
        } finally {
            System.clearProperty("updater.url");
            feed.stop(0);
        }
    }
}
