// Stand-in for Fabric API's ServerLivingEntityEvents: only what this mod calls.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
	public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class,
			listeners -> (entity, damageSource) -> {
				for (AfterDeath listener : listeners) { listener.afterDeath(entity, damageSource); }
			});

	private ServerLivingEntityEvents() { }

	@FunctionalInterface
	public interface AfterDeath { void afterDeath(LivingEntity entity, DamageSource damageSource); }
}
