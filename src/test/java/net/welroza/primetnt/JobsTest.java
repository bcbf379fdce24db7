/*
 * Checks, one test at a time, each job of the plug-in on a test server started fresh before every
 * test: enabling, both commands, reload and clear, launching, the trail, explosions and effects,
 * recipes and disabling. Tests drive the server with console lines and judge by its logged lines,
 * world entities and the player's inventory.
 */
package net.welroza.primetnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.Test;

/** One test for each job of the plug-in. */
class JobsTest extends ServerTest {

    @Test
    void enableWritesTheConfigAndRegistersTypesRecipesListenersCommandsAndTracker() {
        // Enabling writes the bundled config.yml into the plug-in's data folder, and the reload
        // test edits that file.
        assertTrue(Files.exists(dir.resolve("plugins/PrimeTNT/config.yml")));
        // The expected list is ordered, so getTnts must hold the seven types in exactly this
        // order.
        assertEquals(Arrays.asList("CreeperEffect", "FireEffect", "FireworkEffect", "LoveEffect", "MusicEffect", "RainbowEffect", "WaterEffect"),
                plugin().getTntLauncher().getTnts().stream().map(t -> t.getEffect().getClass().getSimpleName()).collect(Collectors.toList()));
        assertEquals(7, server.recipes.size());
        assertNotNull(plugin().getMetrics());
        assertEquals(2, server.getPluginManager().listeners.size());
        assertNotNull(server.getPluginCommand("givetnt").getExecutor());
        assertNotNull(server.getPluginCommand("primetnt").getExecutor());
        assertEquals(1, server.getScheduler().tasks.size());
    }

    @Test
    void givetntListsTheTypesOrRefusesWithoutPermission() {
        // Without arguments the console gets the usage and one line per type, and only those type
        // lines contain the separator counted below.
        server.run("givetnt");
        assertTrue(printed("[console] \u00a7eUsage: \u00a7f\u00a7o/givetnt <ID> \u00a77\u00a7o[Player] [Amount]"));
        assertTrue(printed("[console]   \u00a7f\u00a7lfire \u00a78: \u00a76Fire TNT"));
        assertEquals(7, count("\u00a78: "));

        server.run("deop");
        server.run("/givetnt");
        assertTrue(printed("[Steve] \u00a7cYou do not have permission to do this"));
    }

    @Test
    void givetntPutsTheNamedTntIntoThePlayersInventory() {
        // The ID is given in upper case and the player name in lower case, and both still match.
        server.run("givetnt FIRE steve 3");
        assertEquals("TNT x3 \u00a76Fire TNT [\u00a77Sets the ground ablaze]", server.player.getItemInHand().toString());
    }

    @Test
    void primetntShowsTheBannerWithOrWithoutPermission() {
        server.run("deop");
        server.run("/primetnt");
        assertTrue(printed("[Steve] \u00a7eVersion: \u00a7f\u00a7o1.0.0"));
        assertTrue(printed("[Steve] \u00a7eWebsite:  \u00a7f\u00a7ohttps://example.com/primetnt"));

        // An unknown subcommand such as what also shows the banner.
        server.run("primetnt what");
        assertTrue(printed("[console] \u00a7eVersion: \u00a7f\u00a7o1.0.0"));
    }

    @Test
    void reloadReadsTheEditedConfigAndRemovesTntInFlight() throws Exception {
        Entity inFlight = launch("fire");
        Path config = dir.resolve("plugins/PrimeTNT/config.yml");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // Both replacements need that exact text in the bundled config; if it is missing, nothing
        // changes and the later assertions fail.
        Files.write(config, text.replace("&6Fire TNT", "&6Hot TNT").replace("radius: 4,", "radius: 6,").getBytes(StandardCharsets.UTF_8));

        server.run("primetnt reload");
        assertTrue(inFlight.isDead());
        server.run("givetnt");
        assertTrue(printed("\u00a7f\u00a7lfire \u00a78: \u00a76Hot TNT"));
        launch("fire");
        // The fuse ends 80 ticks after launch, as in explode below, so the explosion shows the new
        // radius.
        server.run("tick 80");
        assertTrue(printed("radius 6.0 fire true"));
    }

