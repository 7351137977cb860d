// Stand-in for the Bukkit server, which no registry reachable here serves.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The instance that the host loaded from this class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> main) {
        JavaPlugin plugin = Bukkit.getServer().getLoadedPlugin(main);
        if (plugin == null) {
            throw new IllegalStateException(main.getName() + " was never loaded by the server");
        }
        return main.cast(plugin);
    }
}
