// Stand-in for Minecraft's GoalSelector: runs goals by priority, one goal per flag at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		// The game keeps goals in insertion order, unsorted.
		goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
	}

	public void removeAllGoals(Predicate<Goal> filter) {
		for (WrappedGoal wrapped : new ArrayList<>(goals)) {
			if (filter.test(wrapped.getGoal())) {
				if (wrapped.running) stop(wrapped);
				goals.remove(wrapped);
			}
		}
	}

	public List<WrappedGoal> getAvailableGoals() { return goals; }

	/**
	 * Selection runs on each call here; the game reselects only every second tick, and in between
	 * ticks only goals needing every-tick updates.
	 */
	public void tick() {
		for (WrappedGoal wrapped : new ArrayList<>(goals)) {
			if (wrapped.running && !wrapped.getGoal().canContinueToUse()) stop(wrapped);
		}
		for (WrappedGoal wrapped : new ArrayList<>(goals)) {
			if (!wrapped.running && canReplaceAll(wrapped) && wrapped.getGoal().canUse()) {
				for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
					WrappedGoal holder = lockedFlags.get(flag);
					if (holder != null && holder.running) stop(holder);
					lockedFlags.put(flag, wrapped);
				}
				wrapped.running = true;
				wrapped.getGoal().start();
			}
		}
		for (WrappedGoal wrapped : new ArrayList<>(goals)) { if (wrapped.running) wrapped.getGoal().tick(); }
	}

	private boolean canReplaceAll(WrappedGoal wrapped) {
		for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
			WrappedGoal holder = lockedFlags.get(flag);
			if (holder != null && holder.running
					&& (holder.getPriority() <= wrapped.getPriority() || !holder.getGoal().isInterruptable())) {
				return false;
			}
		}
		return true;
	}

	private void stop(WrappedGoal wrapped) {
		wrapped.running = false;
		wrapped.getGoal().stop();
		lockedFlags.values().removeIf(holder -> holder == wrapped);
	}
}
