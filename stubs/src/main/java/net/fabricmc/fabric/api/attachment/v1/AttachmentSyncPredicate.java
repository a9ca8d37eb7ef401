// Stand-in for Fabric API's AttachmentSyncPredicate: nothing is synced here, it is only kept.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
	static AttachmentSyncPredicate all() {
		return new AttachmentSyncPredicate() {
		};
	}
}
