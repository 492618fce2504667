/*
 * Supplies one value per kind code when invoked: fixed message strings, results of static helpers
 * on Braze UI classes, CrashlyticsWorkers and other classes, a color scheme, null, or an exception
 * for a missing local. The class keeps no state besides the kind, so each call re-runs its branch.
 */
package unnamed;

import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

public final class MixedValueSupplier implements Producer {
    /**
     * Fixed at construction. Values 0 to 28 each pick a branch, and any other value, negatives
     * included, falls to the default.
     */
    public final byte kind;

    public MixedValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Message strings are returned as the supplied value, unchanged.
                return "Invalid subscription group ID: subscription group ID is required to be non-null and non-empty. Not removing user from subscription group.";
            case 1:
                return BrazeWebViewClient.g();
            case 2:
                return BrazeWebViewClient.a();
            case 3:
                return "Failed to mark card indicator as highlighted.";
            case 4:
                return "Card ID cannot be null";
            case 5:
                // colorScheme is called anew with the same constant arguments on every invoke.
                return ColorSchemeFactory.colorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 6:
                // Kind 6 supplies null, so callers must accept a null result.
                return null;
            case 7:
                // Kinds 7 to 13 never return a value: each reports the named local as not provided
                // through a helper, and throw null only runs if that helper returns.
                ConfigKeys.throwNoLocalProvided("LocalWindowInfo");
                throw null;
            case 8:
                ConfigKeys.throwNoLocalProvided("LocalAutofillTree");
                throw null;
            case 9:
                ConfigKeys.throwNoLocalProvided("LocalClipboard");
                throw null;
            case 10:
                ConfigKeys.throwNoLocalProvided("LocalDensity");
                throw null;
            case 11:
                ConfigKeys.throwNoLocalProvided("LocalHapticFeedback");
                throw null;
            case 12:
                ConfigKeys.throwNoLocalProvided("LocalProvidableLocaleList");
                throw null;
            case 13:
                ConfigKeys.throwNoLocalProvided("LocalTextToolbar");
                throw null;
            case 14:
                return "Failed to migrate content cards storage to DataStore.";
            case 15:
                return "Failed to migrate content cards metadata to DataStore.";
            // From here most kinds defer entirely to static methods on other classes and return
            // whatever those return.
            case 16:
                return ContentCardsFragment.O();
            case 17:
                return ContentCardsFragment.M();
            case 18:
                return CrashlyticsWorkers.Companion.b();
            case 19:
                return FeatureFlagKey.message();
            case 20:
                return DataStoreBase.message();
            case 21:
                return "Clearing all data in file.";
            case 22:
                return DefaultInAppMessageHtmlViewFactory.a();
            case 23:
                return DefaultInAppMessageSlideupViewFactory.a();
            case 24:
                return DefaultInAppMessageViewLifecycleListener.j();
            case 25:
                return DefaultInAppMessageViewLifecycleListener.f();
            case 26:
                return DefaultInAppMessageViewLifecycleListener.b();
            case 27:
                return DefaultInAppMessageViewWrapper.v();
            case 28:
                return DefaultInAppMessageViewWrapper.s();
            // The default branch covers kind 29 as well as any out-of-range code.
            default:
                return DefaultInAppMessageViewWrapper.r();
        }
    }
}
