// Stand-in for the mark of an event handler.
package org.bukkit.event;

public @interface EventHandler {
	EventPriority priority();
}
