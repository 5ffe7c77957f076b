// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Projectile {
    public Snowball(Object shooter, Location location) { super(shooter, location); }
}
