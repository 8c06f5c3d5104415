// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
	FIREWORK_LAUNCH, VILLAGER_NO, SHOOT_ARROW, LEVEL_UP
}
