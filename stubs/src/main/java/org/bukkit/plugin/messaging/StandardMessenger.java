// Stand-in for the Bukkit server, which no registry reachable here serves.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class StandardMessenger {

    public static final int MAX_CHANNEL_SIZE = 64;

    private final Map<JavaPlugin, Set<String>> outgoing = new HashMap<>();

    public static void validateChannel(String channel) {
        if (channel == null || channel.isEmpty() || channel.length() > MAX_CHANNEL_SIZE) {
            throw new IllegalArgumentException("Invalid plugin channel name: " + channel);
        }
    }

    /**
     * A null plugin is accepted and registered in this stub, unlike Bukkit, which throws
     * IllegalArgumentException.
     */
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
        validateChannel(channel);
        outgoing.computeIfAbsent(plugin, registered -> new HashSet<>()).add(channel);
    }

    public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
        return outgoing.getOrDefault(plugin, Set.of()).contains(channel);
    }
}
