/*
 * Common entry point that Fabric calls once the mod loads, on both client and server. onInitialize
 * runs the static initialize method of each feature class one after another: items, events,
 * spawns, effects, sounds, survival stats, NPCs, commands and more.
 */
package me.icky.infectionary;

import java.util.Random;

import me.icky.infectionary.command.NpcCommands;
import me.icky.infectionary.command.StarterCommand;
import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.events.ModEvents;
import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.feature.Thirst;
import me.icky.infectionary.item.ModItemGroups;
import me.icky.infectionary.item.ModItems;
import me.icky.infectionary.npc.NpcAttachments;
import me.icky.infectionary.npc.NpcKillTracking;
import me.icky.infectionary.npc.NpcProfileManager;
import me.icky.infectionary.sound.ModSounds;
import me.icky.infectionary.util.ModAttachments;
import me.icky.infectionary.util.ModDamageTypes;
import me.icky.infectionary.util.ModLootTable;
import me.icky.infectionary.util.ModPlayerStatsOverlay;
import me.icky.infectionary.util.ModSpawns;
import me.icky.infectionary.ztypes.ZTypesManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mod implements ModInitializer {
	public static final String MOD_ID = "infectionary";
	/**
	 * MOD_ID also names this logger, so the mod's log lines carry that name.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * One shared generator with no fixed seed; every caller of Mod.RANDOM draws from the same
	 * interleaved sequence.
	 */
	public static final Random RANDOM = new Random();

	@Override
	public void onInitialize() {
		// The calls run strictly in this sequence. Nothing here records which of them rely on
		// earlier ones, so check the dependencies before reordering.
		ModItems.initialize();
		ModItemGroups.initialize();
		ModEvents.initialize();
		ModSpawns.initialize();
		ModEffects.initialize();
		ModDamageTypes.initialize();
		ModSounds.initialize();
		Stamina.initialize();
		Thirst.initialize();
		ModPlayerStatsOverlay.initialize();
		ModLootTable.initialize();
		NpcAttachments.initialize();
		ModEntityTypes.initialize();
		NpcCommands.initialize();
		StarterCommand.initialize();
		NpcProfileManager.initialize();
		NpcKillTracking.initialize();
		ModAttachments.initialize();
		ZTypesManager.initialize();
	}
}
