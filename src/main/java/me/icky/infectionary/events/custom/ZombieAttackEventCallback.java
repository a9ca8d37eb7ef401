/*
 * Declares a Fabric event that hands a player and a zombie to its listeners and combines their
 * results into one.
 */
package me.icky.infectionary.events.custom;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

public interface ZombieAttackEventCallback {
    Event<ZombieAttackEventCallback> EVENT = EventFactory.createArrayBacked(
            ZombieAttackEventCallback.class,
            (listeners) -> (player, zombie) -> {
                for (ZombieAttackEventCallback listener : listeners) {
                    InteractionResult result = listener.interact(player, zombie);

                    // The first listener to return anything but PASS wins and later listeners are
                    // skipped; with no listeners registered, or all of them passing, the result is
                    // PASS.
                    if (result != InteractionResult.PASS) {
                        return result;
                    }
                }

                return InteractionResult.PASS;
            });

    InteractionResult interact(Player player, Zombie zombie);
}
