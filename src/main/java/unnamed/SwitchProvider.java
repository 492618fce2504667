/*
 * Returns one value chosen by selector from a fixed table: a new Moshi instance, shared singleton
 * constants, null, a zero Duration, fixed message strings, or the result of a static call. Objects
 * built with new are fresh on every invoke, while the singletons are shared between calls.
 * Selectors above 28, and any negative ones, fall through to the default call.
 */
package unnamed;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.support.ViewUtils;
import com.squareup.moshi.Moshi;
import kotlin.Unit;

public final class SwitchProvider implements NoArgFunction {
    public final byte selector;

    public SwitchProvider(byte selector) {
        this.selector = selector;
    }

    // Each selector value yields a different constant, message or lazily built value.
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // A fresh Moshi from an unconfigured builder is made on every call.
                return new Moshi(new Moshi.Builder());
            case 1:
                return Empty.INSTANCE;
            case 2:
                // Selectors 2, 11 and 12 all return Unit.
                return Unit.INSTANCE;
            case 3:
                // Selector 3 returns null outright.
                return null;
            case 4:
                return new Duration(0L);
            case 5:
                return DefaultResult.INSTANCE;
            case 6:
                return "Migration already completed for triggered actions impression maps. Skipping.";
            case 7:
                // The prefix builder is handed to the call together with the triggered-actions
                // label.
                return bo.app.r.a(LabelProvider.TRIGGERED_ACTIONS, new StringBuilder("Starting migration for key: "));
            case 8:
                return UserJavascriptInterfaceBase.J();
            case 9:
                return "The custom event name cannot be null or contain only whitespaces. Invalid custom event.";
            case 10:
                // The supported code list is read and concatenated at call time, so the message
                // reflects its current contents.
                return "The currencyCode is empty. Expected one of " + Currency.supportedCodes;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return ViewUtils.b();
            case 14:
                return bo.app.b3.a();
            case 15:
                return bo.app.b8.b();
            case 16:
                return bo.app.b9.b();
            case 17:
                return bo.app.bi.d();
            case 18:
                return "JSON Object nested too deep (limit 50). Returning null.";
            case 19:
                return bo.app.c5.a();
            case 20:
                return bo.app.c5.g();
            case 21:
                return bo.app.d3.c();
            case 22:
                return bo.app.d3.a();
            case 23:
                return "Received null or blank geofence Json. Not parsing.";
            case 24:
                return bo.app.f7.c();
            case 25:
                return bo.app.ff.e();
            case 26:
                return "Google Play Services is available.";
            case 27:
                return bo.app.g5.a();
            case 28:
                return bo.app.gd.e();
            // Covers 29 through 127 and every negative selector.
            default:
                return bo.app.h0.b();
        }
    }
}
