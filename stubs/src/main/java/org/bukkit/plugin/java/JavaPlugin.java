// Stand-in for a plugin's base class.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Server server = Server.current;

	public abstract void onEnable();

	public Server getServer() {
		return server;
	}

	/**
	 * Server-wide, replaced by each enable; Bukkit keeps one per plugin.
	 */
	public FileConfiguration getConfig() {
		return server.config;
	}

	public void saveConfig() {
		try {
			server.config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
