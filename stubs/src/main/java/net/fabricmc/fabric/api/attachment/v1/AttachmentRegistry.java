// Stand-in for Fabric API's AttachmentRegistry: only what this mod calls.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	private AttachmentRegistry() { }

	/**
	 * Nothing is registered here, so a repeated id is not rejected; Fabric API records each type
	 * by id and throws on a duplicate.
	 */
	public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
		Builder<A> builder = new Builder<>();
		consumer.accept(builder);
		return new AttachmentType<>(id, builder.initializer, builder.codec, builder.syncCodec,
				builder.syncPredicate, builder.copyOnDeath);
	}

	public static final class Builder<A> {
		private Supplier<A> initializer;
		private Codec<A> codec;
		private StreamCodec<?, A> syncCodec;
		private AttachmentSyncPredicate syncPredicate;
		private boolean copyOnDeath;

		public Builder<A> initializer(Supplier<A> initializer) {
			this.initializer = initializer;
			return this;
		}

		public Builder<A> persistent(Codec<A> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<A> syncWith(StreamCodec<?, A> codec, AttachmentSyncPredicate predicate) {
			this.syncCodec = codec;
			this.syncPredicate = predicate;
			return this;
		}

		public Builder<A> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}
	}
}
