// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderPearl extends Projectile {
    public EnderPearl(Object shooter, Location location) { super(shooter, location); }
}
