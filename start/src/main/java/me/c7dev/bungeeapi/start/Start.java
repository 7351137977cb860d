/*
 * Loads the plugin into a stub server and makes the one API call named on the command line for a
 * player with the given name. It then prints the return value and what the player stub recorded.
 */
package me.c7dev.bungeeapi.start;

import me.c7dev.bungeeapi.api.BungeeServerAPI;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/** Loads the plugin in the stand-in server, as the host does, and makes one API call, as another plugin does. */
public class Start {

    public static void main(String[] args) throws Exception {
        // "misc" needs a fourth argument for its second field, and the other calls need three. So
        // "connect Steve" exits with status 2.
        if (args.length < 3 || (args[0].equals("misc") && args.length < 4)) {
            System.err.println("usage: connect|message|kick <player> <argument>, or misc <player> <subchannel> <argument>");
            System.exit(2);
        }
        Server server = new Server();
        Bukkit.setServer(server);
        server.loadPlugin();
        Player player = new Player(args[1]);
        // An unknown call name that passed the count check throws here, after the plugin is
        // already loaded.
        boolean sent = switch (args[0]) {
            case "connect" -> BungeeServerAPI.connect(player, args[2]);
            case "message" -> BungeeServerAPI.sendMessage(player, args[2]);
            case "kick" -> BungeeServerAPI.kickPlayer(player, args[2]);
            case "misc" -> BungeeServerAPI.miscellaneous(player, args[2], args[3]);
            default -> throw new IllegalArgumentException("Unknown call: " + args[0]);
        };
        System.out.println("returned: " + sent);
        // When the call succeeds, "connect Steve lobby" prints [[Connect, lobby]] here.
        System.out.println("sent to the proxy on BungeeCord: " + player.getSentToProxy());
        System.out.println("the player was told: " + player.getTold());
    }
}
