// Stand-in for the Bukkit API's LivingEntity: a named entity that dies, killed by a player or by nothing.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDeathEvent;

public class LivingEntity {
	private final String name;
	private Player killer;

	public LivingEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	/** Dies and fires EntityDeathEvent; killer is null for a death that no player caused. */
	public void die(Player killer) {
		this.killer = killer;
		Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this));
	}
}
