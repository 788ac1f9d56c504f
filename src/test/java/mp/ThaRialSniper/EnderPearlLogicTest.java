/*
 * Checks the EnderPearlLogic plug-in end to end against the stub Bukkit classes. Each test writes
 * the config lines it needs, or none so that the bundled file is used, and then enables the
 * plug-in. It then fires launch, hit and teleport events through the shared static plugin manager,
 * or calls onCommand directly. Finally it compares the strings that the stub entities collected in
 * their received lists. Tests share the static plugin manager and the named logger, so the
 * teardown must unregister the plug-in and clear the log filter before the next test runs.
 */
package mp.ThaRialSniper;

import static org.bukkit.event.player.PlayerTeleportEvent.TeleportCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;

class EnderPearlLogicTest {
    /**
     * The path is relative to the working directory and must match the one the JavaPlugin stub
     * derives from the class's simple name, so renaming EnderPearlLogic would move it.
     */
    static final Path CONFIG = Path.of("plugins/EnderPearlLogic/config.yml");
    /**
     * This is the colour-translated prefix. It is preceded by the "message " tag that
     * Player.sendMessage adds to every entry in received.
     */
    static final String PREFIX = "message \u00a77[\u00a7aEnderPearlLogic\u00a77] ";
    /**
     * Only Steve holds the use permission. Alex has none and a null location, so Alex's throws
     * take the no-permission path.
     */
    final Player steve = new Player("Steve", new Location(0, 64, 0), "enderpearllogic.use");
    final Player alex = new Player("Alex", null);
    final LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, "Zombie", new Location(9, 64, 0), 20);
    final EnderPearlLogic plugin = new EnderPearlLogic();

    /** Enables the plug-in in target/test-run on these config.yml lines, or on the bundled file. */
    void enable(String... config) throws Exception {
        // Without this deletion, a config left behind by an earlier test would be read in place of
        // the given lines or the bundled file.
        Files.deleteIfExists(CONFIG);
        if (config.length > 0) {
            Files.createDirectories(CONFIG.getParent());
            Files.write(CONFIG, List.of(config));
        }
        plugin.onEnable();
    }

    @AfterEach
    void disable() {
        // The plugin manager is static and keeps every registered listener, so a previous test's
        // plug-in would otherwise answer events too and add duplicate entries to received.
        Bukkit.getPluginManager().disablePlugin(plugin);
        // Logger.getLogger hands back the same logger for the same name, so a filter set by one
        // test would otherwise stay active in later ones.
        plugin.getLogger().setFilter(null);
    }

    /**
     * Returns the same event object so callers can read its cancelled flag after every handler has
     * run.
     */
    static <T> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    static boolean pearlCancelled(Player player) {
        return call(new ProjectileLaunchEvent(new Projectile(EntityType.ENDER_PEARL, null, player))).isCancelled();
    }

    boolean command(String... args) {
        return plugin.onCommand(steve, new Command("enderpearllogic"), "enderpearllogic", args);
    }

    @Test
    void enablingWritesTheBundledConfigWhenNoneExists() throws Exception {
        enable();
        assertTrue(Files.readString(CONFIG).contains("launch-sound:"));
    }

    @Test
    void aThrowWithoutPermissionIsCancelled() throws Exception {
        enable();
        assertTrue(pearlCancelled(alex));
        assertEquals(List.of("message \u00a7cYou do not have permission to use Ender Pearls."), alex.received);
    }

    @Test
    void aThrowInsideTheCooldownIsCancelledWithoutRestartingIt() throws Exception {
        enable("cooldown-time: 2");
        assertFalse(pearlCancelled(steve));
        Thread.sleep(500);
        assertTrue(pearlCancelled(steve));
        // The first, allowed throw recorded two entries, the use message and the launch sound, so
        // index 2 is the cooldown reply.
        assertTrue(steve.received.get(2).contains("wait 1 seconds"));
        Thread.sleep(600);
        assertFalse(pearlCancelled(steve));
    }

    @Test
    void anAllowedThrowSendsTheUseMessageAndLaunchSound() throws Exception {
        enable();
        pearlCancelled(steve);
        assertEquals(List.of(PREFIX + "\u00a7bYou used an Ender Pearl! Teleporting...",
                "sound ENTITY_ENDER_PEARL_THROW at " + steve.getLocation() + " volume 1.0 pitch 1.0"), steve.received);
    }

    @Test
    void aPearlTeleportSendsTheSuccessMessageAndEffect() throws Exception {
        // The expected effect below shows the config mapping: type speed becomes SPEED, duration 3
        // becomes 60 ticks (3 × 20), and amplifier 2 is passed through unchanged.
        enable("teleport-effect: {enabled: true, type: speed, duration: 3, amplifier: 2}");
        call(new PlayerTeleportEvent(steve, ENDER_PEARL));
        assertEquals(List.of(PREFIX + "\u00a7aTeleportation successful!",
                "effect " + new PotionEffect(PotionEffectType.SPEED, 60, 2)), steve.received);
    }

    @Test
    void aPearlHitPlaysTheHitSoundAndDamagesTheEntityHit() throws Exception {
        enable("enderpearl-damage: {enabled: true, amount: 4}");
        call(new ProjectileHitEvent(new Projectile(EntityType.ENDER_PEARL, zombie.getLocation(), steve), zombie));
        assertEquals(List.of("sound ENTITY_ENDERMAN_TELEPORT at " + zombie.getLocation() + " volume 1.0 pitch 1.0"), steve.received);
        // The zombie starts at 20 health, so 20 − 4 leaves 16.0. The hit sound goes to the
        // shooter, Steve, but is played at the zombie's location.
        assertEquals(List.of("damage 4.0 from Steve, health 16.0"), zombie.received);
    }

    @Test
    void reloadReadsTheEditedConfigAndOtherArgumentsAnswerFalse() throws Exception {
        enable();
        // The config is rewritten after enabling, so only the reload command can pick up the
        // change. "&6" becomes §6. "& dusted" stays as it is, because a space follows the
        // ampersand rather than a colour code.
        Files.writeString(CONFIG, "messages: {prefix: '', reload: '&6Done & dusted'}");
        assertTrue(command("reload"));
        // Bare arguments return false without sending anything, so the only recorded line is the
        // reload reply.
        assertFalse(command());
        assertEquals(List.of("message \u00a76Done & dusted"), steve.received);
    }

    @Test
    void otherProjectilesShootersAndTeleportsAreLeftAlone() throws Exception {
        // Damage is switched on so that any mishandled snowball, or a pearl thrown by the zombie,
        // would show up as damage or sound entries on Steve.
        enable("enderpearl-damage: {enabled: true}");
        for (Projectile projectile : List.of(new Projectile(EntityType.SNOWBALL, null, steve),
                new Projectile(EntityType.ENDER_PEARL, null, zombie))) {
            call(new ProjectileLaunchEvent(projectile));
            call(new ProjectileHitEvent(projectile, steve));
        }
        call(new PlayerTeleportEvent(steve, COMMAND));
        assertEquals(List.of(), steve.received);
    }

    @Test
    void messagesSetToNoneAreNotSent() throws Exception {
        // The mixed casing checks that "none" is matched regardless of case.
        enable("messages: {cooldown: none, use: NONE, success: none, reload: none, no-permission: None}");
        pearlCancelled(steve);
        assertTrue(pearlCancelled(steve));
        assertTrue(pearlCancelled(alex));
        call(new PlayerTeleportEvent(steve, ENDER_PEARL));
        command("reload");
        // The one entry left is the first throw's launch sound. The use, cooldown, success and
        // reload messages are all switched off.
        assertEquals(1, steve.received.size());
        assertEquals(List.of(), alex.received);
    }

    @Test
    void unknownSoundAndEffectNamesLogAWarningAndGoOn() throws Exception {
        List<String> logged = new ArrayList<>();
        // ArrayList.add returns true, so every record is still published while its message is
        // captured. The filter is set before enabling, so load-time warnings are caught as well.
        plugin.getLogger().setFilter(record -> logged.add(record.getMessage()));
        enable("launch-sound: {type: nope}", "teleport-effect: {enabled: true, type: nope}");
        assertFalse(pearlCancelled(steve));
        call(new PlayerTeleportEvent(steve, ENDER_PEARL));
        assertTrue(logged.contains("Invalid launch sound type in config: nope. Please provide a valid sound."));
        assertTrue(logged.contains("Invalid teleport effect type in config: nope"));
        // The two entries are the use and success messages. The invalid sound and effect add
        // nothing, and the plug-in keeps handling events.
        assertEquals(2, steve.received.size());
    }
}
