/*
 * ReleaseGuard keeps a volatile released flag, so a change made on one thread is seen by others.
 * checkNotReleased calls throwIllegalState with "Already released" once the flag is true.
 */
package unnamed;

public abstract class Releasable {

    public static final class ReleaseGuard extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (this.released) {
                WindowInsetsHandler.throwIllegalState("Already released");
            }
        }
    }
}
