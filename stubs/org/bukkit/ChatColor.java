// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    LIGHT_PURPLE('d');

    final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
