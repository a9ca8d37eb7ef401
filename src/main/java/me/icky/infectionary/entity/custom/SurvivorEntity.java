/*
 * A pathfinding mob that gives missions from an NPC profile. setProfile stores the profile id and
 * texture id in attachments, and getProfile resolves the id again through NpcProfileManager on
 * each call. On the server, interacting walks each player through the profile's missions. The
 * first click on a mission announces it, queues its messages, gives its items and records the
 * player's kill counts as a baseline. Later clicks check held items and kills made since that
 * baseline; once every check passes, the items are taken, the reward is given and the player moves
 * to the next mission. Queued messages are sent from tick through sayDue.
 */
package me.icky.infectionary.entity.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.icky.infectionary.npc.NpcAttachments;
import me.icky.infectionary.npc.NpcMission;
import me.icky.infectionary.npc.NpcProfile;
import me.icky.infectionary.npc.NpcProfileManager;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Survivor NPC. Its profile id and texture live in attachments, so they are saved and synced.
 * Interacting with it runs its profile's missions.
 */
public class SurvivorEntity extends PathfinderMob {
    /**
     * The profile's missions run one at a time, in order, for each player on their own (by UUID).
     * Not saved: a reloaded survivor starts over.
     */
    private final Map<UUID, Integer> missions = new HashMap<>();
    /**
     * UUIDs of players whose current mission is announced but not yet completed. This set decides
     * whether a click starts a mission or checks it.
     */
    private final Set<UUID> started = new HashSet<>();
    /** Mission messages waiting for their tick. */
    private final List<Line> pending = new ArrayList<>();

    /**
     * The due tick is compared with this survivor's tickCount, and the player is held directly.
     */
    private record Line(int tick, Player player, String text) {
    }

    public SurvivorEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    /**
     * The texture is stored as a string and parsed back into an Identifier in getTexture.
     */
    public void setProfile(NpcProfile profile) {
        this.setAttached(NpcAttachments.NPC_PROFILE_ID, profile.id());
        this.setAttached(NpcAttachments.NPC_TEXTURE_ID, profile.textureId().toString());
        this.setCustomName(profile.displayName());
        this.setCustomNameVisible(true);
    }

    public NpcProfile getProfile() {
        // Returns null when the stored id names no loaded profile; mobInteract treats that the
        // same as having no missions left.
        return NpcProfileManager.getOrNull(this.getAttachedOrCreate(NpcAttachments.NPC_PROFILE_ID));
    }

    public Identifier getTexture() {
        return Identifier.parse(this.getAttachedOrCreate(NpcAttachments.NPC_TEXTURE_ID));
    }

    @Override
    public void tick() {
        super.tick();
        sayDue();
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The client copy only reports success; all mission state changes happen on the server
        // copy.
        if (this.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        NpcProfile profile = getProfile();
        int mission = missions.getOrDefault(player.getUUID(), 0);
        // Example: with two missions, index 2 means both are done.
        if (profile == null || mission >= profile.missions().size()) {
            say(player, "I have nothing more for you.");
            return InteractionResult.SUCCESS;
        }
        NpcMission current = profile.missions().get(mission);
        // Kill counts are keyed by id string and default to an empty map for a player with no
        // counts.
        Map<String, Integer> kills = player.getAttachedOrElse(NpcAttachments.NPC_KILL_COUNTS, Map.of());

        // add returns true only on the first click for this mission, so the announcement runs once
        // per mission per player.
        if (started.add(player.getUUID())) {
            say(player, current.title());
            // One message every message_delay ticks after the title; a delay of 0 says them all now.
            for (int i = 0; i < current.messages().size(); i++) {
                // Example: three messages with a delay of 20 at tickCount 100 are due at ticks
                // 120, 140 and 160.
                pending.add(new Line(tickCount + (i + 1) * current.messageDelay(), player, current.messages().get(i)));
            }
            // With a delay of 0, every queued line is already due, so it goes out right after the
            // title.
            sayDue();
            current.giveItems().forEach(id -> give(player, id, 1));
            // Kills count for this mission from here on.
            player.setAttached(NpcAttachments.NPC_KILL_BASELINES, Map.copyOf(kills));
            return InteractionResult.SUCCESS;
        }

        Map<String, Integer> baselines = player.getAttachedOrElse(NpcAttachments.NPC_KILL_BASELINES, Map.of());
        List<String> missing = new ArrayList<>();
        current.expect().forEach((id, count) -> {
            int held = player.getInventory().countItem(item(id));
            if (held < count) missing.add(id + " " + held + "/" + count);
        });
        current.killTarget().forEach((id, count) -> {
            // Example: 12 kills now against a baseline of 9 counts as 3 toward the target.
            int done = kills.getOrDefault(id, 0) - baselines.getOrDefault(id, 0);
            if (done < count) missing.add(id + " kills " + done + "/" + count);
        });
        if (!missing.isEmpty()) {
            say(player, "Still missing: " + String.join(", ", missing));
            return InteractionResult.SUCCESS;
        }

        // Items are removed only after every check has passed, so a failed check never takes
        // anything.
        current.expect().forEach((id, count) -> take(player.getInventory(), item(id), count));
        current.reward().forEach((id, count) -> give(player, id, count));
        say(player, "Mission complete: " + current.title());
        missions.put(player.getUUID(), mission + 1);
        // Leaving started makes the next click announce the next mission instead of checking this
        // one.
        started.remove(player.getUUID());
        return InteractionResult.SUCCESS;
    }

    /**
     * Sends and drops every line whose tick has come; lines still waiting stay in list order.
     */
    private void sayDue() {
        pending.removeIf(line -> {
            if (line.tick() > tickCount) return false;
            say(line.player(), line.text());
            return true;
        });
    }

    private void say(Player player, String text) {
        player.sendSystemMessage(Component.literal("<" + getName().getString() + "> " + text));
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
    }

    /**
     * What does not fit in the inventory drops at the player.
     */
    private static void give(Player player, String id, int count) {
        ItemStack stack = new ItemStack(item(id), count);
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    /**
     * Shrinks matching slots in slot order until the count is met. Example: needing 5 from stacks
     * of 3 and 4 takes 3, then 2.
     */
    private static void take(Inventory inventory, Item item, int count) {
        for (int i = 0; i < inventory.getContainerSize() && count > 0; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(item)) {
                int taken = Math.min(count, stack.getCount());
                stack.shrink(taken);
                count -= taken;
            }
        }
    }
}
