package me.c7dev.bungeeapi.api;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import me.c7dev.bungeeapi.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.StandardMessenger;

public class BungeeServerAPI {
	
	/**
	 * Connect this player to another ServerInfo (Server)
	 * @param player
	 * @param server
	 * @return true if message was successfully sent, false if there was an error
	 */
	public static boolean connect(Player player, String server) {
		Main plugin = Main.getPlugin(Main.class);
		// An empty name is refused here, before any message is built.
		if (server.length() == 0) {Bukkit.getConsoleSender().sendMessage("§4BungeeServerAPI Error: §cServer name cannot be 0 letters long!"); return false;}
		
			try {
				ByteArrayOutputStream array = new ByteArrayOutputStream();
				DataOutputStream output = new DataOutputStream(array);
				// The subchannel name must precede its arguments. Each writeUTF adds a two-byte
				// length, so a string over 65535 encoded bytes throws and the method returns
				// false.
				output.writeUTF("Connect");
				output.writeUTF(server);
				// The message rides on this player's connection, and Bukkit throws unless
				// "BungeeCord" is registered as an outgoing channel. Returning true means only
				// that it was handed off, not that the proxy acted on it.
				player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
				return true;
			} catch(Exception e) {
				player.sendMessage("§4Error: §cAn error has occurred!");
				e.printStackTrace();
			}
		return false;
	}
	
	/**
	 * Send a message to a player, even on another server.
	 * @param player
	 * @param message
	 * @return true if message was successfully sent, false if there was an error
	 * 
	 */
	public static boolean sendMessage(Player player, String message) {
		Main plugin = Main.getPlugin(Main.class);
		
		try {
			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream output = new DataOutputStream(array);
			output.writeUTF("Message");
			output.writeUTF(player.getName());
			output.writeUTF(message);
			
			player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
			return true;
		} catch(Exception e) {
			player.sendMessage("§4Error: §cA bungee message has failed to be sent! (Contact an admin)");
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Kick a player from the server with a reason, even on another server
	 * @param player
	 * @param reason
	 * @return true if message was successfully sent, false if there was an error
	 * 
	 */
	public static boolean kickPlayer(Player player, String reason) {
		Main plugin = Main.getPlugin(Main.class);
		
		try {
			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream output = new DataOutputStream(array);
			output.writeUTF("KickPlayer");
			output.writeUTF(player.getName());
			output.writeUTF(reason);
			
			player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
			return true;
		} catch(Exception e) {
			player.sendMessage("§4Error: §cA bungee message has failed to be sent! (Contact an admin)");
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * For commands that aren't listed above
	 * @param player
	 * @param subchannel
	 * @param argument
	 * @return true if message was successfully sent, false if there was an error
	 */
	public static boolean miscellaneous(Player player, String subchannel, String argument) {
		Main plugin = Main.getPlugin(Main.class);		
		try {
			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream output = new DataOutputStream(array);
			// Subchannel first, then exactly one argument; subchannels needing more fields cannot
			// be sent through this method.
			output.writeUTF(subchannel);
			output.writeUTF(argument);
			
			// An invalid channel name throws here, and the catch below turns that into false.
			StandardMessenger.validateChannel("BungeeCord");

			player.sendPluginMessage(plugin, "BungeeCord", array.toByteArray());
			return true;
		} catch(Exception e) {
			player.sendMessage("§4Error: §cA bungee message has failed to be sent! (Contact an admin)");
			e.printStackTrace();
		}
		
		return false;
	}
}
