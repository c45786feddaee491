// Stand-in for the Bukkit API's Monster: a living entity such as a zombie.
package org.bukkit.entity;

public class Monster extends LivingEntity {
	public Monster(String name) {
		super(name);
	}
}
