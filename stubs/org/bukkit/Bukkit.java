// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