    @Test
    void clearRemovesTntInFlightAndTheTypes() {
        Entity inFlight = launch("fire");
        server.run("primetnt c");
        assertTrue(inFlight.isDead());
        assertTrue(plugin().getTntLauncher().getTnts().isEmpty());
        server.run("tick 80");
        assertFalse(printed("explosion"));
    }

    @Test
    void leftClickLaunchesTheTntAlongTheViewAndTakesFuelAndTheItem() {
        server.run("/givetnt fire");
        server.run("give gunpowder 3");
        server.run("click");

        // The fuel cost is 2, so of the 3 gunpowder in slot 1 one is left, and the single TNT in
        // hand is used up.
        assertEquals(1, server.player.getInventory().getItem(1).getAmount());
        assertEquals(Material.AIR, server.player.getItemInHand().getType());
        Entity tnt = server.world.entities.get(0);
        // The TNT starts one block above the player, who stands at y 64.
        assertEquals("(0.5, 65.0, 0.5)", tnt.getLocation().toString());
        // Steve looks 45 degrees up along +z; the fire entry's velocity is 1.5.
        assertEquals(1.5 * Math.sqrt(0.5), tnt.getVelocity().getY(), 1e-9);
        assertEquals(1.5 * Math.sqrt(0.5), tnt.getVelocity().getZ(), 1e-9);
        assertTrue(printed("sound ENTITY_TNT_PRIMED"));
        assertTrue(printed("particle FLAME x10"));
    }

    @Test
    void trackerPlaysTheTrailEveryTickFromTickTwenty() {
        launch("fire");
        server.log.clear();
        server.run("tick 30");
        // The log is cleared after launching, and trails run on ticks 20 through 30 of the 30,
        // which gives 11 of each particle.
        assertEquals(11, count("particle FLAME x10"));
        assertEquals(11, count("particle SMOKE_NORMAL"));
    }

    @Test
    void fuseEndExplodesWithTheEntrysRadiusAndFireAndPlaysTheEffect() {
        explode("fire");
        assertTrue(printed("radius 4.0 fire true"));
        // The trailing space keeps the one-particle explosion line apart from the trail's FLAME
        // x10.
        assertTrue(printed("particle FLAME x1 "));
        assertTrue(plugin().getTntLauncher().getEntityMapper().isEmpty());
    }

    @Test
    void eachEffectShowsItsOwnExplosion() {
        String[][] markers = { { "fire", "particle FLAME x1 " }, { "firework", "spawn FIREWORK" }, { "love", "particle HEART x1 " },
                { "music", "particle NOTE x1 " }, { "water", "particle BLOCK_CRACK x1 " } };
        for (String[] marker : markers) {
            explode(marker[0]);
            // The entry ID is the failure message, so a failure names the effect that lacked its
            // marker.
            assertTrue(printed(marker[1]), marker[0]);
        }
        // The rainbow trail shows 11 dust particles a tick; the explosion adds many more.
        explode("rainbow");
        assertTrue(count("particle REDSTONE") > 11);

        explode("creeper");
        // The creeper entry's firework bursts on the explosion tick, but its creeper appears only
        // on the second tick after, and it is charged.
        assertTrue(printed("firework bursts at"));
        server.run("tick");
        assertFalse(printed("spawn CREEPER"));
        server.run("tick");
        assertTrue(server.world.entities.stream().anyMatch(e -> e instanceof Creeper && ((Creeper) e).powered));
    }

    /** Launches that TNT and runs the ticks up to its explosion, keeping only the last tick's lines. */
    private void explode(String id) {
        launch(id);
        server.run("tick 79");
        server.log.clear();
        server.run("tick");
    }

    @Test
    void craftingAddsOneShapelessRecipePerEntry() {
        // Index 1 expects the recipes to be added in type order, with fire second after creeper;
        // the ingredients are the TNT and the entry's crafting material.
        assertEquals("TNT x1 \u00a76Fire TNT [\u00a77Sets the ground ablaze] <- [TNT x1, BLAZE_POWDER x2]", server.recipes.get(1).toString());
    }

    @Test
    void disableRemovesTntInFlightAndCancelsTheTracker() {
        Entity inFlight = launch("fire");
        server.stop();
        assertTrue(inFlight.isDead());
        // Stopping only calls onDisable, so onDisable must itself remove the flying TNT and cancel
        // the tracker task.
        assertTrue(server.getScheduler().tasks.isEmpty());
    }
}
