// Stand-in for Minecraft's Player: inventory, abilities, attacks, cooldowns and the messages a player sees.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private static final Holder<DamageType> PLAYER_ATTACK = Holder.direct(new DamageType("player", 0.1F));

	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private int attackStrengthTicker;
	private float exhaustion;
	public final List<Component> messages = new ArrayList<>();
	public Component overlay;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
				.add(Attributes.ATTACK_SPEED);
	}

	@Override
	public void tick() {
		attackStrengthTicker++;
		cooldowns.tick();
		super.tick();
	}

	@Override
	public Component getName() { return Component.literal(name); }

	public Inventory getInventory() { return inventory; }

	public Abilities getAbilities() { return abilities; }

	public boolean isCreative() { return abilities.instabuild; }

	public ItemCooldowns getCooldowns() { return cooldowns; }

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : super.getItemInHand(hand);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
		else super.setItemInHand(hand, stack);
	}

	public float getAttackStrengthScale(float partialTick) {
		float delay = (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
		return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / delay));
	}

	public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

	/**
	 * Deals the full attack damage attribute, on the server side only, with no scaling by attack
	 * strength and no critical hits or knockback, all of which Minecraft's attack applies.
	 */
	public void attack(Entity target) {
		if (level() instanceof net.minecraft.server.level.ServerLevel level) {
			target.hurtServer(level, new DamageSource(PLAYER_ATTACK, this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
		}
		resetAttackStrengthTicker();
	}

	/**
	 * Adds every amount; Minecraft's skips invulnerable players and the client side.
	 */
	public void causeFoodExhaustion(float amount) { exhaustion += amount; }

	public float getExhaustionLevel() { return exhaustion; }

	/**
	 * throwRandomly is ignored and the item gets no motion; Minecraft's throws the item and
	 * returns null for an empty stack.
	 */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
		ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	@Override
	public void sendSystemMessage(Component message) {
		messages.add(message);
		System.out.println("[chat] " + name + ": " + message.getString());
	}

	public void sendOverlayMessage(Component message) {
		if (overlay == null || !overlay.getString().equals(message.getString())) {
			System.out.println("[action bar] " + name + ": " + message.getString());
		}
		overlay = message;
	}
}
