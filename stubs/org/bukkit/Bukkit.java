// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit {
	public static ConsoleCommandSender getConsoleSender() {
		return message -> System.out.println("[CONSOLE] " + message);
	}

	public static PluginManager getPluginManager() {
		// Listeners are ignored here, whereas Bukkit registers them.
		return (listener, plugin) -> {};
	}

	public static Player getPlayer(String name) {
		return Server.players.get(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.players.values();
	}
}
