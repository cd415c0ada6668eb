/*
 * Loads the plugin classes in target/classes into a StandInServer rooted in a fresh temporary
 * folder, feeds it console lines such as join, cmd, chat, tick, click and sign, and checks what it
 * printed. All output goes to one buffer, and each read through printed() empties it, so every
 * assertion sees only what the lines since the last read produced. The server starts on the first
 * type() unless a test calls start() itself. A config.yml written before that start is in place at
 * load; one written later takes effect only after ss reload, as the reload test does.
 */
package com.gmail.lukasmcd14.plugins.simplystuff;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/** Each feature run through the stand-in server, which loads the plugin built in target/classes. */
class SimplyStuffTest {
    /**
     * JUnit gives each test its own empty folder, so a config.yml or changelog.txt from one test
     * never reaches another.
     */
    @TempDir
    File dir;
    /**
     * Collects everything the server prints as UTF-8, so emojis such as ♥ compare intact.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    private String start() throws Exception {
        // With autoflush on, printed lines are in out before printed() reads it.
        server = new StandInServer(dir, new PrintStream(out, true, UTF_8));
        server.load(new File("target/classes"));
        return printed();
    }

    /** Types the lines at the server's console, starting it first if need be, and returns what it printed. */
    private String type(String... lines) throws Exception {
        // The start-up output is dropped here, so type() returns only what its own lines caused.
        if (server == null) {
            start();
        }
        for (String line : lines) {
            server.console(line);
        }
        return printed();
    }

    private String printed() {
        // Reading and then resetting splits output per call: in the random test the first type()
        // returns the generating broadcast, and the later type("tick 1") returns only the number
        // line.
        String printed = out.toString(UTF_8);
        out.reset();
        return printed;
    }

    private void config(String yaml) throws Exception {
        File file = new File(dir, "plugins/SimplyStuff/config.yml");
        // A fresh temporary folder has no plugins/SimplyStuff yet when no server has started, as
        // in the test that turns the effects off.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), yaml);
    }

    private static long count(String printed, String part) {
        // Counts lines, not occurrences, so a line holding the part twice counts once.
        return printed.lines().filter(line -> line.contains(part)).count();
    }

    @Test
    void startRegistersSsAndTheListenersAndSavesTheChangelog() throws Exception {
        String printed = type("join Steve", "cmd Steve ss help", "chat Steve hi <3");
        assertTrue(printed.contains("[to Steve] /ss help - Display This Screen."));
        assertTrue(printed.endsWith("<Steve> hi ♥\n"));
        // The changelog must be saved on start while config.yml stays absent, so settings come
        // from defaults until a test writes one.
        assertTrue(new File(dir, "plugins/SimplyStuff/changelog.txt").isFile());
        assertFalse(new File(dir, "plugins/SimplyStuff/config.yml").exists());
    }

    @Test
    void updateCheckLogsOnlyAnotherVersion() throws Exception {
        // A one-element array lets the handler lambda read the name that the test changes between
        // the two starts.
        String[] newest = {"SimplyStuff v1.5"};
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/files", exchange -> {
            // Only the last entry's name is read, so v1.3 ahead of it never counts.
            byte[] body = ("[{\"name\":\"SimplyStuff v1.3\"},{\"name\":\"" + newest[0] + "\"}]").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        feed.start();
        // The property must be set before start(), and it is cleared in finally so that later
        // tests get no feed.
        System.setProperty("updater.url", "http://127.0.0.1:" + feed.getAddress().getPort() + "/files");
        try {
            assertTrue(start().contains("INFO [SimplyStuff] New version available! SimplyStuff v1.5"));
            // The version that the info screen shows is 1.4, so this name gives no update line;
            // the second start() builds a new server on the same folder and reads the feed again.
            newest[0] = "SimplyStuff v1.4";
            assertFalse(start().contains("New version available!"));
        } finally {
            System.clearProperty("updater.url");
            feed.stop(0);
        }
    }

    @Test
    void bareSsShowsHelpAndTheUsage() throws Exception {
        String printed = type("join Steve", "cmd Steve ss");
        assertTrue(printed.startsWith("[to Steve] #====*********** Simply Stuff Help"));
        // The usage line comes last because the command returned false after printing the help.
        assertTrue(printed.endsWith("[to Steve] /ss [help|info|emojis|logo|site|reload|random <max>]\n"));
    }

    @Test
    void infoOrInformationShowsTheAboutScreen() throws Exception {
        // One lower-case and one upper-case spelling must each print the version line once, for a
        // count of 2.
        assertEquals(2, count(type("join Steve", "cmd Steve ss info", "cmd Steve ss INFORMATION"), "[to Steve] Version: 1.4"));
    }

