// Stand-in for the Bukkit API's Animals: a living entity such as a cow.
package org.bukkit.entity;

public class Animals extends LivingEntity {
	public Animals(String name) {
		super(name);
	}
}
