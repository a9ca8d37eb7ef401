/*
 * Immutable mission definition read from NPC profile JSON, with each snake_case key mapped onto a
 * record component through SerializedName.
 */
package me.icky.infectionary.npc;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public record NpcMission(
        @SerializedName("title") String title,
        @SerializedName("messages") List<String> messages,
        @SerializedName("message_delay") int messageDelay,
        @SerializedName("give_items") List<String> giveItems,
        @SerializedName("expect") Map<String, Integer> expect,
        @SerializedName("reward") Map<String, Integer> reward,
        @SerializedName("kill_target") Map<String, Integer> killTarget
) {
    /**
     * Each null collection becomes an empty one and every other one becomes an unmodifiable copy,
     * so a mission without kill_target still yields an empty map; a null element inside any of
     * them makes copyOf throw.
     */
    public NpcMission {
        messages = messages == null ? List.of() : List.copyOf(messages);
        giveItems = giveItems == null ? List.of() : List.copyOf(giveItems);
        expect = expect == null ? Map.of() : Map.copyOf(expect);
        reward = reward == null ? Map.of() : Map.copyOf(reward);
        killTarget = killTarget == null ? Map.of() : Map.copyOf(killTarget);
    }
}
