package me.icky.infectionary.entity.custom;

import java.util.List;
import java.util.Random;

import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.npc.NpcProfile;
import me.icky.infectionary.npc.NpcProfileManager;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Stationary spawner mob that counts down on the server, then places one SurvivorEntity with a
 * randomly chosen profile at its own position and removes itself.
 */
public class SpawnRandomNpc extends Mob {
    /**
     * Ticks left before spawning; at 20 ticks per second, 200 is 10 seconds.
     */
    private int spawnTimer = 200;

    public SpawnRandomNpc(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /**
     * One health point with zero speed and zero damage keeps the spawner fragile, in place and
     * harmless.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0)
                .add(Attributes.ATTACK_DAMAGE, 0.0);
    }

    @Override
    public void tick() {
        super.tick();
        // Only run the countdown on the server
        if (this.level().isClientSide()) return;
        // Countdown
        spawnTimer--;
        // Timer is over: spawn the NPC and remove this spawner
        if (spawnTimer <= 0) {
            spawnRandomNpc();
            // Runs even when spawnRandomNpc returned early because the pool was empty or the
            // profile was missing, so a spawner fires only once and never retries.
            this.discard(); // Despawns on both client and server
        }
    }

    private void spawnRandomNpc() {

        // Only spawn on a server level
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        // Get the pool of NPCs we can spawn
        List<Identifier> ids = NpcProfileManager.getIds().stream()
                .toList();
        
        // Check if empty
        if (ids.isEmpty()) return;

        // Random selection
        Identifier randomId = ids.get(new Random().nextInt(ids.size()));

        // Get profile
        NpcProfile profile = NpcProfileManager.get(randomId);

        // An id listed by getIds may still have no profile; no NPC spawns then, and the caller
        // still discards the spawner.
        if (profile == null) {
            return;
        }

        // Spawn entity on the server
        SurvivorEntity npc = new SurvivorEntity(ModEntityTypes.SURVIVOR_ENTITY, serverLevel);
        npc.setProfile(profile);
        // The position is set before addFreshEntity, so the NPC enters the world at the spawner's
        // spot.
        npc.setPos(this.getX(), this.getY(), this.getZ());
        serverLevel.addFreshEntity(npc);
    }
}
