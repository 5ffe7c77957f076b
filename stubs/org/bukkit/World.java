// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
    final List<String> played = new ArrayList<String>();

    public List<String> getPlayed() { return played; }

    public void playEffect(Location location, Effect effect, int data, int radius)
    {
        played.add(effect + " " + data + " " + radius);
    }

    /**
     * Only records a line and always returns true; nothing explodes.
     */
    public boolean createExplosion(Location location, float power)
    {
        return played.add("explosion " + power);
    }
}
