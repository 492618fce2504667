/*
 * Each method casts value to the single type it expects, so calling a method on a holder of
 * another kind fails with ClassCastException. Most typed constructors fix the tag and reject a
 * null argument through getClass(). The behaviours include posting to a Handler, checking a token,
 * and a compare-and-set state update loop. There is also a pricing URL builder that reads the
 * locale from a nested holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import coil.compose.AsyncImagePainter;

import com.google.android.gms.tasks.OnSuccessListener;

import io.sentry.android.core.SentryAndroidOptions;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Holds a single value; the type tag given at construction decides what the value is
 * and which of the methods below apply to it.
 */
public class MultiTypeHolder implements OnSuccessListener, btb, v0e, db0, df6 {

    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};

    public final Object value;
    public final byte type;

    public MultiTypeHolder(Object value, byte type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Tags 4, 11, 13 and 15 build their own value, and every other tag stores the string
     * "identity". For example, new MultiTypeHolder((byte) 1).toString() returns "identity".
     */
    public MultiTypeHolder(byte type) {
        this.type = type;
        switch (type) {
            case 4:
                value = new AtomicInteger(0);
                return;
            case 11:
                TimeUnit.MINUTES.getClass();
                value = new m8a(kic.h);
                return;
            case 13:
                value = oqe.b(a3d.b);
                return;
            case 15:
                value = jx5.a(Looper.getMainLooper());
                return;
            default:
                value = "identity";
                return;
        }
    }

    public MultiTypeHolder(io3 localeSource) {
        this.type = 26;
        localeSource.getClass();
        this.value = localeSource;
    }

    public MultiTypeHolder(hhb wrapped) {
        this.type = 9;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(ufd tokenSource) {
        this.type = 7;
        tokenSource.getClass();
        this.value = tokenSource;
    }

    public MultiTypeHolder(dzc wrapped) {
        this.type = 19;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(gc0 wrapped) {
        this.type = 23;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(r11 wrapped) {
        this.type = 24;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(j07 wrapped) {
        this.type = 28;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(vad wrapped) {
        this.type = 27;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(kxd wrapped) {
        this.type = 25;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(at6 wrapped) {
        this.type = 8;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(e5b wrapped) {
        this.type = 17;
        wrapped.getClass();
        this.value = wrapped;
    }

    public MultiTypeHolder(v39 loader) {
        this.type = 29;
        loader.getClass();
        this.value = loader;
    }

    // Applies the defaults selected by the mask bits, then delegates to the held v39.
    public static Object loadWithDefaults(MultiTypeHolder holder, String key, String option, int index, ycc callback, int mask) {
        // Bit 2 discards option, and bit 8 chooses a limit of 20 instead of 100. For example, mask
        // 10 drops option and passes 20, while mask 0 keeps option and passes 100.
        if ((mask & 2) != 0) {
            option = null;
        }
        int limit = (mask & 8) != 0 ? 20 : 100;
        // An option for which m7c.K returns true is also sent as null, so only options that fail
        // that test reach j.
        return ((v39) holder.value).j(key, option != null && !m7c.K(option) ? option : null, index, limit, callback);
    }

    @Override
    public String toString() {
        Object current = this.value;
        // Type 0 treats value as a List and reports its size; three items give
        // BannersUpdatedEvent{banner count=3}. Type 1 returns the stored string unchanged.
        switch (this.type) {
            case 0:
                StringBuilder builder = new StringBuilder();
                return builder.append("BannersUpdatedEvent{banner count=").append(((List) current).size()).append('}').toString();
            case 1:
                return (String) current;
            default:
                return super.toString();
        }
    }

    @Override
    public Object c(n1b sheetValue, Float endValue, Float targetValue, mg5 sourceValue, owb restoredValue) {
        float endValueFloat = endValue.floatValue();
        Object result = oqe
                .e(sheetValue, endValueFloat, ee3.f(0.0F, targetValue.floatValue(), 28), (he3) value, sourceValue, restoredValue);
        return result == rt2.COROUTINE_SUSPENDED
                ? result
                : (q10) result;
    }

    public void removeCallback(Runnable runnable) {
        ((Handler) value).removeCallbacks(runnable);
    }

    /**
     * Returns true only for a non-null, non-empty token. The type 7 constructor has already
     * rejected a null ufd.
     */
    public boolean hasValidToken() {
        final String token = ((ufd) value).b();
        return token != null && token.length() > 0;
    }

    public void postDelayed2(Runnable runnable, long delayMillis) {
        ((Handler) value).postDelayed(runnable, delayMillis);
    }

    @Override
    public void onSuccess(Object result) {
        ((pm1) value).resumeWith(result);
    }

    @Override
    public Object b(s8a sink) {
        b2c state = ((AsyncImagePainter) value).g;
        return vv4.a(new a80(state, (byte) 4), sink);
    }

    @Override
    public boolean e() {
        return tcb.d().c(((SentryAndroidOptions) value).getFatalLogger());
    }

    public void ensureInitialized() {
        ((vj2) value).getClass();
    }

    public void updateState(u1c newValue) {
        newValue.getClass();
        b2c state = (b2c) this.value;

        Object prevValue;
        u1c next;
        // This is a compare-and-set retry loop. next starts as the current value, and continue
        // jumps to the while test with next unchanged. state.f(prev, prev) therefore keeps the
        // current value, and the loop stops as soon as f succeeds.
        do {
            prevValue = state.getValue();
            next = (u1c) prevValue;
            // Values of type v7a and the value a3d.b are always replaced by newValue.
            if (!(next instanceof v7a) && !l87.b(next, a3d.b)) {
                if (!(next instanceof pb3)) {
                    // An is4 value is kept as it is.
                    if (next instanceof is4) {
                        continue;
                    }
                    // For js8 and any unlisted type, the method returns after ho9.n or zbc.l
                    // without storing newValue.
                    if (next instanceof js8) {
                        ho9.n("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                        return;
                    }
                    zbc.l();
                    return;
                }
                // Only a newer version replaces the current one.
                if (newValue.a <= ((pb3) next).a) {
                    // For example, if the current a is 5, a newValue with a of 5 or less keeps 5,
                    // while one with 6 falls through and is stored.
                    continue;
                }
            }
            next = newValue;
        } while (!state.f(prevValue, next));
    }

    public u1c getCurrentValue() {
        return (u1c) ((b2c) value).getValue();
    }

    public final String getLocaleTag() {
        // Maps field b of the held io3 through a87.m. buildPricingUrl compares the result with
        // "es".
        return a87.m(((io3) value).b);
    }

    public final String buildPricingUrl(String origin, String coupon) {
        String base = "https://www.pricing-app.example/pricing";
        // value must itself be a MultiTypeHolder holding an io3 (the type 26 constructor);
        // otherwise the nested cast in getLocaleTag fails.
        if (((MultiTypeHolder) value).getLocaleTag().equals("es")) {
            base = "https://www.pricing-app.example/es/app/pricing";
        }

        rr7 params = cg0.j();
        params.add("app=android");

        if (origin != null) {
            // Only origin is checked for emptiness, and an empty origin is left out like null.
            // coupon is added whenever it is non-null.
            if (origin.length() <= 0) {
                origin = null;
            }
            if (origin != null) {
                String originParam = "origin=".concat(origin);
                params.add(originParam);
            }
        }
        if (coupon != null) {
            String couponParam = "coupon=".concat(coupon);
            params.add(couponParam);
        }

        rr7 builtParams = params.j();
        // For example, origin "menu" with no coupon gives the parts app=android and origin=menu,
        // which are joined by "&" and placed after "?" on the base.
        return !builtParams.isEmpty() ? ho9.h(base, "?",
                v52.k0(builtParams, "&", null, null, null, 62)
        ) : base;
    }
}
