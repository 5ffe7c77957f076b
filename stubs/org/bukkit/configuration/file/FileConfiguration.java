// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.TreeMap;

public class FileConfiguration {
    final File file;
    final Properties defaults = new Properties(), values = new Properties(defaults);
    boolean copyDefaults;

    public FileConfiguration(File file) throws IOException
    {
        this.file = file;
        if(file.exists())
        {
            try(Reader reader = new FileReader(file))
            {
                values.load(reader);
            }
        }
    }

    public void addDefault(String path, Object value) { defaults.setProperty(path, String.valueOf(value)); }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean value) { copyDefaults = value; }
    public boolean getBoolean(String path) { return Boolean.parseBoolean(values.getProperty(path)); }
    /**
     * A missing key with no default throws NumberFormatException here, where Bukkit's getInt gives
     * 0.
     */
    public int getInt(String path) { return Integer.parseInt(values.getProperty(path)); }

    public void save()
    {
        if(copyDefaults)
        {
            defaults.forEach(values::putIfAbsent);
        }
        try(PrintWriter writer = new PrintWriter(file))
        {
            // Writes flat, key-sorted "key: value" lines, where Bukkit writes nested YAML.
            new TreeMap<Object, Object>(values).forEach((path, value) -> writer.println(path + ": " + value));
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
