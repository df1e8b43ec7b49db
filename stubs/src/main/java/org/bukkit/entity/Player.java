// Stand-in for a player.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public record Player(String name, String getWorld) {
	public Player {
		getWorld = getWorld.intern();
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only prints the effect; nothing is applied, unlike Bukkit.
	 */
	public void addPotionEffect(PotionEffect effect) {
		sendMessage(effect.toString());
	}

	public void teleport(Player target) {
		if (!Thread.currentThread().getName().equals("Server thread"))
			throw new IllegalStateException("teleport off the server thread");
		sendMessage("teleported to " + target.name);
	}

	public void setPassenger(Player passenger) {
		sendMessage("carries " + passenger.name);
	}
}
