package me.c7dev.bungeeapi.api;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import me.c7dev.bungeeapi.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.StandardMessenger;

public class BungeeServerAPI {

    /**
     * Registers the outgoing channel on every call; any failure is only logged to console, never
     * rethrown, so sending still goes ahead.
     */
    public static void initializePluginChannel() {
        Main plugin = Main.getPlugin(Main.class);
        try {
            plugin.getServer().getMessenger().registerOutgoingPluginChannel(plugin, "BungeeCord");
        } catch (Exception er) {
            Bukkit.getConsoleSender().sendMessage("§6BungeeServerAPI Warning: §ePlugin Channel 'BungeeCord' already registered. Stack trace:");
            er.printStackTrace();
        }
    }

    @SuppressWarnings("UnstableApiUsage")
    public static boolean connect(Player player, String server) {
        Main plugin = Main.getPlugin(Main.class);
        initializePluginChannel();
        // An empty server name is refused before anything is sent; the caller gets false and only
        // the console is told.
        if (server.length() == 0) {
            Bukkit.getConsoleSender().sendMessage("§4BungeeServerAPI Error: §cServer name cannot be 0 letters long!");
            return false;
        }
        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(array);
            // Subchannel first, then its arguments; the proxy reads them in this order. writeUTF
            // throws for strings over 65535 encoded bytes, which lands in the catch and returns
            // false.
            output.writeUTF("Connect");
            output.writeUTF(server);
            player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
            return true;
        } catch (Exception err) {
            player.sendMessage("§4BungeeServerAPI Error: §cAn error has occurred!");
            err.printStackTrace();
            return false;
        }
    }

    /**
     *
     * This function sends a bungee "Message" to the given player by name
     *
     * @param player the player who sends and receives the message
     * @param message the message text
     * @return true if successful, false otherwise.
     */
    @SuppressWarnings({"UnstableApiUsage", "unused"})
    public static boolean sendMessage(Player player, String message) {
        Main plugin = Main.getPlugin(Main.class);
        initializePluginChannel();

        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(array);
            output.writeUTF("Message");
            // The target is the sender's own name, so the message goes back to the same player.
            output.writeUTF(player.getName());
            output.writeUTF(message);
            player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
        } catch (Exception err) {
            // The player sees a short notice while the stack trace goes to the console.
            player.sendMessage("§4BungeeServerAPI Error: §cA bungee message has failed to be sent! (Contact an admin)");
            err.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     *
     * This function kicks the given player from the bungee network with a reason
     *
     * @param player the player to kick
     * @param reason the kick reason
     * @return true if successful, false otherwise
     */
    @SuppressWarnings({"UnstableApiUsage", "unused"})
    public static boolean kickPlayer(Player player, String reason) {
        Main plugin = Main.getPlugin(Main.class);
        initializePluginChannel();

        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(array);
            output.writeUTF("KickPlayer");
            output.writeUTF(player.getName());
            output.writeUTF(reason);
            player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
        } catch (Exception err) {
            player.sendMessage("§4BungeeServerAPI Error: §cA bungee message has failed to be sent! (Contact an admin)");
            err.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     *
     * This method sends a custom bungee message made of a subchannel and one argument.
     *
     * @param player the player the message is sent through
     * @param subchannel the subchannel name
     * @param argument the argument
     * @return true if successful, false otherwise.
     */
    @SuppressWarnings({"UnstableApiUsage", "unused"})
    public static boolean miscellaneous(Player player, String subchannel, String argument) {
        Main plugin = Main.getPlugin(Main.class);
        initializePluginChannel();

        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(array);
            // Always writes exactly two strings: the subchannel, then one argument.
            output.writeUTF(subchannel);
            output.writeUTF(argument);

            // Checks the fixed channel name before sending; a rejection ends in the catch and
            // returns false.
            StandardMessenger.validateChannel("BungeeCord");

            player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
        } catch (Exception err) {
            player.sendMessage("§4BungeeServerAPI Error: §cA bungee message has failed to be sent! (Contact an admin)");
            err.printStackTrace();
            return false;
        }
        return true;
    }
}
