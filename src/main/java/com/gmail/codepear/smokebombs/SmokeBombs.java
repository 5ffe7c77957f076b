package com.gmail.codepear.smokebombs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Small plugin to throw smoke bombs to confuse and blind enemies.
 */
public class SmokeBombs extends JavaPlugin implements Listener {

    /**
     * Holds player names, not Player objects. A name is added once per qualifying right-click and
     * removed once per hit, so the same name can appear several times.
     */
    private List<String> playersThrowingBombs = new ArrayList<String>();

    @Override
    public void onEnable()
    {
        // Initialize configuration files and add crafting recipies
        initializeConfig();
        // Recipes read the EnabledTypes flags, so the defaults must be in place before this runs.
        addRecipes();

        // Register events
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Determine if smoke bombs have hit anything
     * @param event
     */
    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event)
    {
        // Get projectile information
        Projectile shotProjectile = event.getEntity();

        // If the shooter exists and is a player
        if(shotProjectile.getShooter() instanceof Player)
        {
            // Cast players
            Player shooter = (Player)shotProjectile.getShooter();

            // If the player is in the playerThrowingBombs list
            if(playersThrowingBombs.contains(shooter.getName()))
            {
                // Remove the player from tracker
                playersThrowingBombs.remove(shooter.getName());

                // Initialize variables
                List<Player> playersWithinRadius = new ArrayList<Player>();
                // The effect is centred where the projectile landed, not on the shooter.
                Location loc = event.getEntity().getLocation();

                // Loop through all online and find all players within 3 blocks of the hit location
                for(Player p : Bukkit.getOnlinePlayers())
                {
                    // Location.distance throws when the two locations are in different worlds, so
                    // the world check has to come first. The radius is strictly under 3 blocks and
                    // includes the shooter if they are close enough.
                    if(p.getWorld().equals(loc.getWorld()) && p.getLocation().distance(loc) < 3.0)
                    {
                        playersWithinRadius.add(p);
                    }
                }

                // Play the effect for all players found based on type
                if(shooter.hasPermission("smokebombs.useeggbombs") && shotProjectile instanceof Egg)
                {
                    // A hit needs both the matching permission and projectile type. The name has
                    // already been removed above, so a hit without permission uses up the entry
                    // with no effect.
                    playBombEffect(playersWithinRadius, loc);
                }

                else if(shooter.hasPermission("smokebombs.usesnowbombs") && shotProjectile instanceof Snowball)
                {
                    playBombEffect(playersWithinRadius, loc);
                }

                else if(shooter.hasPermission("smokebombs.useenderbombs") && shotProjectile instanceof EnderPearl)
                {
                    playBombEffect(playersWithinRadius, loc);
                }

                // Cleanup
                playersWithinRadius = null;

            }
        }
    }

    /**
     * Checks for players throwing bombs
     * @param event
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event)
    {   
        // If the player is not interacting with a crafting table, get the players in hand info
        if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
        {
            // Right-clicking a workbench or anvil opens its screen rather than throwing, so those
            // clicks do not mark the player.
            if(!event.getClickedBlock().getType().equals(Material.WORKBENCH) && 
                    !event.getClickedBlock().getType().equals(Material.ANVIL))
            { 
                addToArrayList(event);		
            }
        }

        // Check information about the players item in hand
        else if(event.getAction().equals(Action.RIGHT_CLICK_AIR))
        {
            addToArrayList(event);
        }
    }

    /**
     * Adds the player to a list of players who are throwing bombs
     * @param event
     */
    private void addToArrayList(PlayerInteractEvent event)
    {
        // The name is matched with contains because the crafted name carries a colour prefix. Any
        // item renamed to include "Smoke Bomb" also matches.
        if(event.hasItem() && event.getItem().getItemMeta().hasDisplayName() && 
                event.getItem().getItemMeta().getDisplayName().contains("Smoke Bomb"))
        {
            // Marking happens on click, before the projectile exists. The next hit by any
            // projectile from this player consumes the mark.
            playersThrowingBombs.add(event.getPlayer().getName());
        }
    }

