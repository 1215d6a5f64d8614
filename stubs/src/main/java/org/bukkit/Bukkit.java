// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.logging.Logger;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Server server = new Server(new PluginManager(new ArrayList<>()));

    public static Server getServer() {
        return server;
    }

    /**
     * This stub gives the global logger, whereas Bukkit returns the server's logger.
     */
    public static Logger getLogger() {
        return Logger.getGlobal();
    }
}
