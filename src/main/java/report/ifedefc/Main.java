/*
 * Handles two commands for a Bukkit plugin: one reloads the YAML config, and one lets a player
 * report another online player. Both commands build their chat text from config strings, turning &
 * into § colour codes and filling in %player%, %reported% and %reason%. Each accepted report is
 * also appended to the config under "Reports" and written to disk. onEnable must run first,
 * because it sets the static instance and writes the default config file.
 */
package report.ifedefc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main  extends JavaPlugin implements Listener {

	/**
	 * Static handle to the running plugin; it is null until onEnable assigns it.
	 */
	public static Plugin instance;
	public static HashMap<String, String> messageData = new HashMap<String, String>();


	public void onEnable()
	{
		Bukkit.getConsoleSender().sendMessage("§e> §6Report GUI has been enabled");
		Bukkit.getPluginManager().registerEvents(this, this);
		instance = this;
		// Defaults are copied first, so keys missing from the user's file fall back to the bundled
		// values; saveDefaultConfig writes the bundled file only when none exists yet.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();

	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§e> §6Report GUI has been disabled");

	}
	/**
	 * Reads the first line of a remote page and compares it, ignoring case, with the plugin.yml
	 * version. It returns an empty string when the connection fails, a green text when the line
	 * matches, and a red text otherwise.
	 */
	private String checkVersion(){
		String latestversion;
		boolean isupdate;
		try (final BufferedReader in = new BufferedReader(new InputStreamReader(new URL("https://www.spigotmc.org/resources/player-report-report-hacks-and-more-customizable.33519/").openStream()))) {
			latestversion = in.readLine();
			if (latestversion.equalsIgnoreCase(this.getDescription().getVersion())) {
				isupdate = true;
			} else {
				isupdate = false;
			}
		} catch (IOException ex) {
			System.out.println("[TTHF] I can't connect to our servers, are you offline?");
			return "";
		}
		if (isupdate) {
			return ChatColor.GREEN + "El plugin esta en su version correcta";
		}
		return ChatColor.RED + "Hay una nueva actualizacion del Plugin " + ChatColor.AQUA + "Descargala aqui: " + ChatColor.GOLD + "https://www.spigotmc.org/resources/player-report-report-hacks-and-more-customizable.33519/";
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Returns true even when the sender lacks report.reload, so an unpermitted sender gets no
		// reply and no usage text.
		if(cmd.getName().equalsIgnoreCase("rpreload")){
			if(sender.hasPermission("report.reload")) {
				this.reloadConfig();
				sender.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("SuccesReload").replace("&", "§"));
				// The console can reload too; only a player also hears the sound.
				if(sender instanceof Player) {
					Player player = (Player)sender;
					player.playSound(player.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
				}

			}
			return true;
		}

		if(cmd.getName().equalsIgnoreCase("report"))
		{
			// Returning false makes Bukkit show the command's usage text to a console sender.
			if(!(sender instanceof Player)) return false;
			Player p = (Player) sender;

			// Exactly two arguments are required, so the reason is a single word: "/report Steve
			// fly" gives args[0]="Steve" and args[1]="fly", while "/report Steve fly hack" is
			// rejected with the Use message.
			if (!(args.length == 2)) {
				p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("Use").replace("&", "§"));
				p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);

				return true;

			}

			// Bukkit.getPlayer looks up an online player by name; if none is found, the reporter
			// gets PlayerNotOnline with %reported% set to the typed name.
			if (Bukkit.getPlayer(args[0]) == null) {
				p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("PlayerNotOnline").replace("&", "§").replace("%reported%", args[0]));
				return true;
			}


			// Every online player with report.recive gets the nine NotifyReport lines and a sound,
			// and this includes the reporter if they hold that permission.
			for(Player player : Bukkit.getOnlinePlayers()){
				if(player.hasPermission("report.recive")) {
							player.sendMessage(getConfig().getString("NotifyReport.Line1").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line2").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line3").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line4").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line5").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line6").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line7").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line8").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.sendMessage(getConfig().getString("NotifyReport.Line9").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]));
							player.playSound(player.getLocation(), Sound.SHOOT_ARROW, 1, 1);


				}
			}

			// The reporter's eight confirmation lines fill in only %reported% and %reason%, not
			// %player%.
			p.sendMessage(getConfig().getString("CorrectlyReported.Line1").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line2").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line3").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line4").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line5").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line6").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line7").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.sendMessage(getConfig().getString("CorrectlyReported.Line8").replace("&", "§").replace("%reported%", args[0]).replace("%reason%", args[1]));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			// The whole report is stored as the config key under "Reports", with an empty value
			getConfig().set("Reports." + args[0] + " reported by " + p.getName() + " | Reason: " + args[1].replace('.', ',') + " | In world: " + p.getWorld().getName(), "");
			// Saving and then reloading keeps the in-memory config equal to the file just written.
			saveConfig();
			reloadConfig();

			return true;

		}

		// Commands other than the two handled above return false.
		return false;
	}

}
