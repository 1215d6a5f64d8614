/*
 * Replaces the normal death handling for player kills with configurable chat messages, sounds and
 * titles. onEnable writes the default config and registers the plugin as its own listener, and
 * from then on onDeath runs for each player death. onDeath reads each option from the config
 * object kept in a field. It fills placeholders in the message templates with the two names,
 * symbols and the killer's health, then passes the text through colorize.
 */
package me.dortelix.killmessages;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener{
    FileConfiguration config = getConfig();
    Logger logger = Bukkit.getLogger();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this);
        logger.info("[KillMessages] Plugin made by exampledev");
    }
    /**
     * HIGHEST priority makes this handler run after lower-priority listeners, so the death message
     * it sets replaces theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e) {
        // Deaths without a killing player are left untouched, which also keeps getKiller non-null
        // for every call below.
        if (e.getEntity().getKiller() == null) return;
        // The world name is taken from the killer's location and must match an entry in the list
        // exactly.
        if (config.getStringList("disabled-worlds").contains(e.getEntity().getKiller().getWorld().getName())) return;
        if (config.getBoolean("public")) {
            // The health placeholder uses the killer's health with two decimals, so a killer at
            // 13.5 shows as "13.50".
            String publicMessage = config.getString("public-message")
                    .replace("<killer>", e.getEntity().getKiller().getName())
                    .replace("<victim>", e.getEntity().getName())
                    .replace("<heart>", "❤")
                    .replace("<skull>", "☠")
                    .replace("<sword>", "\uD83D\uDDE1")
                    .replace("<health>", String.format("%.2f", e.getEntity().getKiller().getHealth()));

            e.setDeathMessage(colorize(publicMessage));

        } else {
            // A null death message suppresses the broadcast, and the private death and kill
            // messages below take its place.
            e.setDeathMessage(null);
        }

        if (!config.getBoolean("public")) {
            String deathMessage = config.getString("death-message").replace("<killer>", e.getEntity().getKiller().getName())
                    .replace("<victim>", e.getEntity().getName())
                    .replace("<heart>", "❤")
                    .replace("<skull>", "☠")
                    .replace("<sword>", "\uD83D\uDDE1")
                    .replace("<health>", String.format("%.2f", e.getEntity().getKiller().getHealth()));
            e.getEntity().sendMessage(colorize(deathMessage));
            String killMessage = config.getString("kill-message").replace("<killer>", e.getEntity().getKiller().getName())
                    .replace("<victim>", e.getEntity().getName())
                    .replace("<heart>", "❤")
                    .replace("<skull>", "☠")
                    .replace("<sword>", "\uD83D\uDDE1")
                    .replace("<health>", String.format("%.2f", e.getEntity().getKiller().getHealth()));
            e.getEntity().getKiller().sendMessage(colorize(killMessage));
        }
        if (config.getBoolean("sounds")) {
            try {
                // Each sound name must match a Sound constant, or valueOf throws and the catch
                // below handles it. Because the kill sound is looked up first, a bad kill-sound
                // name also skips the death sound.
                e.getEntity().getKiller().playSound(e.getEntity().getKiller().getLocation(), Sound.valueOf(config.getString("kill-sound")), config.getInt("volume"), config.getInt("pitch"));
                e.getEntity().playSound(e.getEntity().getLocation(), Sound.valueOf(config.getString("death-sound")), config.getInt("volume"), config.getInt("pitch"));
            }
            catch (Exception ex) {
                ex.printStackTrace();

            }
        }
        if (config.getBoolean("titles")) {
            String title = config.getString("kill-title")
                    .replace("<killer>", e.getEntity().getKiller().getName())
                    .replace("<victim>", e.getEntity().getName())
                    .replace("<heart>", "❤")
                    .replace("<skull>", "☠")
                    .replace("<sword>", "\uD83D\uDDE1")
                    .replace("<health>", String.format("%.2f", e.getEntity().getKiller().getHealth()));
            String subtitle = config.getString("kill-subtitle")
                    .replace("<killer>", e.getEntity().getKiller().getName())
                    .replace("<victim>", e.getEntity().getName())
                    .replace("<heart>", "❤")
                    .replace("<skull>", "☠")
                    .replace("<sword>", "\uD83D\uDDE1")
                    .replace("<health>", String.format("%.2f", e.getEntity().getKiller().getHealth()));
            // The fade and stay values are passed to sendTitle as tick counts, and only the killer
            // sees the title.
            e.getEntity().getKiller().sendTitle(colorize(title), colorize(subtitle), config.getInt("fade-in"), config.getInt("stay-time"), config.getInt("fade-out"));
        }

    }

    private String colorize(String message) {
        // An ampersand followed by a color code becomes a chat color, so "&cHi" shows "Hi" in red.
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
