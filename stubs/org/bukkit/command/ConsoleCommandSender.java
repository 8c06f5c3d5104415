// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
	default String getName() {
		return "CONSOLE";
	}

	default boolean hasPermission(String name) {
		return true;
	}
}
