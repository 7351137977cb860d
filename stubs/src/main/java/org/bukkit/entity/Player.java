// Stand-in for the Bukkit server, which no registry reachable here serves.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Player {

    private final String name;
    private final List<String> told = new ArrayList<>();
    private final List<List<String>> sentToProxy = new ArrayList<>();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        told.add(message);
    }

    /** Refuses a channel the plugin has not registered as outgoing; else the proxy end reads the fields back. */
    public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(plugin, channel)) {
            throw new IllegalArgumentException("Plugin has not registered " + channel + " as an outgoing channel");
        }
        List<String> fields = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
            while (in.available() > 0) {
                fields.add(in.readUTF());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sentToProxy.add(fields);
    }

    /** What the player was told. */
    public List<String> getTold() {
        return told;
    }

    /** The fields of each message that reached the proxy. */
    public List<List<String>> getSentToProxy() {
        return sentToProxy;
    }
}
