// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    Server server;
    FileConfiguration config;

    public void init(Server server, File dataFolder) throws IOException
    {
        this.server = server;
        dataFolder.mkdirs();
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public Server getServer() { return server; }
    public FileConfiguration getConfig() { return config; }
    /**
     * Write errors surface as UncheckedIOException; Bukkit only logs them.
     */
    public void saveConfig() { config.save(); }
    public void onEnable() { }
}
