/*
 * Runs one of two release paths on a target chosen at construction. Kind 0 calls the target's own
 * release. Any other kind releases the target's resource if present and then resets pending.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final byte kind;
    public final ReleaseManager.Releasable target;

    public ReleaseRunnable(ReleaseManager.Releasable target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte observationWindowStart = this.kind;
        ReleaseManager.Releasable observationWindowEnd = this.target;
        switch (observationWindowStart) {
            case 0:
                observationWindowEnd.release();
                return;
            default:
                Resource resource = observationWindowEnd.resource;
                if (resource != null) {
                    resource.release();
                }
                // The executor runs only when nothing is pending, and pending is cleared
                // afterwards either way.
                if (observationWindowEnd.pending == null) {
                    observationWindowEnd.executor.execute();
                }
                observationWindowEnd.pending = null;
                return;
        }
    }
}
