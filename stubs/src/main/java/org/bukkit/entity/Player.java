// Bukkit API stand-in: a player prints what it is sent.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;

public record Player(String getName, World getWorld, double getHealth, Player getKiller) {
    /**
     * Each call returns a new, empty Location with no world or coordinates.
     */
    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        System.out.println(getName + " gets " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(getName + " hears " + sound + " " + volume + " " + pitch);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println(getName + " sees " + title + " / " + subtitle + " " + fadeIn + " " + stay + " " + fadeOut);
    }
}
