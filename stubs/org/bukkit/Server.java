// Bukkit API stand-in and a minimal server that loads a plug-in and hands it events; main is the example.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final File folder;
    final List<Player> players = new ArrayList<Player>();
    final List<ShapelessRecipe> recipes = new ArrayList<ShapelessRecipe>();
    final PluginManager pluginManager = new PluginManager();

    public Server(File folder)
    {
        this.folder = folder;
        // Every new Server replaces the one that Bukkit reads, whereas Bukkit lets its server be
        // set only once.
        Bukkit.server = this;
    }

    public List<Player> getOnlinePlayers() { return players; }
    public List<ShapelessRecipe> getRecipes() { return recipes; }
    public boolean addRecipe(ShapelessRecipe recipe) { return recipes.add(recipe); }
    public PluginManager getPluginManager() { return pluginManager; }

    public void loadPlugin() throws Exception
    {
        // Each plugin.yml line is "key: value", which Properties reads.
        Properties description = new Properties();
        description.load(getClass().getResourceAsStream("/plugin.yml"));
        // Only main and name are read here. Bukkit parses plugin.yml as YAML and requires more
        // fields, such as version.
        JavaPlugin plugin = (JavaPlugin)Class.forName(description.getProperty("main")).newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.getProperty("name")));
        // There is no onLoad call before onEnable, unlike Bukkit.
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("."));
        server.loadPlugin();
        ItemStack bomb = null;
        for(ShapelessRecipe recipe : server.recipes)
        {
            ItemStack result = recipe.getResult();
            System.out.println(result.getAmount() + " " + result.getType() + " " + result.getItemMeta().getDisplayName() + " from " + recipe.getIngredientList());
            bomb = result.getType() == Material.SNOW_BALL ? result : bomb;
        }
        World world = new World();
        Player thrower = new Player("Thrower", new Location(world, 0, 64, 0), "smokebombs.usesnowbombs");
        Collections.addAll(server.players, thrower, new Player("Near", new Location(world, 11, 64, 0)), new Player("Far", new Location(world, 30, 64, 0)));
        server.pluginManager.callEvent(new PlayerInteractEvent(thrower, Action.RIGHT_CLICK_AIR, bomb, null));
        server.pluginManager.callEvent(new ProjectileHitEvent(new Snowball(thrower, new Location(world, 10, 64, 0))));
        System.out.println(world.getPlayed());
        for(Player player : server.players)
        {
            System.out.println(player.getName() + ": " + player.getActivePotionEffects());
        }
    }
}
