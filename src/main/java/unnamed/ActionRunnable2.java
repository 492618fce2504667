/*
 * Wraps one view-update callback as a Runnable so it can be posted and run later. Kind 0 hands the
 * update to onUpdate, and any other kind reports it as finished through onUpdateDone.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {

    public final byte kind;
    public final ViewUpdateDispatcher.Listener listener;
    public final ViewUpdate update;

    public ActionRunnable2(ViewUpdateDispatcher.Listener listener, ViewUpdate update, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.update = update;
    }

    @Override
    public final void run() {
        // Only 0 is matched; every other byte value ends in onUpdateDone.
        switch (this.kind) {
            case 0:
                ViewUpdateDispatcher.Listener updateListener = this.listener;
                ViewUpdate viewUpdate = this.update;
                updateListener.onUpdate(viewUpdate);
                return;
            default:
                this.listener.onUpdateDone(this.update);
                return;
        }
    }
}
