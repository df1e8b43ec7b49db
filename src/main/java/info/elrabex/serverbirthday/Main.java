/*
 * On a configured day and month, greets joining players with a message, gives them regeneration on
 * join and respawn, and lets them mount another player by typing a chat command. Config defaults
 * are written once when the plugin is enabled. Each handler then re-reads the config and compares
 * it with today's date, so edits to Date or Month apply once the config is reloaded.
 */
package info.elrabex.serverbirthday;

import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The plugin and its event listener are one object, registered on itself in onEnable.
 */
public class Main extends JavaPlugin implements Listener {
	Server server = getServer();

	public void onEnable() {
		PluginManager pluginManager = server.getPluginManager();
		pluginManager.registerEvents(this, this);
		initConfig();
	}

	public void onDisable() {

	}

	/**
	 * addDefault together with copyDefaults(true) writes only the missing keys to config.yml on
	 * save, keeping values already set; Date and Month default to January 1.
	 */
	private void initConfig() {
		FileConfiguration config = getConfig();
		config.addDefault("Date", 1);
		config.addDefault("Month", 1);
		config.addDefault("birthday.announce.userjoin", true);
		config.addDefault("birthday.announce.message",
				"Today is ServerName's Birthday!");
		config.addDefault("birthday.perks.enabled", false);
		config.addDefault("birthday.perks.fastHeal", false);
		config.addDefault("birthday.perks.canRide", false);
		config.options().copyDefaults(true);
		saveConfig();
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent event) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		final Player p = event.getPlayer();
		int date = getConfig().getInt("Date");
		int month = getConfig().getInt("Month");
		// Calendar.MONTH counts from zero, so adding 1 matches the 1–12 Month setting; for
		// example, March gives 2 + 1 = 3.
		if (cal.get(Calendar.MONTH) + 1 == month && cal.get(Calendar.DATE) == date) {
			if (getConfig().getBoolean("birthday.announce.userjoin")) {
				p.sendMessage(ChatColor.GOLD
						+ getConfig().getString("birthday.announce.message"));
			}
			if (getConfig().getBoolean("birthday.perks.enabled")) {
				if (getConfig().getBoolean("birthday.perks.fastHeal") == true) {
					// Runs 40 ticks (about two seconds) after the join. The effect lasts 120 × 60
					// × 20 = 144000 ticks, which is two hours, and amplifier 2 means Regeneration
					// III.
					server.getScheduler().scheduleSyncDelayedTask(this,
							new Runnable() {
								public void run() {
									p.addPotionEffect(new PotionEffect(
											PotionEffectType.REGENERATION,
											120 * (60 * 20), 2));
								}
							}, 40L);

				}

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onRespawn(PlayerRespawnEvent event) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		int date = getConfig().getInt("Date");
		int month = getConfig().getInt("Month");
		final Player p = event.getPlayer();
		// Uses the same birthday test as onJoin, but a respawn only reapplies the regeneration
		// perk and sends no announcement.
		if (cal.get(Calendar.MONTH) + 1 == month && cal.get(Calendar.DATE) == date) {
			if (getConfig().getBoolean("birthday.perks.fastHeal") == true
					&& getConfig().getBoolean("birthday.perks.enabled") == true) {
				server.getScheduler().scheduleSyncDelayedTask(this,
						new Runnable() {
							public void run() {
								p.addPotionEffect(new PotionEffect(
										PotionEffectType.REGENERATION,
										120 * (60 * 20), 2));
							}
						}, 40L);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent event) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		int date = getConfig().getInt("Date");
		int month = getConfig().getInt("Month");
		Player p = event.getPlayer();
		String message = event.getMessage();
		String[] args = message.split(" ");
		if (args == null)
			return;
		if (cal.get(Calendar.MONTH) + 1 == month && cal.get(Calendar.DATE) == date) {
			// Only an exact two-word message such as "[RIDE] Name" is handled. It is cancelled
			// even when the perk is off or the target is missing, so the command never appears in
			// chat.
			if (args[0].equals("[RIDE]") && args.length == 2) {
				event.setCancelled(true);
				Player t = server.getPlayer(args[1]);
				if (getConfig().getBoolean("birthday.perks.enabled") == true) {
					if (getConfig().getBoolean("birthday.perks.canRide") == true
							&& t != null) {
						if (t.getWorld() == p.getWorld()) {
							// The chat event can fire off the main server thread, so the teleport
							// and mount are handed to the scheduler to run on the server thread
							// with no delay.
							server.getScheduler().scheduleSyncDelayedTask(this,
									new Runnable() {
										public void run() {
											// Teleporting first puts the rider beside the target
											// before it is set as the passenger.
											p.teleport(t);
											t.setPassenger(p);
										}
									}, 0L);
						}
					}

				}
			}
		}
	}
}
