/*
 * Groups static helpers that throw common exceptions or add a size from a library call to extra
 * counts, alongside a byte-tagged instance that serves several Sentry callback interfaces. The
 * variant chosen at construction decides which branch a and g take; extract and extract_2 ignore
 * it and read a timestamp or response headers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.core.app.FrameMetricsAggregator;

import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzfc;
import com.google.android.recaptcha.internal.zzafa;
import com.google.android.recaptcha.internal.zzagj;

import io.sentry.android.core.AnrV2Integration;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.serialization.UnknownFieldException;

public final class ExceptionHelpers implements io.sentry.util.h.a, io.sentry.android.core.util.a.a_2, io.sentry.android.core.cache.a.a_2.a_3, io.sentry.util.network.c.b {
    public final byte variant;

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so a checked exception escapes without a
        // throws clause; the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static int sizeOfTag3(int size, int tag, int extra) {
        // Adds tag and extra to what zzpv.zzC reports for size; the other size helpers follow the
        // same pattern with their own library call.
        return zzpv.zzC(size) + tag + extra;
    }

    public static int tagSize3(int size, int tag, int extra) {
        return zzfc.zzy(size) + tag + extra;
    }

    public static int tagSize4(int size, int tag, int extra, int extra2) {
        return zzfc.zzy(size) + tag + extra + extra2;
    }

    public static void throwAssertion(Object value) {
        throw new AssertionError(value);
    }

    public static void throwIllegalArgument(int capacity, int suffix, Object message) {
        // Capacity only presizes the builder; the text is message followed by suffix, so message
        // "bad " and suffix 7 give "bad 7".
        throw new IllegalArgumentException(new StringBuilder(capacity).append(message).append(suffix).toString());
    }

    public static void throwIllegalArgumentWith(Object value, String name) {
        throw new IllegalArgumentException(new StringBuilder(name).append(value).toString());
    }

    public static void throwIoException(Object value, String text) {
        try {
            // The IOException is thrown and caught at once so rethrow can pass it on without this
            // method declaring it.
            throw new IOException(new StringBuilder(text).append(value).toString());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void throwLengthTooLarge(int size, int tag) {
        // Size and tag are joined with no separator, so 5 and 3 give "Length too large: 53".
        throw new IllegalArgumentException("Length too large: " + size + tag);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwParameterMismatch(Object prefix, int expected, int found, Object detail) {
        // Reads prefix, detail, expected, then the found count; expected 2 and found 3 end the
        // text with "2 parameters found 3".
        throw new IllegalArgumentException(prefix + "" + detail + expected + " parameters found " + found);
    }

    public static void throwRuntime(String text, Throwable throwable) {
        throw new RuntimeException(text, throwable);
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(ConnectionMessageFormatter.prefixed(index, "An unknown field for index "));
    }

    public static int varintSize4(int size, int tag, int extra, int extra2) {
        return zzafa.zzu(size) + tag + extra + extra2;
    }

    public static int varintSize3(int size, int tag, int extra) {
        return zzada.zzE(size) + tag + extra;
    }

    public static void throwInvalidWireType() throws zzagj {
        throw new zzagj("Protocol message tag had invalid wire type.");
    }

    public static void throwInvalidProtocolMessage(String text) throws zzaeh {
        throw new zzaeh(text);
    }

    public static int decimalLengthPlus(int value, int extra) {
        // Counts decimal characters including a minus sign, so -42 with extra 1 gives 4.
        return String.valueOf(value).length() + extra;
    }

    @Override
    public final Object a(Context context) {
        // Variant 2 uses d0.g; every other variant, including 8, uses d0.h.
        switch (this.variant) {
            case 2:
                return io.sentry.android.core.d0.g(context);
            default:
                return io.sentry.android.core.d0.h(context);
        }
    }

    @Override
    public final Object g() {
        switch (this.variant) {
            case 1:
                return new FrameMetricsAggregator();
            case 4:
                String model = null;
                try {
                    // Keeps the first space-separated word of Build.MODEL; if that fails the
                    // method returns null.
                    model = Build.MODEL.split(" ", -1)[0];
                } catch (Throwable e) {
                    LogLevel level = LogLevel.DEBUG;
                }
                return model;
            default:
                // Seeds one zero counter per reason and category pair; the wrapper fixes the key
                // set while each AtomicLong can still be incremented.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                for (io.sentry.clientreport.e reason : io.sentry.clientreport.e.values()) {
                    for (ReportCategory category : ReportCategory.values()) {
                        concurrentHashMap.put(new io.sentry.clientreport.c(reason.getReason(), category.getCategory()), new AtomicLong(0L));
                    }
                }
                return Collections.unmodifiableMap(concurrentHashMap);
        }
    }

    @Override
    public final Long extract(Object value) {
        return ((AnrV2Integration.a) value).d;
    }

    @Override
    public final LinkedHashMap extract_2(Object value) {
        ResponseSnapshot data = (ResponseSnapshot) value;
        data.getClass();
        return io.sentry.okhttp.h.d(data.headers);
    }

    public ExceptionHelpers(byte variant) {
        this.variant = variant;
    }

    public ExceptionHelpers(io.sentry.okhttp.h source) {
        // The source is not kept; only variant 8 is recorded.
        this.variant = (byte) 8;
    }
}