    @Test
    void emojisListsEachShortcut() throws Exception {
        String printed = type("join Steve", "cmd Steve ss emojis");
        assertTrue(printed.contains("[to Steve] (╯°□°）╯︵ ┻━┻ = (tf)"));
        assertTrue(printed.contains("[to Steve] (•˛¸•) = (nosey)"));
    }

    @Test
    void logoShowsTheLogo() throws Exception {
        assertTrue(type("join Steve", "cmd Steve ss logo").contains("(__)  (__)"));
    }

    @Test
    void siteShowsTheConfiguredWebsite() throws Exception {
        // No config.yml is written here, so this website is the default.
        assertEquals("[to Steve] [SimplyStuff]Here You go Steve. This Is The Server Website: www.example.com\n",
                type("join Steve", "cmd Steve ss site"));
    }

    @Test
    void reloadNeedsPermissionOrOpAndRereadsTheConfig() throws Exception {
        assertTrue(type("join Steve", "cmd Steve ss reload").contains("You Do Not Have Permission To Do This Command!"));
        // Written after start, so the new site shows only because of the reload that follows.
        config("site: play.example.org\n");
        // Op reloads as an operator and Steve does so after gaining ss.reload, giving two reloads
        // and two confirmation lines.
        String printed = type("join Op op", "cmd Op ss reload", "cmd Op ss site", "perm Steve ss.reload", "cmd Steve ss reload");
        assertTrue(printed.contains("Website: play.example.org"));
        assertEquals(2, count(printed, "Config Reloaded."));
    }

    @Test
    void randomBroadcastsANumberBelowTheMax20TicksLater() throws Exception {
        // The number is below the max, so random 1 can only give 0; after 19 ticks it has not yet
        // been broadcast.
        String printed = type("join Steve op", "cmd Steve ss random 1", "tick 19");
        assertTrue(printed.startsWith("[broadcast] [SimplyStuff]Generating A Random Number......\n"));
        assertFalse(printed.contains("The Random Number Is"));
        // The 20th tick, 19 + 1, delivers it.
        assertEquals("[broadcast] [SimplyStuff]The Random Number Is: 0\n", type("tick 1"));
    }

    @Test
    void randomAloneOrWithoutPermissionGetsTheWarning() throws Exception {
        // Steve, an op, gets the warning for a missing max and Alex gets it without ss.random, so
        // only Alex's run after the grant starts generating.
        String printed = type("join Steve op", "join Alex", "cmd Steve ss random", "cmd Alex ss random 6",
                "perm Alex ss.random", "cmd Alex ss random 6");
        assertEquals(2, count(printed, "You Either Don't Have Permission"));
        assertEquals(1, count(printed, "Generating A Random Number"));
    }

    @Test
    void consoleIsToldToBeAPlayer() throws Exception {
        // The console is not a player, so even help is refused.
        assertTrue(type("cmd console ss help").startsWith("[to console] [SimplyStuff]You must be a player to use this command!"));
    }

    @Test
    void tabCompletesTheSubcommandsThePlayerMayUse() throws Exception {
        // The trailing space leaves an empty last argument, so every allowed subcommand shows, in
        // alphabetical order; only the op gets the <max> hint, and Alex gets an empty list.
        assertEquals(List.of("[tab] [emojis, help, info, random, reload, site]", "[tab] [emojis, help, info, site]",
                "[tab] [<max>]", "[tab] []"),
                type("join Steve op", "join Alex", "tab Steve ss ", "tab Alex ss ", "tab Steve ss random ", "tab Alex ss random ")
                        .lines().toList());
    }

    @Test
    void chatShortcutsBecomeEmojis() throws Exception {
        // (:3<3) must come out as its own face even though it contains <3.
        assertEquals("<Steve> ♥ (╯°□°）╯︵ ┻━┻ (•˛¸•) (｡･ω･｡)ﾉ♥\n", type("join Steve", "chat Steve <3 (tf) (nosey) (:3<3)"));
    }

    @Test
    void joinLaunchesAFirework100TicksLaterAndAnnouncesTheCreator() throws Exception {
        // By tick 99 only the creator's broadcast, capitalised as Alexdev7, has printed.
        assertEquals("[broadcast] [SimplyStuff] Alexdev7 The Creator of the SimplyStuff Plugin Has Joined!\n",
                type("join alexdev7", "join Steve", "tick 99"));
        String printed = type("tick 1");
        // At tick 100 both joins launch the same star firework, hence a count of 2.
        assertEquals(2, count(printed, "power 1 [STAR flicker trail colors [AQUA, OLIVE] fade [AQUA, GREEN, OLIVE]]"));
        assertTrue(printed.contains("[firework at world 1.0,64.0,0.0]"));
    }

