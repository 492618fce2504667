/*
 * Produces one of a set of values chosen by a byte code, as a no-argument function: a random
 * integer, a layout defaults singleton, a UI dispatcher bound to the main-thread Choreographer,
 * Braze in-app message preparer results, or fixed log and banner text. The chosen branch runs
 * again on every invoke, so code 0 draws a new number each time and code 3 builds a new dispatcher
 * each time. Codes outside 0 to 28 fall to the last message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

public final class BrazeMessages2 implements NoArgFunction {
    public final byte type;

    public BrazeMessages2(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // getClass throws if the companion is null; its result is not used.
                RandomSource.Default.getClass();
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647; the bound plus the offset is exactly 2^31, so the sum never
                // overflows and never falls below 65536.
                return RandomSource.defaultRandom.nextInt(2147418112) + 65536;
            case 1:
                PaddingSpec padding = PaddingDefaults.defaultPadding;
                return LayoutDefaults.INSTANCE;
            case 2:
                // The throw null makes sure this branch cannot return a value, even if the report
                // call returns.
                VectorCacheLocals.reportMissingLocal("LocalImageVectorCache");
                throw null;
            case 3:
                Object companion = UiDispatcher.companion;
                Choreographer choreographer;
                // The Choreographer is taken on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    CoroutineDispatcherRef dispatcher = DispatcherDefaults.defaultDispatcher;
                    // Choreographer.getInstance gives the instance for the calling thread's
                    // looper, so off the main thread the caller blocks until a lookup run on the
                    // main dispatcher hands back the main thread's Choreographer.
                    choreographer = BlockingRunner.runBlocking(MainDispatcherHolder.dispatcher, new UiDispatcher.ChoreographerLookup(2, null));
                }
                // The handler is always bound to the main looper, whichever thread builds the
                // dispatcher.
                Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
                UiDispatcher uiDispatcher = new UiDispatcher(choreographer, handler);
                // plus joins the dispatcher and its own frame clock into one combined value, so
                // callers receive both together.
                return uiDispatcher.plus(uiDispatcher.frameClock);
            case 4:
                return BackgroundInAppMessagePreparer.o();
            case 5:
                return BackgroundInAppMessagePreparer.q();
            case 6:
                return "Caught exception creating Banner Json.";
            case 7:
                return "Migration for Banners impression map completed successfully.";
            case 8:
                return null;
            case 9:
                return "Enqueuing push story page click to delayed init provider";
            case 10:
                return "No campaign Id associated with this notification (this is expected for test sends). Not logging push notification action clicked.";
            case 11:
                return "Log purchase input was invalid. Not logging in-app purchase to Braze.";
            case 12:
                return "Setting the image loader deny network downloads to true";
            case 13:
                return "Failed to retrieve the current user.";
            case 14:
                return "Failed to request Content Cards refresh from the cache.";
            case 15:
                return "Failed to subscribe to BrazeUserChangeEvent.";
            case 16:
                return "Failed to perform initial Braze singleton setup.";
            case 17:
                // Codes 17, 21 and 22 return rows of an asterisk-bordered banner, not messages;
                // the order in which they are shown is up to the caller.
                return "***************************************************************************************";
            case 18:
                return "Automatic Firebase Cloud Messaging registration not enabled in configuration. Braze will not register for Firebase Cloud Messaging.";
            case 19:
                return "Failed to setup pre SDK tasks";
            case 20:
                return "Failed to startup user dependency manager.";
            case 21:
                return "**                                                                                   **";
            case 22:
                return "**                                        See                                        **";
            case 23:
                return "Content Cards is not enabled, skipping API call to refresh";
            case 24:
                return "Failed to subscribe to Content Cards updates.";
            case 25:
                return "requestImmediateDataFlush() called";
            case 26:
                return "Delayed initialization mode is enabled. Actions will not be performed on the SDK.";
            case 27:
                return "SDK is disabled. Actions will not be performed on the SDK.";
            case 28:
                return "Braze network requests already being mocked. Note that events dispatched in this mode are dropped.";
            default:
                // Negative and out-of-range codes end here as well.
                return "DelayedInitializationProvider was null. Returning delayed initialization as disabled.";
        }
    }
}
