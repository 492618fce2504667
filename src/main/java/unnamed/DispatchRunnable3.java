/*
 * Runs one of two ThemeLoader operations on its owner: opId 0 calls load, and any other value
 * calls reload.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final byte opId;
    public final ThemeLoader owner;

    public DispatchRunnable3(ThemeLoader owner, byte opId) {
        this.opId = opId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.opId) {
            case 0:
                ThemeLoader.load(this.owner);
                return;
            default:
                ThemeLoader.reload(this.owner);
                return;
        }
    }
}
