/*
 * Defers one of two actions to whatever runs this Runnable, chosen by which constructor was used.
 * The PreCacheHelper constructor sets id 0, and run then passes the helper and flag to
 * PreCacheHelper.c. The fragment constructor sets id 1, and run may disable the fragment's action
 * button.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class PreCacheRunnable implements Runnable {
    public final byte id;
    public final Object target;
    public final boolean enabled;

    public PreCacheRunnable(PreCacheHelper preCacheHelper, boolean enabled) {
        this.id = (byte) 0;
        this.target = preCacheHelper;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        byte b = this.id;
        Object obj = this.target;
        boolean enabled = this.enabled;
        switch (b) {
            case 0:
                PreCacheHelper.c((PreCacheHelper) obj, enabled);
                return;
            default:
                VideoModifierFragment videoModifierFragment = (VideoModifierFragment) obj;
                // Only a false flag acts, by disabling the button; true leaves the button as it is
                // rather than enabling it.
                if (!enabled) {
                    TtiBinding ttiBinding = videoModifierFragment.binding;
                    ttiBinding.actionButton.setEnabled(false);
                    return;
                }
                return;
        }
    }

    public PreCacheRunnable(boolean enabled, VideoModifierFragment videoModifierFragment) {
        this.id = (byte) 1;
        this.enabled = enabled;
        this.target = videoModifierFragment;
    }
}
