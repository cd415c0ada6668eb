// Stand-in for the update checker that the plugin runs on start: it reads the project's files, newest
// last, as a JSON array from the URL in the system property updater.url, and downloads nothing.
package com.gmail.lukasmcd14.plugins.simplystuff.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import org.bukkit.plugin.Plugin;

public class Updater {
    public enum UpdateType { DEFAULT }

    public enum UpdateResult { UPDATE_AVAILABLE, NO_UPDATE, FAIL_FEED }

    private UpdateResult result = UpdateResult.FAIL_FEED;
    private String latestName;

    /**
     * The check runs on the calling thread inside this constructor, and the file and type
     * arguments are ignored; the real updater does its check on a separate thread, and its
     * getResult waits for that thread.
     */
    public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
        String url = System.getProperty("updater.url");
        try {
            if (url == null) {
                throw new IOException("no feed is set (system property updater.url)");
            }
            try (Reader in = new InputStreamReader(URI.create(url + "?projectIds=" + id).toURL().openStream(),
                    StandardCharsets.UTF_8)) {
                JsonArray files = JsonParser.parseReader(in).getAsJsonArray();
                latestName = files.get(files.size() - 1).getAsJsonObject().get("name").getAsString();
            }
            String[] words = latestName.split(" ");
            String version = words[words.length - 1].replaceFirst("^v", "");
            result = version.equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE
                    : UpdateResult.UPDATE_AVAILABLE;
        } catch (Exception e) {
            if (announce) {
                plugin.getLogger().warning("Could not check for updates: " + e);
            }
        }
    }

    public UpdateResult getResult() {
        return result;
    }

    public String getLatestName() {
        return latestName;
    }
}
