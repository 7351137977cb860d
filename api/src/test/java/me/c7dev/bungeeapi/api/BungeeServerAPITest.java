/*
 * Runs all four BungeeServerAPI calls on one stub server and player, then checks the single
 * ordered list of field lists that the player recorded as reaching the proxy.
 */
package me.c7dev.bungeeapi.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BungeeServerAPITest {

	@Test
	void eachCallReachesTheProxyThroughTheEnabledPlugin() throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		// Each API call looks up the plugin through getPlugin, which throws outside its try block
		// unless a plugin was loaded here first.
		server.loadPlugin();
		Player player = new Player("Steve");

		assertTrue(BungeeServerAPI.connect(player, "lobby"));
		assertTrue(BungeeServerAPI.sendMessage(player, "hello"));
		assertTrue(BungeeServerAPI.kickPlayer(player, "bye"));
		assertTrue(BungeeServerAPI.miscellaneous(player, "GetServer", "now"));
		// The empty name is refused before anything is built, so it adds no entry and the expected
		// list holds only four.
		assertFalse(BungeeServerAPI.connect(player, ""));
		assertEquals(List.of(List.of("Connect", "lobby"), List.of("Message", "Steve", "hello"),
				List.of("KickPlayer", "Steve", "bye"), List.of("GetServer", "now")), player.getSentToProxy());
	}
}
