/*
 * Wraps a held object in a Runnable whose run() calls e() on it. Mode 0 first checks for null and
 * then does nothing, while any other mode calls e() directly with no null check.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte mode;
    public final androidx.camera.core.e target;

    public ActionRunnable(androidx.camera.core.e target, byte b) {
        this.mode = b;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.camera.core.e target = this.target;
        switch (mode) {
            case 0:
                if (target != null) {
                    target.e();
                    return;
                }
                return;
            default:
                target.e();
                return;
        }
    }
}
