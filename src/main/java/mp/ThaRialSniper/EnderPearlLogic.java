/*
 * Gates ender pearl throws by players behind a permission and a per-player cooldown, sends
 * configurable chat messages, and plays sounds at launch and impact. It can also add a potion
 * effect after a pearl teleport and deal extra damage to a living entity the pearl hits. All three
 * event handlers read plain fields that loadConfigValues fills from the config. The reload command
 * refills those fields at runtime. The cooldown map is the only state carried between events, and
 * only the launch handler reads or writes it.
 */
package mp.ThaRialSniper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public class EnderPearlLogic extends JavaPlugin implements Listener {

    /**
     * Maps a player's UUID to the epoch millisecond when their cooldown ends. It is written on
     * each allowed throw and never cleared, so an expired entry stays until the next throw
     * overwrites it.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>(); // Stores player cooldowns
    private FileConfiguration config;
    private String prefix;
    private String cooldownMessage;
    private String useMessage;
    private String successMessage;
    private String reloadMessage;
    private String noPermissionMessage;
    private boolean teleportEffectEnabled;
    private String teleportEffectType;
    private int teleportEffectDuration;
    private int teleportEffectAmplifier;
    private boolean enderPearlDamageEnabled;
    private double enderPearlDamageAmount;
    private int cooldownTime;
    private boolean launchSoundEnabled;
    private String launchSoundType;
    private float launchSoundVolume;
    private float launchSoundPitch;
    private boolean hitSoundEnabled;
    private String hitSoundType;
    private float hitSoundVolume;
    private float hitSoundPitch;

    @Override
    public void onEnable() {
        // The default config must exist before getConfig reads it, and values are loaded before
        // events are registered, so no handler can run against unset fields.
        saveDefaultConfig();
        loadConfigValues();
        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info(ChatColor.GREEN + "EnderPearlLogic has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info(ChatColor.RED + "EnderPearlLogic has been disabled!");
    }

    /**
     * Reads every setting with a fallback default and translates '&' colour codes in the five
     * message strings. A message whose text is "none" in any case has no '&' codes, so it passes
     * through unchanged and the handlers' equalsIgnoreCase checks suppress it.
     */
    private void loadConfigValues() {
        config = getConfig();
        prefix = ChatColor.translateAlternateColorCodes('&', config.getString("messages.prefix", "&7[&aEnderPearlLogic&7] "));
        cooldownMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.cooldown", "&cYou must wait {time} seconds before using another Ender Pearl."));
        useMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.use", "&bYou used an Ender Pearl! Teleporting..."));
        successMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.success", "&aTeleportation successful!"));
        reloadMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.reload", "&aEnderPearlLogic configuration reloaded successfully!"));
        noPermissionMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.no-permission", "&cYou do not have permission to use Ender Pearls."));
        teleportEffectEnabled = config.getBoolean("teleport-effect.enabled", false);
        // Effect and sound names are kept as raw strings and resolved only when an event fires, so
        // a bad name is reported then, not at load time.
        teleportEffectType = config.getString("teleport-effect.type", "SPEED");
        teleportEffectDuration = config.getInt("teleport-effect.duration", 5);
        teleportEffectAmplifier = config.getInt("teleport-effect.amplifier", 1);
        enderPearlDamageEnabled = config.getBoolean("enderpearl-damage.enabled", false);
        enderPearlDamageAmount = config.getDouble("enderpearl-damage.amount", 5);
        // Value in seconds; the launch handler converts it to milliseconds.
        cooldownTime = config.getInt("cooldown-time", 10); // Default 10 seconds
        launchSoundEnabled = config.getBoolean("launch-sound.enabled", true);
        launchSoundType = config.getString("launch-sound.type", "ENTITY_ENDER_PEARL_THROW");
        launchSoundVolume = (float) config.getDouble("launch-sound.volume", 1.0);
        launchSoundPitch = (float) config.getDouble("launch-sound.pitch", 1.0);
        hitSoundEnabled = config.getBoolean("hit-sound.enabled", true);
        hitSoundType = config.getString("hit-sound.type", "ENTITY_ENDERMAN_TELEPORT");
        hitSoundVolume = (float) config.getDouble("hit-sound.volume", 1.0);
        hitSoundPitch = (float) config.getDouble("hit-sound.pitch", 1.0);
    }

    @EventHandler
    public void onPlayerUseEnderPearl(ProjectileLaunchEvent event) {
        if (event.getEntity().getType() != EntityType.ENDER_PEARL) {
            return;
        }

        ProjectileSource shooter = event.getEntity().getShooter();
        if (!(shooter instanceof Player)) {
            return;
        }

        Player player = (Player) shooter;

        // A denied throw is cancelled before any cooldown is recorded, so it never starts one.
        // This message is sent without the prefix, unlike the others.
        if (!player.hasPermission("enderpearllogic.use")) {
            if (!"none".equalsIgnoreCase(noPermissionMessage)) {
                player.sendMessage(noPermissionMessage);
            }
            event.setCancelled(true);
            return;
        }

        UUID playerId = player.getUniqueId();
        Long cooldownEndTime = cooldowns.get(playerId);

        if (cooldownEndTime != null) {
            // Integer division truncates. With 2500 ms left, timeLeft is 2 and the throw is
            // blocked. With 800 ms left, timeLeft is 0, so the throw is allowed slightly before
            // the stored end time.
            long timeLeft = (cooldownEndTime - System.currentTimeMillis()) / 1000;
            if (timeLeft > 0) {
                if (!"none".equalsIgnoreCase(cooldownMessage)) {
                    player.sendMessage(prefix + cooldownMessage.replace("{time}", String.valueOf(timeLeft)));
                }
                event.setCancelled(true);
                return;
            }
        }

        // The cooldown starts at launch, not at landing. A cooldownTime of 10 stores now plus
        // 10000. The 1000L keeps the multiplication in long arithmetic.
        cooldowns.put(playerId, System.currentTimeMillis() + cooldownTime * 1000L);

        if (!"none".equalsIgnoreCase(useMessage)) {
            player.sendMessage(prefix + useMessage);
        }

        if (launchSoundEnabled) {
            try {
                // An unknown name makes Sound.valueOf throw IllegalArgumentException. It is caught
                // so the throw still goes ahead, and a warning is logged on every throw until the
                // config is corrected. The sound is played only to the thrower, at their own
                // position.
                Sound sound = Sound.valueOf(launchSoundType.toUpperCase());
                player.playSound(player.getLocation(), sound, launchSoundVolume, launchSoundPitch);
            } catch (IllegalArgumentException e) {
                getLogger().warning("Invalid launch sound type in config: " + launchSoundType + ". Please provide a valid sound.");
            }
        }
    }

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        // Only teleports caused by a pearl qualify. A throw the launch handler cancelled never
        // lands, so it never reaches this handler.
        if (event.getCause() != PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
            return;
        }

        Player player = event.getPlayer();

        if (!"none".equalsIgnoreCase(successMessage)) {
            player.sendMessage(prefix + successMessage);
        }

        if (teleportEffectEnabled) {
            try {
                // getByName returns null for an unknown name, which goes to the else branch.
                // Duration is in seconds and converted to ticks at 20 per second, so the default
                // of 5 gives 100 ticks. The amplifier is zero-based, so the default of 1 is level
                // II.
                PotionEffectType potionEffectType = PotionEffectType.getByName(teleportEffectType.toUpperCase());
                if (potionEffectType != null) {
                    player.addPotionEffect(new PotionEffect(potionEffectType, teleportEffectDuration * 20, teleportEffectAmplifier));
                } else {
                    getLogger().warning("Invalid teleport effect type in config: " + teleportEffectType);
                }
            } catch (Exception e) {
                getLogger().warning("Failed to apply teleport effect: " + e.getMessage());
            }
        }
    }

    // Ender Pearl hit event
    @EventHandler
    public void onEnderPearlHit(ProjectileHitEvent event) {
        // Runs for every landing pearl thrown by a player, whatever its cooldown or permission
        // state at launch.
        if (event.getEntity().getType() != EntityType.ENDER_PEARL) {
            return;
        }

        ProjectileSource shooter = event.getEntity().getShooter();
        if (!(shooter instanceof Player)) {
            return;
        }

        Player player = (Player) shooter;

        // Play hit sound
        if (hitSoundEnabled && event.getEntity().getLocation() != null) {
            try {
                Sound sound = Sound.valueOf(hitSoundType.toUpperCase());
                player.playSound(event.getEntity().getLocation(), sound, hitSoundVolume, hitSoundPitch);
            } catch (IllegalArgumentException e) {
                getLogger().warning("Invalid hit sound type in config: " + hitSoundType + ". Please provide a valid sound.");
            }
        }

        // getHitEntity is null when the pearl strikes a block, and instanceof fails on null, so
        // only entity hits reach the damage step.
        if (event.getHitEntity() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) event.getHitEntity();

            // Apply custom damage from the Ender Pearl
            if (enderPearlDamageEnabled) {
                // Passing the player as the source credits the damage to the thrower.
                target.damage(enderPearlDamageAmount, player);
            }
        }
    }

    // Command to reload the config
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the exact form "enderpearllogic reload" with a single argument is handled.
        // Returning false for anything else lets Bukkit show the command's usage text.
        if (command.getName().equalsIgnoreCase("enderpearllogic") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // Re-reads the file from disk before loadConfigValues copies it into fields. Without
            // this call the cached config would be copied again unchanged. The cooldowns map is
            // left alone, so running cooldowns keep their stored end times.
            reloadConfig();
            loadConfigValues();
            if (!"none".equalsIgnoreCase(reloadMessage)) {
                sender.sendMessage(prefix + reloadMessage);
            }
            getLogger().info("Configuration reloaded by " + sender.getName());
            return true;
        }
        return false;
    }
}
