// Bukkit API and server stand-in: main loads the plug-in, then each typed line is a death.
package org.bukkit;

import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this stub makes it a record.
 */
public record Server(PluginManager getPluginManager) {
    public static void main(String[] args) throws Exception {
        String main = new Yaml().<Map<String, String>>load(Server.class.getResourceAsStream("/plugin.yml")).get("main");
        ((JavaPlugin) Class.forName(main).getConstructor().newInstance()).onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            World world = new World(words.length > 2 ? words[2] : "world");
            Player killer = words.length > 1 ? new Player(words[1], world, words.length > 3 ? Double.parseDouble(words[3]) : 20, null) : null;
            PlayerDeathEvent event = new PlayerDeathEvent(new Player(words[0], world, 0, killer), words[0] + " died");
            Bukkit.getServer().getPluginManager().callEvent(event);
            if (event.getDeathMessage() != null) System.out.println(event.getDeathMessage());
        }
    }
}
