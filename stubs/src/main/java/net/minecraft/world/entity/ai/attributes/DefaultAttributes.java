// Stand-in for Minecraft's DefaultAttributes: each entity type's attribute values.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

	public static AttributeSupplier getSupplier(EntityType<?> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier != null) return supplier;
		// Unregistered types fall back below, by type and then category; the game keeps a fixed
		// entry per living type.
		if (type == EntityType.PLAYER) return Player.createAttributes().build();
		if (type == EntityType.ZOMBIE || type == EntityType.ZOMBIFIED_PIGLIN) return Zombie.createAttributes().build();
		if (type.getCategory() == net.minecraft.world.entity.MobCategory.MONSTER) return Monster.createMonsterAttributes().build();
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_DAMAGE).build();
	}

	private DefaultAttributes() { }
}
