// Stand-in for the game server: loads the plug-in, reads players and commands from standard input.
package standin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements Player {
	public static final Map<String, Server> players = new LinkedHashMap<>();
	private final String name;
	private final List<String> permissions;

	public Server(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words.length < 2)
				continue;
			String[] rest = Arrays.copyOfRange(words, 2, words.length);
			CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : players.get(words[0]);
			if (words[0].equals("join"))
				players.put(words[1], new Server(words[1], rest));
			else if (sender != null && description.getString("commands." + words[1]) != null)
				plugin.onCommand(sender, new Command(words[1]) {}, words[1], rest);
		}
		plugin.onDisable();
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only permissions named on the join line count; Bukkit also grants defaults and operator
	 * rights.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return new Location();
	}

	public World getWorld() {
		return () -> "world";
	}

	/**
	 * Prints the sound name as a message instead of playing it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("(sound " + sound + ")");
	}
}
