// Stand-in for Fabric API's AttachmentType: the settings an attachment was created with.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Supplier<A> initializer, Codec<A> persistenceCodec,
		StreamCodec<?, A> syncCodec, AttachmentSyncPredicate syncPredicate, boolean copyOnDeath) {
}
