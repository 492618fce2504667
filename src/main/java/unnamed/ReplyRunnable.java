/*
 * Makes one of two calls on a Callback3 when run. The constructor that takes a MediaFormat sets
 * mode 0, which gives the callback a new BundleFactory of kind 11. The one-argument constructor
 * sets mode 1, which calls onComplete.
 */
package unnamed;

import android.media.MediaFormat;

public final class ReplyRunnable implements Runnable {
    public final Callback3 callback;
    public final byte mode;

    /**
     * The MediaFormat argument only selects this constructor; it is not stored.
     */
    public ReplyRunnable(Callback3 callback, MediaFormat mediaFormat) {
        this.mode = 0;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                BundleFactory bundleFactory = new BundleFactory((byte) 11);
                this.callback.onBundle(bundleFactory);
                return;
            default:
                this.callback.onComplete();
                return;
        }
    }

    public ReplyRunnable(Callback3 callback) {
        this.mode = 1;
        this.callback = callback;
    }
}
