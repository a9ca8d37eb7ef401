// Stand-in for Minecraft's Mob: goals, target, navigation, melee hits and player interaction.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private static final Holder<DamageType> MOB_ATTACK = Holder.direct(new DamageType("mob", 0.1F));

	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation(this);
	private final LookControl lookControl = new LookControl();
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.isClientSide()) { registerGoals(); }
	}

	protected void registerGoals() { }

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	@Override
	public void tick() {
		super.tick();
		if (!isRemoved() && level() instanceof ServerLevel) {
			targetSelector.tick();
			goalSelector.tick();
		}
	}

	public LivingEntity getTarget() { return target; }

	public void setTarget(LivingEntity target) { this.target = target; }

	public PathNavigation getNavigation() { return navigation; }

	public LookControl getLookControl() { return lookControl; }

	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// Only the attack damage attribute counts here: no enchantment bonus, knockback or fire,
		// unlike the game.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		return target.hurtServer(level, new DamageSource(MOB_ATTACK, this), damage);
	}

	/**
	 * The game handles leashes and spawn eggs before mobInteract; here every interaction goes
	 * straight to it.
	 */
	public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }

	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
