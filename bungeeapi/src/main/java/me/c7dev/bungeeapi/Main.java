/*
 * Registers the outgoing BungeeCord plugin channel when the plugin is enabled, so plugin messages
 * can be sent on that channel.
 */
package me.c7dev.bungeeapi;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private final String author = "Created by sample-author. All rights reserved.";

    @Override
    public void onEnable() {
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
    }

}