    @Test
    void clickingAPlayerPumpkinizesThemOnceUntilTheFireworkAndGivesBackTheirHelmet() throws Exception {
        // Waiting 100 ticks lets the join fireworks fire first, so they don't mix into the output
        // checked below.
        type("join Steve", "join Alex", "wear Alex DIAMOND_HELMET", "tick 100");
        // A non-player target prints nothing.
        assertEquals("", type("click Steve Zombie"));
        // A second click within the 100 ticks only gets the refusal, and tick 99 adds nothing.
        assertEquals(List.of("[helmet Alex] PUMPKIN", "[to Alex] Steve Has Placed A Pumpkin On Your Head",
                "[to Steve] Alex Has Already Been Clicked!"),
                type("click Steve Alex", "click Steve Alex", "tick 99").lines().toList());
        // At tick 100 the diamond helmet comes back, then the creeper firework; Alex is cleared
        // after that, so the next click pumpkinizes again.
        assertEquals(List.of("[helmet Alex] DIAMOND_HELMET",
                "[firework at world 1.0,64.0,0.0] power 1 [CREEPER flicker trail colors [LIME] fade [AQUA, BLACK, RED, WHITE]]",
                "[helmet Alex] PUMPKIN", "[to Alex] Steve Has Placed A Pumpkin On Your Head"),
                type("tick 1", "click Steve Alex").lines().toList());
    }

    @Test
    void effectsTurnedOffInTheConfigDontHappen() throws Exception {
        // Written before start, so the update check is skipped too and no warning appears even
        // though updater.url is unset.
        config("Check-For-Updates: false\nFirework-on-join: false\ncreator-message: false\npumpkinize_players: false\n");
        assertFalse(start().contains("Could not check for updates"));
        // With the four keys false, both joins, the creator's join and the click print nothing
        // through tick 100.
        assertEquals("", type("join alexdev7", "join Steve", "click Steve alexdev7", "tick 100"));
    }

    @Test
    void ssSignsTurnIntoTheirKind() throws Exception {
        // Each sign is four lines joined by |; [ss] in either case turns it into a SimplyStuff
        // sign of its kind, while a first line other than [ss] is left as typed.
        assertEquals(List.of("[sign] SimplyStuff|sound||", "[sign] SimplyStuff|Right Click|Me For Info|SimplyStuff",
                "[sign] SimplyStuff|The Simplest|Bukkit Plugin|Avaliable!!!", "[sign] SimplyStuff|Right Click|Me To Get The|Website.",
                "[sign] hello|site||"),
                type("join Steve", "perm Steve ss.sign.info", "perm Steve ss.sign.site", "sign Steve [ss]|sound||",
                        "sign Steve [SS]|INFO||", "sign Steve [ss]|plugin||", "sign Steve [ss]|site||", "sign Steve hello|site||")
                        .lines().toList());
    }

    @Test
    void infoAndSiteSignsNeedTheirPermissionAndSiteAlsoAllowsOperators() throws Exception {
        // Steve has no grants here, so his info and site signs stay as typed, while the op's site
        // sign is converted.
        assertEquals(List.of("[sign] [ss]|info||", "[sign] [ss]|site||", "[sign] SimplyStuff|Right Click|Me To Get The|Website."),
                type("join Steve", "join Op op", "sign Steve [ss]|info||", "sign Steve [ss]|site||", "sign Op [ss]|site||")
                        .lines().toList());
    }

    @Test
    void rightClickingSsSignsShowsTheSiteTheAboutScreenOrPlaysASound() throws Exception {
        // One server runs all four steps, and each output also holds the placed sign's line, so
        // the checks use contains or endsWith.
        assertTrue(type("join Steve op", "sign Steve [ss]|site||", "use Steve").endsWith("[to Steve] [SimplyStuff] www.example.com\n"));
        assertTrue(type("sign Steve [ss]|info||", "use Steve").contains("[to Steve] Author: Alex Doe / alexdev7\n[to Steve] Version: 1.4\n"));
        assertTrue(type("sign Steve [ss]|sound||", "use Steve").contains("[sound to Steve] "));
        assertTrue(type("sign Steve [ss]|plugin||", "use Steve").endsWith("Avaliable!!!\n"));
    }
}
