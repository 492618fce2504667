/*
 * Wraps one of two calls on a DeferrableSurface in a Runnable, chosen by the stored byte.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceRunnable implements Runnable {
    // Selects which surface action run() performs
    public final byte variant;
    public final DeferrableSurface surface;

    public DeferrableSurfaceRunnable(DeferrableSurface deferrableSurface, byte b) {
        this.variant = b;
        this.surface = deferrableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        DeferrableSurface deferrableSurface = this.surface;
        switch (i) {
            case 0:
                deferrableSurface.a();
                return;
            // Variant 0 calls a(); every other value, not only 1, falls through to b().
            default:
                deferrableSurface.b();
                return;
        }
    }
}
