// Stand-in for the potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	REGENERATION
}
