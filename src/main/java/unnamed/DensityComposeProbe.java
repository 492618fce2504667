/*
 * Function0 whose result depends on kind: kind 0 returns the display density as a Float, and any
 * other kind returns a Boolean telling whether the Compose view class can be loaded, logging the
 * failure through the owner's logger when it cannot.
 */
package unnamed;

import android.util.DisplayMetrics;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function0;

public final class DensityComposeProbe implements Function0 {

    public final byte kind;
    public final DeviceInfoProvider owner;

    public DensityComposeProbe(DeviceInfoProvider owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((DisplayMetrics) this.owner.displayMetrics.getValue()).density);
            default:
                try {
                    // Reading the static field fails when Compose is not on the classpath
                    Class<?> composeViewClass = AndroidComposeView.S0;
                    return true;
                } catch (Throwable e) {
                    // Catching Throwable also covers class-loading errors, which are not
                    // Exceptions.
                    HashCombiner2.logError("Compose not available: ", e, '.', this.owner.options.logger);
                    return false;
                }
        }
    }
}
