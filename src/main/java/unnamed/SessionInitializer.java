package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * Builds a future-backed result from a context, a UUID and foreground info.
 */
public interface SessionInitializer {
    CallbackToFutureAdapter.ListenableFutureResult create(Context context, UUID uuid, ForegroundInfo foregroundInfo);
}
