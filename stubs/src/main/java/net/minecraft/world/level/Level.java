// Stand-in for Minecraft's Level: blocks (air by default), entities, sounds and a tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements AttachmentTarget {
	private final boolean clientSide;
	private final RandomSource random = RandomSource.create();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();

	protected Level(boolean clientSide) { this.clientSide = clientSide; }

	public boolean isClientSide() { return clientSide; }

	public RandomSource getRandom() { return random; }

	public RegistryAccess registryAccess() { return registryAccess; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	/**
	 * Always stores the state and returns true; Minecraft's can refuse a position outside the
	 * world and return false.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		return true;
	}

	/**
	 * dropBlock is ignored and nothing drops; returns true only when a non-air block was stored
	 * here.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState old = blocks.remove(pos);
		return old != null && !old.isAir();
	}

	/** Heard by each player in range but except: a fixed range, else 16 blocks (more when louder). */
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
		float range = sound.fixedRange() > 0 ? sound.fixedRange() : 16 * Math.max(1, volume);
		for (Entity entity : entities) {
			if (entity instanceof Player player && player != except && player.position().distanceToSqr(pos.getCenter()) < range * range) player.playedSounds.add(sound);
		}
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	public void removeEntity(Entity entity) { entities.remove(entity); }

	public List<Entity> getEntities() { return entities; }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.isAlive() && entity.getBoundingBox().intersects(box)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities)) { if (!entity.isRemoved()) entity.tick(); }
	}
}
