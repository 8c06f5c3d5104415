// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	AQUA, GOLD, GREEN, RED
}
