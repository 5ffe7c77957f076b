// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;

public class Player {
    final String name;
    final Location location;
    final List<String> permissions;
    final List<PotionEffect> effects = new ArrayList<PotionEffect>();

    public Player(String name, Location location, String... permissions)
    {
        this.name = name;
        this.location = location;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    /**
     * Appends every effect, even a second one of the same type; Bukkit keeps one active effect per
     * type.
     */
    public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
}
