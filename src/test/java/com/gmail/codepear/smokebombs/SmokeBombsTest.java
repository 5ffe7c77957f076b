/*
 * Drives a smoke-bomb plug-in through the org.bukkit Server built here. Each test starts a server
 * in a temporary folder, sometimes seeding config.yml first. It then sends interact and
 * projectile-hit events through the plugin manager and checks the recipes, the saved config,
 * potion effects and the world's played effects. The server and thrower fields are set by start
 * and by the tests. So start must run before join, click or hit, which all read server.
 */
package com.gmail.codepear.smokebombs;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SmokeBombsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final World world = new World();
    private final Location landing = new Location(world, 10, 64, 0);
    private Server server;
    private Player thrower;

    /**
     * Writes the given lines to config.yml only when some are given, then loads the plugin.
     * Returns the saved file's line count, its fourth and sixth lines, and the recipe count. The
     * file is saved sorted by key, so with seven keys indexes 3 and 5 fall on the nausea length
     * and the ender-pearl switch. A file of under six lines would make get(5) throw.
     */
    private String start(String... config) throws Exception
    {
        Path file = folder.getRoot().toPath().resolve("plugins/SmokeBombs/config.yml");
        Files.createDirectories(file.getParent());
        if(config.length > 0)
        {
            Files.write(file, Arrays.asList(config));
        }
        server = new Server(folder.getRoot());
        server.loadPlugin();
        List<String> lines = Files.readAllLines(file);
        return lines.size() + " " + lines.get(3) + ", " + lines.get(5) + ", " + server.getRecipes().size();
    }

    private Player join(World world, double x, String... permissions)
    {
        // Names players by join order (player0, player1, ...) and puts each at height 64, z 0.
        Player player = new Player("player" + server.getOnlinePlayers().size(), new Location(world, x, 64, 0), permissions);
        server.getOnlinePlayers().add(player);
        return player;
    }

    private void click(Action action, ItemStack item, Material block) throws Exception
    {
        // A null material stands for an air click, with no clicked block.
        server.getPluginManager().callEvent(new PlayerInteractEvent(thrower, action, item, block == null ? null : new Block(block)));
    }

    private void hit(Projectile projectile) throws Exception
    {
        server.getPluginManager().callEvent(new ProjectileHitEvent(projectile));
    }

    @Test
    public void enableWritesConfigAndAddsEnabledRecipes() throws Exception
    {
        assertEquals("7 Effect.Nausea.Length: 60, EnabledTypes.Enderpearls: false, 2", start());
        ItemStack bomb = server.getRecipes().get(1).getResult();
        assertEquals("4 SNOW_BALL \u00a7dSmoke Bomb [Confuse and blind your enemies!] [SNOW_BALL, SNOW_BALL, SNOW_BALL, SNOW_BALL, TNT, COAL, COAL, COAL, COAL]",
                bomb.getAmount() + " " + bomb.getType() + " " + bomb.getItemMeta().getDisplayName() + " " + bomb.getItemMeta().getLore() + " "
                + server.getRecipes().get(1).getIngredientList());
        // Seeded values stay and missing defaults are added, so the file still has seven lines.
        // Turning ender pearls on adds a third recipe.
        assertEquals("7 Effect.Nausea.Length: 100, EnabledTypes.Enderpearls: true, 3", start("EnabledTypes.Enderpearls: true", "Effect.Nausea.Length: 100"));
    }

    @Test
    public void bombBlindsAndConfusesPlayersUnderThreeBlocksAway() throws Exception
    {
        start("Effect.Nausea.Length: 100", "Effect.Blindness.Amplitude: 1");
        thrower = join(world, 8, "smokebombs.usesnowbombs");
        // With the landing at x 10, these two stand 2.9 and exactly 3 blocks away and the thrower
        // stands 2 away. The expected result therefore makes the radius strict.
        join(world, 12.9);
        join(world, 13);
        join(new World(), 10);
        click(Action.RIGHT_CLICK_AIR, server.getRecipes().get(1).getResult(), null);
        hit(new Snowball(thrower, landing));

        // The configured nausea length of 100 and blindness amplifier of 1 show up here.
        String blindAndConfused = "[CONFUSION 100 ticks, amplifier 3, BLINDNESS 60 ticks, amplifier 1]", effects = "";
        for(Player player : server.getOnlinePlayers())
        {
            effects += player.getActivePotionEffects();
        }
        // One entry per player, in join order. The thrower and the player 2.9 away are affected;
        // the player 3 away and the one in another world are not.
        assertEquals(blindAndConfused + blindAndConfused + "[][]", effects);
        assertEquals("[SMOKE 4 5, SMOKE 4 5, SMOKE 4 5, SMOKE 4 5, SMOKE 4 5, explosion 0.0]", world.getPlayed().toString());
    }

    @Test
    public void onlyRightClicksWithABombMarkOneHitNeedingPermission() throws Exception
    {
        start();
        thrower = join(world, 10, "smokebombs.useeggbombs");
        ItemStack bomb = server.getRecipes().get(0).getResult(), renamed = new ItemStack(Material.EGG, 1);
        renamed.getItemMeta().setDisplayName("Egg");
        click(Action.RIGHT_CLICK_AIR, renamed, null);
        click(Action.RIGHT_CLICK_BLOCK, bomb, Material.WORKBENCH);
        click(Action.RIGHT_CLICK_BLOCK, bomb, Material.ANVIL);
        click(Action.LEFT_CLICK_AIR, bomb, null);
        click(Action.RIGHT_CLICK_BLOCK, bomb, Material.STONE);
        // Zero effects afterwards means this snowball hit used up the mark from the stone click
        // without applying anything, since the thrower holds only the egg permission.
        hit(new Snowball(thrower, landing));
        hit(new Egg(thrower, landing));
        assertEquals(0, thrower.getActivePotionEffects().size());

        click(Action.RIGHT_CLICK_BLOCK, bomb, Material.STONE);
        hit(new Egg(thrower, landing));
        // One mark gives one confusion-and-blindness pair. The second egg finds no mark, so the
        // count stays at 2.
        hit(new Egg(thrower, landing));
        assertEquals(2, thrower.getActivePotionEffects().size());
    }
}
