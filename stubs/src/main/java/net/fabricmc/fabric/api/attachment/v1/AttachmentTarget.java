// Stand-in for Fabric API's AttachmentTarget: values live in one weak store keyed by the target object.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public interface AttachmentTarget {
	/**
	 * Values live only in this map: unlike Fabric API, nothing saves them, syncs them or copies
	 * them on death, whatever the type asks.
	 */
	Map<AttachmentTarget, Map<AttachmentType<?>, Object>> STORE = Collections.synchronizedMap(new WeakHashMap<>());

	@SuppressWarnings("unchecked")
	default <A> A getAttached(AttachmentType<A> type) {
		Map<AttachmentType<?>, Object> values = STORE.get(this);
		return values == null ? null : (A) values.get(type);
	}

	default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
		A value = getAttached(type);
		return value != null ? value : defaultValue;
	}

	default <A> A getAttachedOrCreate(AttachmentType<A> type) {
		A value = getAttached(type);
		if (value == null) {
			if (type.initializer() == null) {
				throw new IllegalArgumentException("No initializer for attachment " + type.identifier());
			}
			value = type.initializer().get();
			setAttached(type, value);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	default <A> A setAttached(AttachmentType<A> type, A value) {
		Map<AttachmentType<?>, Object> values = STORE.computeIfAbsent(this, target -> new HashMap<>());
		return (A) (value == null ? values.remove(type) : values.put(type, value));
	}
}
