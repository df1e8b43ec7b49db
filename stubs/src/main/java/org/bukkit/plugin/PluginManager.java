// Stand-in for the plugin manager.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.Listener;

public class PluginManager {
	protected final List<Listener> listeners = new ArrayList<>();

	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}
}
