/*
 * Starts work described by a context, a UUID and foreground info, and reports completion through a
 * ListenableFuture.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface SessionInitializer {
    com.google.common.util.concurrent.ListenableFuture<Void> create(Context context, UUID uuid, ForegroundInfo foregroundInfo);
}
