// Stand-in for the event priorities.
package org.bukkit.event;

public enum EventPriority {
	HIGHEST
}
