/*
 * AI goal that finds a breakable block between a zombie and its current target and hits it until
 * it breaks. canUse searches near the first nodes of a path to the target, then falls back to
 * points on the straight eye-to-eye line, and stores the result in targetBlock. tick then walks
 * and looks toward that block and, once within reach, hits it on a cooldown. Accumulated damage
 * per position lives in ZombieBlockBreakAttachments and is cleared when the block is destroyed.
 * After a break the goal declines a few canUse calls and refuses the just-broken position.
 */
package me.icky.infectionary.ai;

import com.mojang.logging.LogUtils;

import java.util.EnumSet;

import me.icky.infectionary.util.ZombieBlockBreakAttachments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class ZombieBreakBlockGoal extends Goal {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Ticks between hits, counted only on ticks spent within reach. Including the hit tick itself,
     * consecutive hits are 21 in-reach ticks apart.
     */
    private static final int ATTACK_INTERVAL_TICKS = 20;
    /**
     * Counted in canUse calls, not ticks, since the countdown happens inside canUse.
     */
    private static final int RETARGET_DELAY_AFTER_BREAK = 10;
    /**
     * Squared distance, that is 2 blocks, measured from the zombie's position to the block centre.
     */
    private static final double REACH_DISTANCE_SQ = 4.0;
    /**
     * Caps how many path nodes are searched, bounding the work done per canUse.
     */
    private static final int PATH_SEARCH_NODE_LIMIT = 12;
    /**
     * For a target 12 blocks away, the samples fall about one block apart.
     */
    private static final int LINE_SEARCH_STEPS = 12;
    /**
     * Horizontal half-width of the box searchAround checks, giving a 3 by 3 footprint.
     */
    private static final int SEARCH_RADIUS = 1;

    private final Zombie zombie;

    /**
     * Set by canUse and cleared by stop. A null value ends the goal through canContinueToUse.
     */
    private BlockPos targetBlock;
    /**
     * Never reset in this class, only replaced at the next break.
     */
    private BlockPos recentlyBrokenBlock;

    private int attackCooldown;
    private int retargetCooldown;

    public ZombieBreakBlockGoal(Zombie zombie) {
        this.zombie = zombie;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Asks the goal selector to call tick every game tick, so attackCooldown counts real ticks.
     */
    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public boolean canUse() {
        // The post-break delay is used up here, one step per call, and no search runs while it
        // lasts.
        if (this.retargetCooldown > 0) {
            this.retargetCooldown--;
            return false;
        }

        LivingEntity target = this.zombie.getTarget();
        if (target == null) {
            return false;
        }

        // Blocks are only broken on the server; the client copy never starts the goal.
        Level level = this.zombie.level();
        if (level.isClientSide()) {
            return false;
        }

        BlockPos found = this.findBreakableBlockTowardTarget(target);
        if (found == null) {
            return false;
        }

        // A repeat find of the spot just broken does not restart the goal.
        if (found.equals(this.recentlyBrokenBlock)) {
            return false;
        }

        this.targetBlock = found;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (this.targetBlock == null) {
            return false;
        }

        // Losing the target ends the run even while the block still stands.
        if (this.zombie.getTarget() == null) {
            return false;
        }

        return this.isStillBreakable(this.zombie.level(), this.targetBlock);
    }

    @Override
    public void start() {
        // Starting at zero lets the first hit land on the first tick in reach.
        this.attackCooldown = 0;
    }

    @Override
    public void stop() {
        this.targetBlock = null;
        // Also cancels the moveTo that tick issues every tick.
        this.zombie.getNavigation().stop();
    }

    @Override
    public void tick() {
        if (this.targetBlock == null) {
            return;
        }

        Level level = this.zombie.level();
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // The block may have been removed or changed since the last tick.
        if (!this.isStillBreakable(level, this.targetBlock)) {
            this.stop();
            return;
        }

        this.zombie.getLookControl().setLookAt(
                this.targetBlock.getX() + 0.5D,
                this.targetBlock.getY() + 0.5D,
                this.targetBlock.getZ() + 0.5D
        );

        // The move target is re-issued every tick toward the block's base centre, while the look
        // point is its middle.
        this.zombie.getNavigation().moveTo(
                this.targetBlock.getX() + 0.5D,
                this.targetBlock.getY(),
                this.targetBlock.getZ() + 0.5D,
                1.0D
        );

        double distSq = this.zombie.distanceToSqr(
                this.targetBlock.getX() + 0.5D,
                this.targetBlock.getY() + 0.5D,
                this.targetBlock.getZ() + 0.5D
        );

        // Example: 1.5 blocks off horizontally and 0.5 below the centre gives 2.25 + 0.25 = 2.5,
        // within reach. A point 2 blocks straight out gives exactly 4.0, still in. Anything
        // farther waits for navigation.
        if (distSq > REACH_DISTANCE_SQ) {
            return;
        }

        // The cooldown only drops while in reach, so walking away pauses it instead of resetting
        // it.
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
            return;
        }

        this.attackCooldown = ATTACK_INTERVAL_TICKS;
        this.damageTargetBlock(serverLevel);
    }

    private void damageTargetBlock(ServerLevel level) {
        if (this.targetBlock == null) {
            return;
        }

        BlockState state = level.getBlockState(this.targetBlock);
        if (!this.isBreakable(state)) {
            this.stop();
            return;
        }

        // Both lookups walk the same categories in the same order and return equal numbers. With
        // no stored damage, a block therefore breaks on its first hit; planks, for example, add 12
        // against health 12.
        int addedDamage = this.getDamagePerHit(state);
        int currentDamage = ZombieBlockBreakAttachments.getDamage(level, this.targetBlock);
        int newDamage = currentDamage + addedDamage;
        int blockHealth = this.getBlockHealth(state);

        // Damage is stored before the break check, so a block that survives keeps its progress for
        // the next hit.
        ZombieBlockBreakAttachments.addDamage(level, this.targetBlock, addedDamage);

        level.playSound(
                null,
                this.targetBlock,
                SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR,
                SoundSource.HOSTILE,
                1.0F,
                1.0F
        );

        LOGGER.debug(
                "[Infectionary] Zombie {} damaged {} by {} ({} / {})",
                this.zombie.getId(),
                this.targetBlock,
                addedDamage,
                newDamage,
                blockHealth
        );

        // On a break, destroyBlock drops the block's items. The stored damage for the now-empty
        // spot is wiped, the position is recorded, and the retarget delay starts.
        if (newDamage >= blockHealth) {
            level.destroyBlock(this.targetBlock, true);
            ZombieBlockBreakAttachments.clear(level, this.targetBlock);
            this.recentlyBrokenBlock = this.targetBlock;
            this.retargetCooldown = RETARGET_DELAY_AFTER_BREAK;
            // stop clears targetBlock, so canContinueToUse reports false at the next check.
            this.stop();
        }
    }

    private BlockPos findBreakableBlockTowardTarget(LivingEntity target) {
        // The straight line is tried only when no path exists or none of the scanned nodes has a
        // breakable block nearby.
        BlockPos fromPath = this.findBreakableBlockOnPath(target);
        if (fromPath != null) {
            return fromPath;
        }

        return this.findBreakableBlockOnLine(target);
    }

    private BlockPos findBreakableBlockOnPath(LivingEntity target) {
        // Accuracy 0 asks for a path reaching the target's block itself. A null result means no
        // path could be built.
        Path path = this.zombie.getNavigation().createPath(target, 0);
        if (path == null) {
            return null;
        }

        // Scans the node count or 12, whichever is smaller, starting from the node nearest the
        // zombie.
        int nodes = Math.min(path.getNodeCount(), PATH_SEARCH_NODE_LIMIT);

        for (int i = 0; i < nodes; i++) {
            Vec3 nodePos = path.getNodePos(i).getCenter();
            // Raised to eye height, like the line's samples, so the floor under the node is not scanned.
            BlockPos center = BlockPos.containing(nodePos).above();
            BlockPos found = this.searchAround(center);

            if (found != null) {
                return found;
            }
        }

        return null;
    }

    private BlockPos findBreakableBlockOnLine(LivingEntity target) {
        Vec3 start = this.zombie.getEyePosition();
        Vec3 end = target.getEyePosition();

        // Starting at i = 1 skips the zombie's own eye point, and the last sample, t = 1, is the
        // target's eye.
        for (int i = 1; i <= LINE_SEARCH_STEPS; i++) {
            double t = i / (double) LINE_SEARCH_STEPS;

            double x = start.x + (end.x - start.x) * t;
            double y = start.y + (end.y - start.y) * t;
            double z = start.z + (end.z - start.z) * t;

            // Example: eyes 6 blocks apart at the same height give samples every 0.5 blocks.
            // Neighbouring samples then often land in the same block and repeat the search.
            BlockPos sample = BlockPos.containing(x, y, z);
            BlockPos found = this.searchAround(sample);

            if (found != null) {
                return found;
            }
        }

        return null;
    }

    private BlockPos searchAround(BlockPos center) {
        Level level = this.zombie.level();

        // Layers run from one below to two above the centre, each a 3 by 3 square: 36 positions in
        // all. The bottom layer is scanned first, then by x, then by z, and the first breakable
        // position wins.
        for (int y = -1; y <= 2; y++) {
            for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
                for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                    BlockPos pos = center.offset(dx, y, dz);
                    BlockState state = level.getBlockState(pos);

                    if (this.isBreakable(state)) {
                        return pos;
                    }
                }
            }
        }

        return null;
    }

    private boolean isStillBreakable(Level level, BlockPos pos) {
        return this.isBreakable(level.getBlockState(pos));
    }

    private boolean isBreakable(BlockState state) {
        // Air is rejected before any tag lookup.
        if (state.isAir()) {
            return false;
        }

        // The breakable set is the union of these tags and blocks; a block matching several is
        // simply breakable.
        return state.is(BlockTags.WOODEN_DOORS)
                || state.is(BlockTags.DOORS)
                || state.is(BlockTags.WOODEN_TRAPDOORS)
                || state.is(BlockTags.WOODEN_FENCES)
                || state.is(BlockTags.FENCE_GATES)
                || state.is(BlockTags.PLANKS)
                || state.is(BlockTags.LOGS)
                || state.is(BlockTags.WOODEN_SLABS)
                || state.is(BlockTags.WOODEN_STAIRS)
                || state.is(Blocks.GLASS)
                || state.is(Blocks.GLASS_PANE)
                || state.is(BlockTags.LEAVES)
                || state.is(BlockTags.DIRT)
                || state.is(BlockTags.SAND)
                || state.is(Blocks.GRAVEL)
                || state.is(BlockTags.ICE)
                || state.is(BlockTags.CORAL_BLOCKS)
                || state.is(BlockTags.BEDS)
                || state.is(BlockTags.BASE_STONE_OVERWORLD)
                || state.is(BlockTags.STONE_BRICKS)
                || state.is(Blocks.BRICKS)
                || state.is(BlockTags.SLABS)
                || state.is(BlockTags.STAIRS)
                || state.is(BlockTags.CONCRETE_POWDER)
                || state.is(BlockTags.SAND)
                || state.is(Blocks.NETHERRACK);
    }

    /**
     * The first matching check decides the damage. A wooden slab therefore gets 10 here before the
     * general slab rule's 18 is reached.
     */
    private int getDamagePerHit(BlockState state) {
        if (state.is(BlockTags.WOODEN_DOORS) || state.is(BlockTags.DOORS)) {
            return 8;
        }

        if (state.is(BlockTags.WOODEN_TRAPDOORS)) {
            return 5;
        }

        if (state.is(BlockTags.WOODEN_FENCES) || state.is(BlockTags.FENCE_GATES)) {
            return 10;
        }

        if (state.is(BlockTags.PLANKS)) {
            return 12;
        }

        if (state.is(BlockTags.LOGS)) {
            return 14;
        }

        if (state.is(BlockTags.WOODEN_SLABS) || state.is(BlockTags.WOODEN_STAIRS)) {
            return 10;
        }

        if (state.is(Blocks.GLASS) || state.is(Blocks.GLASS_PANE)) {
            return 4;
        }

        if (state.is(BlockTags.LEAVES)) {
            return 4;
        }

        if (state.is(BlockTags.DIRT)) {
            return 6;
        }

        if (state.is(BlockTags.SAND)) {
            return 6;
        }

        if (state.is(Blocks.GRAVEL)) {
            return 6;
        }

        if (state.is(BlockTags.ICE)) {
            return 6;
        }

        if (state.is(BlockTags.CORAL_BLOCKS)) {
            return 6;
        }

        if (state.is(BlockTags.BEDS)) {
            return 5;
        }

        if (state.is(BlockTags.BASE_STONE_OVERWORLD)) {
            return 20;
        }

        if (state.is(BlockTags.STONE_BRICKS)) {
            return 24;
        }

        if (state.is(Blocks.BRICKS)) {
            return 24;
        }

        if (state.is(BlockTags.SLABS) || state.is(BlockTags.STAIRS)) {
            return 18;
        }

        if (state.is(BlockTags.CONCRETE_POWDER)) {
            return 30;
        }

        if (state.is(BlockTags.SAND)) {
            return 18;
        }

        if (state.is(Blocks.NETHERRACK)) {
            return 16;
        }

        return 1;
    }

    /**
     * Mirrors getDamagePerHit category by category, in the same first-match order. Changing one
     * number without the other changes how many hits a block takes; stone with health 20 and 10
     * damage per hit would need two hits.
     */
    private int getBlockHealth(BlockState state) {
        if (state.is(BlockTags.WOODEN_DOORS) || state.is(BlockTags.DOORS)) {
            return 8;
        }

        if (state.is(BlockTags.WOODEN_TRAPDOORS)) {
            return 5;
        }

        if (state.is(BlockTags.WOODEN_FENCES) || state.is(BlockTags.FENCE_GATES)) {
            return 10;
        }

        if (state.is(BlockTags.PLANKS)) {
            return 12;
        }

        if (state.is(BlockTags.LOGS)) {
            return 14;
        }

        if (state.is(BlockTags.WOODEN_SLABS) || state.is(BlockTags.WOODEN_STAIRS)) {
            return 10;
        }

        if (state.is(Blocks.GLASS) || state.is(Blocks.GLASS_PANE)) {
            return 4;
        }

        if (state.is(BlockTags.LEAVES)) {
            return 4;
        }

        if (state.is(BlockTags.DIRT)) {
            return 6;
        }

        if (state.is(BlockTags.SAND)) {
            return 6;
        }

        if (state.is(Blocks.GRAVEL)) {
            return 6;
        }

        if (state.is(BlockTags.ICE)) {
            return 6;
        }

        if (state.is(BlockTags.CORAL_BLOCKS)) {
            return 6;
        }

        if (state.is(BlockTags.BEDS)) {
            return 5;
        }

        if (state.is(BlockTags.BASE_STONE_OVERWORLD)) {
            return 20;
        }

        if (state.is(BlockTags.STONE_BRICKS)) {
            return 24;
        }

        if (state.is(Blocks.BRICKS)) {
            return 24;
        }

        if (state.is(BlockTags.SLABS) || state.is(BlockTags.STAIRS)) {
            return 18;
        }

        if (state.is(BlockTags.CONCRETE_POWDER)) {
            return 30;
        }

        if (state.is(BlockTags.SAND)) {
            return 18;
        }

        if (state.is(Blocks.NETHERRACK)) {
            return 16;
        }

        return 18;
    }
}
