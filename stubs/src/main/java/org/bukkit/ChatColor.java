// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    public static String translateAlternateColorCodes(char code, String text) {
        // This stub keeps the case of the code letter, which Bukkit lowercases.
        return text.replaceAll("(?i)" + Pattern.quote("" + code) + "(?=[0-9a-fk-orx])", "§");
    }
}
