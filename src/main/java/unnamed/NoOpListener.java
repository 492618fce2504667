/*
 * A TrackListener that does nothing: every callback is ignored, both load methods return null, and
 * EMPTY serves as a shared instance.
 */
package unnamed;

import java.util.List;

public final class NoOpListener implements TrackListener {
    public static final NoOpListener EMPTY = new NoOpListener();

    @Override // unnamed.TrackListener
    public final void close() {
    }

    @Override // unnamed.TrackListener
    public final List<MemoryStats> loadItems(TrackQuery trackQuery) {
        // Null, not an empty list, is returned here and in loadItemsFor, so callers must check for
        // null before iterating.
        return null;
    }

    @Override // unnamed.TrackListener
    public final List<MemoryStats> loadItemsFor(String str) {
        return null;
    }

    @Override // unnamed.TrackListener
    public final void onAdd(TrackItem trackItem) {
    }

    @Override // unnamed.TrackListener
    public final void onKey(String str) {
    }

    @Override // unnamed.TrackListener
    public final void onRemove(TrackItem trackItem) {
    }

    @Override // unnamed.TrackListener
    public final void setListener(CallHolder callHolder) {
    }
}
