/*
 * Checks each BungeeServerAPI call by the fields it sends on BungeeCord, plus its refusals. Before
 * every test, a fresh Server goes into Bukkit's static slot, the plugin from plugin.yml is loaded
 * and a new player is made, so the recorded lists start empty. Results are read back from the
 * player stub: getSentToProxy holds one field list per accepted message, and getTold holds the
 * notices the player got.
 */
package me.c7dev.bungeeapi.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import me.c7dev.bungeeapi.Main;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BungeeServerAPITest {

    private Server server;
    private Player player;

    @BeforeEach
    void loadPlugin() throws Exception {
        server = new Server();
        Bukkit.setServer(server);
        server.loadPlugin();
        player = new Player("Steve");
    }

    @Test
    void enablingRegistersBungeeCordAsOutgoingChannel() {
        // No API method runs in this test, so it passes only if loading and enabling the plugin
        // registered the channel.
        assertTrue(server.getMessenger().isOutgoingChannelRegistered(Main.getPlugin(Main.class), "BungeeCord"));
    }

    @Test
    void connectSendsConnectAndServer() {
        assertTrue(BungeeServerAPI.connect(player, "lobby"));
        assertEquals(List.of(List.of("Connect", "lobby")), player.getSentToProxy());
    }

    @Test
    void sendMessageSendsMessageToThePlayersOwnName() {
        assertTrue(BungeeServerAPI.sendMessage(player, "hello"));
        assertEquals(List.of(List.of("Message", "Steve", "hello")), player.getSentToProxy());
    }

    @Test
    void kickPlayerSendsKickPlayerNameAndReason() {
        assertTrue(BungeeServerAPI.kickPlayer(player, "bye"));
        assertEquals(List.of(List.of("KickPlayer", "Steve", "bye")), player.getSentToProxy());
    }

    @Test
    void miscellaneousSendsExactlyItsTwoFields() {
        assertTrue(BungeeServerAPI.miscellaneous(player, "GetServer", "now"));
        assertEquals(List.of(List.of("GetServer", "now")), player.getSentToProxy());
    }

    @Test
    void connectRefusesAnEmptyServerNameAndTellsTheConsole() {
        // The stub console prints to System.out, so stdout is swapped for a buffer and then
        // restored in finally, even when the assertion fails.
        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            assertFalse(BungeeServerAPI.connect(player, ""));
        } finally {
            System.setOut(stdout);
        }
        assertTrue(console.toString().contains("Server name cannot be 0 letters long!"));
        // The refusal comes before any send, so nothing is recorded.
        assertEquals(List.of(), player.getSentToProxy());
    }

    @Test
    void aFieldOver65535BytesIsRefusedAndThePlayerTold() {
        // 65536 one-byte characters encode to one byte over writeUTF's 65535 limit, so each call
        // throws inside its try before sending. The string is also non-empty, so connect passes
        // its empty check.
        String tooLong = "a".repeat(65536);
        assertFalse(BungeeServerAPI.connect(player, tooLong));
        assertFalse(BungeeServerAPI.sendMessage(player, tooLong));
        assertFalse(BungeeServerAPI.kickPlayer(player, tooLong));
        assertFalse(BungeeServerAPI.miscellaneous(player, "GetServer", tooLong));
        assertEquals(List.of(), player.getSentToProxy());
        // Each of the four failures lands in its catch block and tells the player exactly once.
        assertEquals(4, player.getTold().size());
    }
}
