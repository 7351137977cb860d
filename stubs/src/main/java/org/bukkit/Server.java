// Stand-in for the Bukkit server, which no registry reachable here serves.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.StandardMessenger;

public class Server {

    private final StandardMessenger messenger = new StandardMessenger();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

    public StandardMessenger getMessenger() {
        return messenger;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** The host's part: reads main from plugin.yml on the class path, creates it, keeps it and enables it. */
    public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
        Properties description = new Properties();
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            if (in == null) {
                throw new IOException("No plugin.yml on the class path");
            }
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugins.put(plugin.getClass(), plugin);
        plugin.onEnable();
        return plugin;
    }

    public JavaPlugin getLoadedPlugin(Class<?> main) {
        return plugins.get(main);
    }
}
