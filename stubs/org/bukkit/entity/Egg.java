// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Egg extends Projectile {
    public Egg(Object shooter, Location location) { super(shooter, location); }
}
