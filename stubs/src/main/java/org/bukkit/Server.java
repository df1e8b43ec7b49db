// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server extends PluginManager {
	public static Server current;
	public FileConfiguration config;
	private final Map<String, Player> players = new HashMap<>();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Server thread"));

	/**
	 * Returns this server, where Bukkit returns a separate manager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		scheduler.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public void enable(File jar) throws Exception {
		var loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
		var plugin = new Properties();
		plugin.load(loader.getResourceAsStream("plugin.yml"));
		config = new FileConfiguration(new File(jar.getParent(), plugin.getProperty("name") + "/config.yml"));
		current = this;
		((JavaPlugin) loader.loadClass(plugin.getProperty("main")).getConstructor().newInstance()).onEnable();
	}

	public void run(String line) throws Exception {
		var words = line.split(" ", 3);
		switch (words[0]) {
		case "join" -> {
			players.put(words[1], new Player(words[1], words[2]));
			fire(new PlayerJoinEvent(getPlayer(words[1])));
		}
		case "respawn" -> fire(new PlayerRespawnEvent(getPlayer(words[1])));
		case "chat" -> {
			var event = new AsyncPlayerChatEvent(getPlayer(words[1]), words[2]);
			fire(event);
			if (!event.cancelled)
				System.out.println("<" + words[1] + "> " + words[2]);
		}
		}
	}

	private void fire(Object event) throws Exception {
		for (var listener : listeners)
			for (var method : listener.getClass().getMethods())
				if (List.of(method.getParameterTypes()).equals(List.of(event.getClass())))
					method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		var server = new Server();
		for (var jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar")))
			server.enable(jar);
		var console = new Scanner(System.in);
		while (console.hasNextLine())
			server.run(console.nextLine());
		server.scheduler.shutdown();
	}
}
