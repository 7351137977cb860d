// Stand-in for the Bukkit server, which no registry reachable here serves.
package org.bukkit.command;

public class ConsoleCommandSender {

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
