// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;
import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File file;
    private File dataFolder;
    private URLClassLoader loader;
    private Logger logger;
    private FileConfiguration config;

    /** What the server hands a plugin that it has loaded. */
    public final void init(PluginDescriptionFile description, File file, File dataFolder, URLClassLoader loader) {
        this.description = description;
        this.file = file;
        this.dataFolder = dataFolder;
        this.loader = loader;
        logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                StandInServer.print(record.getLevel() + " [" + getName() + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    protected File getFile() {
        return file;
    }

    /**
     * Returns any command under this exact name, whereas Bukkit lower-cases it, also tries the
     * plugin-name prefix and gives null for another plugin's command.
     */
    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File configFile = new File(dataFolder, "config.yml");
        try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : null;
                InputStream defaults = getResource("config.yml")) {
            // Unreadable YAML throws here, where Bukkit logs the error and keeps an empty
            // configuration.
            config = new FileConfiguration(yaml(in), yaml(defaults));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        try (InputStream in = getResource(path)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found in " + file);
            }
            // An existing file is skipped silently here; Bukkit logs a warning that it already
            // exists.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file of the plugin jar itself, or null. */
    private InputStream getResource(String path) throws IOException {
        URL url = loader.findResource(path);
        return url == null ? null : url.openStream();
    }

    private static Map<String, Object> yaml(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? Map.of() : map;
    }
}
