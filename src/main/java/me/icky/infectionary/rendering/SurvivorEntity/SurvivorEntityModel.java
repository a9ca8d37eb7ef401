/*
 * Client model for the survivor. getTexturedModelData lays out six player-shaped boxes on a 64 by
 * 64 texture, and the constructor fetches those same parts by name from the baked root, so the
 * names in both must match. setupAnim runs on each frame from the render state and changes only
 * the right arm's pitch.
 */
package me.icky.infectionary.rendering.SurvivorEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;

/**
 * Humanoid model on a 64 x 64 player-style skin. RandomNpcSpawnModel bakes the same layer.
 */
public class SurvivorEntityModel extends EntityModel<SurvivorEntityRenderState> {
    /**
     * Arm pitch in radians while the main hand holds something; negative swings the arm forward.
     */
    private static final float HOLDING_ARM_PITCH = -0.6f;

    /**
     * Part handles kept for animation; only rightArm is posed in this class.
     */
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public SurvivorEntityModel(ModelPart root) {
        super(root);
        // getChild throws if a name here differs from one in the layer definition.
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition getTexturedModelData() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head is an 8-unit cube that sits wholly above the pivot, from y -8 to 0.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16)
                .addBox(-4.0f, 0.0f, -2.0f, 8.0f, 12.0f, 4.0f), PartPose.ZERO);
        // Pivot x -5 plus a box from -3 to 1 places the arm from x -8 to -4, against the body's
        // side at -4.
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16)
                .addBox(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f), PartPose.offset(-5.0f, 2.0f, 0.0f));
        // The left arm and left leg use the lower half of the 64-tall texture, at v 48, as on a
        // player skin.
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48)
                .addBox(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f), PartPose.offset(5.0f, 2.0f, 0.0f));
        // The legs are pivoted at x of plus or minus 1.9 with 4-wide boxes, so they span -3.9 to
        // 0.1 and -0.1 to 3.9 and overlap slightly at the middle.
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f), PartPose.offset(-1.9f, 12.0f, 0.0f));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 48)
                .addBox(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f), PartPose.offset(1.9f, 12.0f, 0.0f));
        // The 64 by 64 size must match the survivor texture.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(SurvivorEntityRenderState state) {
        // Runs the base setup before the arm pitch is set, so the arm pitch set afterward is the
        // one that stays.
        super.setupAnim(state);
        // Reset each frame, so the arm drops again once the hand is empty.
        rightArm.xRot = state.holdingItem ? HOLDING_ARM_PITCH : 0.0f;
    }
}
