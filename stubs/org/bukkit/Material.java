// Bukkit API stand-in.
package org.bukkit;

public enum Material { WORKBENCH, ANVIL, EGG, SNOW_BALL, ENDER_PEARL, TNT, COAL, STONE }
