/*
 * Holds one shared Intent that names the express integrity service bind action and is restricted
 * to a single package.
 */
package unnamed;

import android.content.Intent;

public final class ExpressIntegrityIntents {
    public static final Intent EXPRESS_INTEGRITY_INTENT =
            new Intent("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE").setPackage("com.android.vending");
}
