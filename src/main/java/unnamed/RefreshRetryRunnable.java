/*
 * Retries a camera list refresh, either directly or by first moving to the owner's executor. A
 * posted retry re-creates itself with kind 0 on that executor, where it refreshes only if the
 * owner is still active and its last list still matches the one the retry was made for. Each
 * refresh passes one fewer attempt.
 */
package unnamed;

import java.util.List;

public final class RefreshRetryRunnable implements Runnable {
    // 0 runs the refresh attempt, any other value posts it to the owner's executor.
    public final byte kind;
    public final List expected;
    public final int attemptsLeft;
    public final ViewModelHolder owner;

    public RefreshRetryRunnable(ViewModelHolder viewModelHolder, List list, int i, byte b) {
        this.kind = b;
        this.owner = viewModelHolder;
        this.expected = list;
        this.attemptsLeft = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewModelHolder holder = this.owner;
                List list = this.expected;
                int attemptsLeft = this.attemptsLeft;
                // Refreshes only while the holder is active and its last list still equals the
                // list captured for this retry, so a retry made for an older list does nothing.
                if (holder.active.get() && holder.lastList.equals(list)) {
                    Logger.debug("CameraPresencePrvdr", "Triggering refresh. Attempts left: " + attemptsLeft);
                    CancelHandle<List<CameraIdentifier>> pending = holder.callback;
                    if (pending != null) {
                        // The pending callback is cancelled before the new refresh, so an earlier
                        // result cannot overlap the new attempt.
                        pending.cancel();
                    }
                    // Passes one fewer attempt: 3 left means refresh(2, list).
                    holder.refresh(attemptsLeft - 1, list);
                    return;
                }
                return;
            default:
                ViewModelHolder holder2 = this.owner;
                List list2 = this.expected;
                int attemptsLeft2 = this.attemptsLeft;
                // Posts a kind 0 copy with the same owner, list and count, so the check and
                // refresh run on the executor's thread.
                holder2.executor.execute(new RefreshRetryRunnable(holder2, list2, attemptsLeft2, (byte) 0));
                return;
        }
    }
}
