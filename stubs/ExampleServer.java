// Stand-in for the server: loads the plug-in that plugin.yml names, plays pearl throws and commands through it.
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        // Built by plain reflection and enabled directly, whereas a real Bukkit server loads
        // plug-ins through its own class loader and calls onLoad before onEnable.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        PluginManager server = Bukkit.getPluginManager();
        Player steve = new Player("Steve", new Location(0, 64, 0), "enderpearllogic.use");
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, "Zombie", new Location(12, 64, 0), 20);
        for (Player player : List.of(steve, steve, new Player("Alex", null))) {
            System.out.println(player.getName() + " throws a pearl");
            Projectile pearl = new Projectile(EntityType.ENDER_PEARL, zombie.getLocation(), player);
            ProjectileLaunchEvent launch = new ProjectileLaunchEvent(pearl);
            server.callEvent(launch);
            if (!launch.isCancelled()) {
                server.callEvent(new ProjectileHitEvent(pearl, zombie));
                server.callEvent(new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.ENDER_PEARL));
            }
        }
        String usage = ((Map<String, Map<String, String>>) description.get("commands")).get("enderpearllogic").get("usage");
        for (String[] words : new String[][] {{"reload"}, {}}) {
            if (!plugin.onCommand(steve, new Command("enderpearllogic"), "enderpearllogic", words)) {
                steve.sendMessage(usage);
            }
        }
        server.disablePlugin(plugin);
    }
}
