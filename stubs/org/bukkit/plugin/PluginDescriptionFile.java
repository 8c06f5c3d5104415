// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Unlike Bukkit's class, this one extends FileConfiguration, so any key is readable.
 */
public final class PluginDescriptionFile extends FileConfiguration {
	public PluginDescriptionFile(InputStream stream) {
		super(stream);
	}

	public String getVersion() {
		return getString("version");
	}
}
