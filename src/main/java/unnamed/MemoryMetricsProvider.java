/*
 * Fills MemoryStats with current heap use, computed as total minus free memory, and marks it
 * valid; onComplete does nothing.
 */
package unnamed;

public final class MemoryMetricsProvider implements PlaybackObserver {
    public final Runtime runtime = Runtime.getRuntime();

    @Override // unnamed.PlaybackObserver
    public final void onResult(MemoryStats stats) {
        stats.usedBytes = this.runtime.totalMemory() - this.runtime.freeMemory();
        stats.valid = true;
    }

    @Override // unnamed.PlaybackObserver
    public final void onComplete() {
    }
}
