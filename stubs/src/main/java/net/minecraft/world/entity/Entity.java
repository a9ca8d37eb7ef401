// Stand-in for Minecraft's Entity: position, name, tags, sounds and its place in a level.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements AttachmentTarget {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();

	private final EntityType<?> type;
	protected Level level;
	private final int id = NEXT_ID.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO;
	private boolean removed;
	private Component customName;
	private boolean customNameVisible;
	private boolean sprinting;
	private boolean invulnerable;
	private int remainingFireTicks;
	private final Set<String> tags = new HashSet<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public void tick() {
		tickCount++;
		// Fire only counts down in this stub; Minecraft also deals burn damage while it lasts.
		if (remainingFireTicks > 0) remainingFireTicks--;
	}

	public Level level() { return level; }

	public EntityType<?> getType() { return type; }

	public int getId() { return id; }

	public UUID getUUID() { return uuid; }

	public RandomSource getRandom() { return random; }

	public double getX() { return position.x; }

	public double getY() { return position.y; }

	public double getZ() { return position.z; }

	public Vec3 position() { return position; }

	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

	public void setPos(Vec3 pos) { position = pos; }

	public Vec3 getEyePosition() { return position.add(0, type.getHeight() * 0.85, 0); }

	public AABB getBoundingBox() {
		double w = type.getWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
	}

	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }

	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }

	public boolean isAlive() { return !removed; }

	public boolean isRemoved() { return removed; }

	public void discard() {
		removed = true;
		level.removeEntity(this);
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

	public boolean isInvulnerable() { return invulnerable; }

	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

	public Component getName() {
		if (customName != null) return customName;
		Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
		return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
	}

	/**
	 * Just the name here; Minecraft adds team formatting and a hover event.
	 */
	public Component getDisplayName() { return getName(); }

	public Component getCustomName() { return customName; }

	public boolean hasCustomName() { return customName != null; }

	public void setCustomName(Component name) { customName = name; }

	public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

	public boolean isSprinting() { return sprinting; }

	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

	public boolean isOnFire() { return remainingFireTicks > 0; }

	public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

	/**
	 * No limit in this stub; Minecraft refuses a new tag once 1024 are set.
	 */
	public boolean addTag(String tag) { return tags.add(tag); }

	public Set<String> getTags() { return tags; }

	public void playSound(SoundEvent sound) { playSound(sound, 1.0F, 1.0F); }

	/**
	 * Only records the sound in playedSounds; Minecraft plays it in the level unless the entity is
	 * silent, and keeps no list.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) { playedSounds.add(sound); }

	public void sendSystemMessage(Component message) { }
}
