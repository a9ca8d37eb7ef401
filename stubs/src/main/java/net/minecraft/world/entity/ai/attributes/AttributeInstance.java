// Stand-in for Minecraft's AttributeInstance: a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
	private double baseValue;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

	public void setBaseValue(double baseValue) { this.baseValue = baseValue; }

	/**
	 * A repeated id silently replaces here; the game throws.
	 */
	public void addTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

	public void removeModifier(Identifier id) { modifiers.remove(id); }

	/**
	 * Unlike the game, the total is never clamped to the attribute's range.
	 */
	public double getValue() {
		double value = baseValue;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADD_VALUE) value += m.amount();
		}
		double total = value;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) total += value * m.amount();
		}
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) total *= 1 + m.amount();
		}
		return total;
	}
}
