// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile {
    final Object shooter;
    final Location location;

    public Projectile(Object shooter, Location location) { this.shooter = shooter; this.location = location; }

    public Object getShooter() { return shooter; }
    public Location getLocation() { return location; }
}