    /**
     * Initialize the default configuration for the plugin
     */
    private void initializeConfig()
    {
        // Get config and add default values
        FileConfiguration config = getConfig();

        // Add effect settings
        config.addDefault("Effect.Nausea.Length", 60);
        // Amplifier is zero-based, so 3 gives level IV. Lengths are in ticks: 60 ticks is 3
        // seconds at 20 ticks per second.
        config.addDefault("Effect.Nausea.Amplitude", 3);
        config.addDefault("Effect.Blindness.Length", 60);
        config.addDefault("Effect.Blindness.Amplitude", 3);

        // Projectile types enabled
        config.addDefault("EnabledTypes.Egg", true);
        // These flags only choose which recipes are registered at enable. Changing them takes
        // effect on the next enable.
        config.addDefault("EnabledTypes.Snowballs", true);
        config.addDefault("EnabledTypes.Enderpearls", false);

        // Copy defaults
        config.options().copyDefaults(true);
        // Writes the defaults to disk so the file exists for editing. Values already in the file
        // are kept.
        saveConfig();
    }

    /**
     * Adds crafting recipes based on what is listed in the configuration file.
     */
    private void addRecipes()
    {
        // Create egg, snowball, or ender pearl bombs
        if(getConfig().getBoolean("EnabledTypes.Egg"))
        {
            createBombRecipe(Material.EGG);
        }

        if(getConfig().getBoolean("EnabledTypes.Snowballs"))
        {
            createBombRecipe(Material.SNOW_BALL);
        }


        if(getConfig().getBoolean("EnabledTypes.Enderpearls"))
        {
            createBombRecipe(Material.ENDER_PEARL);
        }	
    }

    /**
     * Creates the recipe for the smoke bombs effect.
     */
    private void createBombRecipe(Material type)
    {	
        // Initialize smoke bomb
        ItemStack smokeBomb = new ItemStack(type, 4);
        // Four bombs come from four base items, one TNT and four coal. That is nine ingredients,
        // which fills the 3x3 grid, so this cannot be crafted in the 2x2 inventory grid.
        ItemMeta smokeBombMeta = smokeBomb.getItemMeta();
        // The colour prefix becomes part of the display name, which is why the check at the throw
        // site uses contains.
        smokeBombMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Smoke Bomb");

        // Create smoke bomb lore
        List<String> smokeBombLore = new ArrayList<String>();
        smokeBombLore.add("Confuse and blind your enemies!");

        // Set smoke bomb information in game
        smokeBombMeta.setLore(smokeBombLore);
        smokeBomb.setItemMeta(smokeBombMeta);

        // Create shapeless recipe
        ShapelessRecipe recipe = new ShapelessRecipe(smokeBomb)
                .addIngredient(4, type)
                .addIngredient(1, Material.TNT)
                .addIngredient(4, Material.COAL);

        getServer().addRecipe(recipe);
    }

    /**
     * Effects the players near the projectile
     * @param playersWithinRadius
     * @param loc
     */
    private void playBombEffect(List<Player> playersWithinRadius, Location loc)
    {
        // Create smoke effect
        for(int smokeParticles = 0; smokeParticles < 5; smokeParticles++)
        {
            // Each call emits one smoke burst at the same spot: data 4 is the direction value and
            // 5 is the view radius in blocks. Five calls thicken the cloud.
            loc.getWorld().playEffect(loc, Effect.SMOKE, 4, 5);
        }

        // Create explosion effect
        loc.getWorld().createExplosion(loc, 0.0F);

        // Remove players eyes from the enemy
        for(Player affected : playersWithinRadius)
        {
            // Config is read for each affected player, so values reloaded at runtime apply to the
            // next hit.
            affected.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 
                    getConfig().getInt("Effect.Nausea.Length"), getConfig().getInt("Effect.Nausea.Amplitude")));
            affected.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 
                    getConfig().getInt("Effect.Blindness.Length"), getConfig().getInt("Effect.Blindness.Amplitude")));
        }
    }


}
