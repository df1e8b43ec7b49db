// Stand-in for a plugin's config file.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

public class FileConfiguration extends Properties {
	private final File file;

	public FileConfiguration(File file) throws IOException {
		super(new Properties());
		this.file = file;
		if (file.exists())
			load(new FileReader(file));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value.toString());
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores its argument and copies at once, so false still copies, unlike Bukkit.
	 */
	public void copyDefaults(boolean copy) {
		defaults.forEach(this::putIfAbsent);
	}

	public int getInt(String path) {
		return Integer.parseInt(getProperty(path));
	}

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(getProperty(path));
	}

	public String getString(String path) {
		return getProperty(path);
	}

	public void save() throws IOException {
		file.getParentFile().mkdirs();
		try (var writer = new PrintWriter(file)) {
			forEach((path, value) -> writer.println(path + ": " + value));
		}
	}
}
