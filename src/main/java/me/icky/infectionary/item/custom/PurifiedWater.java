package me.icky.infectionary.item.custom;

import net.minecraft.world.item.ItemUseAnimation;

/**
 * The mod's drink for thirst: a held drink that restores 30 thirst and hands back a glass bottle.
 */
public class PurifiedWater extends StatConsumableItem {
    public PurifiedWater(Properties pProperties) {
        super(pProperties, 0, 30, 0, 0, true, ItemUseAnimation.DRINK);
    }
}
