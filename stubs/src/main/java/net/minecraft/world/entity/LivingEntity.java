// Stand-in for Minecraft's LivingEntity: health, damage and death, effects, attributes, hands and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	private float health;
	private boolean dead;
	private boolean baby;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedHand;
	private int useItemRemaining;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.getSupplier(type).values()
				.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
	}

	@Override
	public void tick() {
		super.tick();
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (isRemoved()) return;
			if (activeEffects.get(instance.getEffect()) == instance && !instance.tick(this)
					&& activeEffects.get(instance.getEffect()) == instance) {
				removeEffect(instance.getEffect());
			}
		}
		if (usedHand != null) {
			if (getItemInHand(usedHand) != useItem) {
				stopUsingItem();
			} else if (--useItemRemaining <= 0) {
				InteractionHand hand = usedHand;
				ItemStack result = useItem.finishUsingItem(level(), this);
				stopUsingItem();
				setItemInHand(hand, result);
			}
		}
	}

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }

	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

	public void heal(float amount) { if (health > 0) setHealth(health + amount); }

	@Override
	public boolean isAlive() { return super.isAlive() && !dead; }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Unlike the game, armour reduces nothing and a hit grants no invulnerability ticks, so
		// every hit takes the full amount.
		if (!isAlive() || isInvulnerable()) return false;
		if (source.getEntity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
		}
		setHealth(health - amount);
		if (health <= 0) die(source);
		return true;
	}

	public void die(DamageSource source) {
		dead = true;
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
		// The game leaves the body for a death animation before removing it; here it is discarded
		// at once.
		discard();
	}

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

	public boolean isBaby() { return baby; }

	public void setBaby(boolean baby) { this.baby = baby; }

	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = attributes.get(attribute);
		// A missing attribute reads as 0 here, whereas the game throws.
		return instance == null ? 0 : instance.getValue();
	}

	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = activeEffects.get(instance.getEffect());
		// A weaker effect is refused here; the game keeps a weaker but longer one hidden under the
		// stronger.
		if (old != null && (instance.getAmplifier() < old.getAmplifier()
				|| instance.getAmplifier() == old.getAmplifier() && instance.getDuration() <= old.getDuration())) {
			return false;
		}
		if (old != null) old.getEffect().value().removeAttributeModifiers(this);
		activeEffects.put(instance.getEffect(), instance);
		instance.getEffect().value().addAttributeModifiers(this, instance.getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null) effect.value().removeAttributeModifiers(this);
		return removed != null;
	}

	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		usedHand = hand;
		useItemRemaining = useItem.getUseDuration(this);
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		usedHand = null;
		useItemRemaining = 0;
	}
}
