/* Does the server's part: loads the plug-in that plugin.yml names and plays pearl throws and commands through it. */
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Player steve = new Player("Steve", new Location(0, 64, 0), "enderpearllogic.use");
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, "Zombie", new Location(12, 64, 0), 20);
        throwPearl(steve, zombie);
        throwPearl(steve, zombie);
        throwPearl(new Player("Alex", new Location(0, 64, 5)), zombie);
        String usage = ((Map<String, Map<String, String>>) description.get("commands")).get("enderpearllogic").get("usage");
        for (String[] words : new String[][] {{"reload"}, {}}) {
            System.out.println("Steve runs /enderpearllogic " + String.join(" ", words));
            if (!plugin.onCommand(steve, new Command("enderpearllogic"), "enderpearllogic", words)) {
                steve.sendMessage(usage);
            }
        }
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    private static void throwPearl(Player player, LivingEntity target) {
        System.out.println(player.getName() + " throws an ender pearl");
        Projectile pearl = new Projectile(EntityType.ENDER_PEARL, player.getLocation(), player);
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(pearl);
        Bukkit.getPluginManager().callEvent(launch);
        if (!launch.isCancelled()) {
            pearl.teleport(target.getLocation());
            Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(pearl, target));
            Bukkit.getPluginManager().callEvent(new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.ENDER_PEARL));
            player.teleport(pearl.getLocation());
        }
    }
}
