/*
 * Methods cast delegate and adapter to whatever role they need, so a method that does not match
 * the constructor used fails with ClassCastException. JSON writes go through delegate as the
 * io.sentry writer and return this for chaining. writeWithAdapter hands this object to the
 * JsonValueSerializer in adapter, which can call the write methods back. Log calls first pass
 * isEnabled, which reads delegate as ScopeOptions, before reaching the ILogger in adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltarel.freepik.R;

import io.sentry.vendor.gson.stream.c;

import java.io.IOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds two objects whose roles depend on the constructor used: view binding parts,
 * a level-filtering logger, a JSON writer with its serializer, or a keyframe holder.
 */
public class LoggerAdapter implements LogSink, ViewBinding, ILogger {
    public Object delegate;
    public Object adapter;

    public LoggerAdapter(Object obj, Object obj2) {
        this.delegate = obj;
        this.adapter = obj2;
    }

    /**
     * Writes the bare literal true or false after the writer's u() and b() calls, which the other
     * non-null value writes also make first.
     */
    public LoggerAdapter writeBoolean(boolean value) throws IOException {
        c writer = (c) this.delegate;
        writer.u();
        writer.b();
        writer.a.write(value ? "true" : "false");
        return this;
    }

    /**
     * Expects the root to be a FrameLayout holding a child with id crownIv; the result keeps the
     * root in delegate and the ImageView in adapter.
     */
    public static LoggerAdapter bind(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(frameLayout, R.id.crownIv);
        if (imageView != null) {
            return new LoggerAdapter(frameLayout, imageView);
        }
        // Reports the missing id by its resource name through WindowInsetsHandler; null is
        // returned only if that call returns.
        WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".concat(frameLayout.getResources().getResourceName(R.id.crownIv)));
        return null;
    }

    /**
     * Ignores the keyframe and returns adapter cast to ResolvedKeyframe; with the byte-29
     * constructor, adapter is null, so the result is null.
     */
    public Object resolve(TextKeyframe keyframe) {
        return (ResolvedKeyframe) this.adapter;
    }

    public LoggerAdapter writeDouble(double d) throws IOException {
        c writer = (c) this.delegate;
        writer.u();
        // Rejects NaN and both infinities unless the writer's f flag is set. For example,
        // writeDouble(1.5) appends 1.5, while writeDouble(NaN) with f false writes nothing.
        if (!writer.f && (Double.isNaN(d) || Double.isInfinite(d))) {
            ByteSwitchConsumer.throwIllegalArgumentWithValue(d, "Numeric values must be finite, but was ");
            return null;
        }
        writer.b();
        writer.a.append(Double.toString(d));
        return this;
    }

    /**
     * Fills the TextKeyframe in delegate in place, so successive calls overwrite the same object.
     */
    public Object buildWithValues(float leftValue, float topValue, Object startBorder, Object originalPoint, float startX, float startY, float controlPoint2Y) {
        TextKeyframe keyframe = (TextKeyframe) this.delegate;
        keyframe.leftValue = leftValue;
        keyframe.topValue = topValue;
        keyframe.startBorder = startBorder;
        keyframe.originalPoint = originalPoint;
        keyframe.startX = startX;
        keyframe.startY = startY;
        keyframe.controlPoint2Y = controlPoint2Y;
        return resolve(keyframe);
    }

    public void setSeparator(String str) {
        c writer = (c) this.delegate;
        // A null or empty string clears d and uses a bare colon; any other string is kept in d,
        // and the colon gains a trailing space.
        if (str == null || str.length() == 0) {
            writer.d = null;
            writer.e = ":";
            return;
        }
        writer.d = str;
        writer.e = ": ";
    }

    public LoggerAdapter writeNullableBoolean(Boolean bool) throws IOException {
        c writer = (c) this.delegate;
        // Null is written through p() instead of a literal, as in writeNumber and writeString.
        if (bool == null) {
            writer.p();
            return this;
        }
        writer.u();
        writer.b();
        writer.a.write(bool.booleanValue() ? "true" : "false");
        return this;
    }

    public LoggerAdapter writeNumber(Number number) throws IOException {
        c writer = (c) this.delegate;
        if (number == null) {
            writer.p();
            return this;
        }
        writer.u();
        String obj = number.toString();
        // Checks the toString() text, so any Number type whose text is NaN or either infinity is
        // rejected when f is false; unlike writeDouble, this throws directly.
        if (!writer.f && (obj.equals("-Infinity") || obj.equals("Infinity") || obj.equals("NaN"))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + number);
        }
        writer.b();
        writer.a.append(obj);
        return this;
    }

    public LoggerAdapter beginObject() throws IOException {
        c writer = (c) this.delegate;
        writer.u();
        writer.b();
        int size = writer.c;
        int[] stack = writer.b;
        // Doubles the stack array when it is full; for example, a 32-slot stack grows to 64 when
        // the 33rd scope opens. Then 3 is pushed as the new scope code, and 123 is the character
        // {.
        if (size == stack.length) {
            stack = Arrays.copyOf(stack, size * 2);
            writer.b = stack;
        }
        int index = writer.c;
        writer.c = index + 1;
        stack[index] = 3;
        writer.a.write(123);
        return this;
    }

    public LoggerAdapter endObject() throws IOException {
        ((c) this.delegate).k('}', 3, 5);
        return this;
    }

    public LoggerAdapter name(String str) throws IOException {
        c writer = (c) this.delegate;
        // Refuses null names and a second name while g already holds one. A stack size of zero
        // means the writer is closed; otherwise the name is stored in g.
        if (str == null) {
            WindowInsetsHandler.throwNullPointer("name == null");
            return null;
        } else if (writer.g != null) {
            BuilderChain.throwIllegalState();
            return null;
        } else if (writer.c != 0) {
            writer.g = str;
            return this;
        } else {
            WindowInsetsHandler.throwIllegalState("JsonWriter is closed.");
            return null;
        }
    }

    public LoggerAdapter writeLong(long value) throws IOException {
        c writer = (c) this.delegate;
        writer.u();
        writer.b();
        writer.a.write(Long.toString(value));
        return this;
    }

    public LoggerAdapter writeString(String str) throws IOException {
        c writer = (c) this.delegate;
        if (str == null) {
            writer.p();
            return this;
        }
        writer.u();
        writer.b();
        writer.r(str);
        return this;
    }

    /**
     * Passes this object, not the raw writer, so the serializer writes through the same chained
     * methods.
     */
    public LoggerAdapter writeWithAdapter(ILogger logger, Object obj) throws IOException {
        ((JsonValueSerializer) this.adapter).serialize(this, logger, obj);
        return this;
    }

    /**
     * Byte 26 gives two empty HashMaps, 29 gives a fresh TextKeyframe with a null adapter, and
     * every other byte gives two ToggleState(true) objects.
     */
    public LoggerAdapter(byte b) {
        int b2 = b;
        switch (b2) {
            case 26:
                this.delegate = new HashMap();
                this.adapter = new HashMap();
                return;
            case 29:
                this.delegate = new TextKeyframe();
                this.adapter = null;
                return;
            default:
                this.delegate = new ToggleState(true);
                this.adapter = new ToggleState(true);
                return;
        }
    }

    public LoggerAdapter(Writer writer, int i) {
        this.delegate = new c(writer);
        this.adapter = new JsonValueSerializer(i, (byte) 0);
    }

    public LoggerAdapter(ViewGroup parent, View view, Object obj) {
        this.delegate = view;
        this.adapter = obj;
    }

    @Override
    public void log(LogLevel2 logLevel, String message, Object... args) {
        ILogger iLogger = (ILogger) adapter;
        // Messages that fail the check never reach the wrapped ILogger; all three log overloads
        // apply this same check.
        if (!isEnabled(logLevel)) {
            return;
        }
        iLogger.log(logLevel, message, args);
    }

    @Override
    public void log(LogLevel2 level2, Throwable throwable, String s, Object... objects) {
        ILogger iLogger = (ILogger) adapter;
        if (!isEnabled(level2)) {
            return;
        }
        iLogger.log(level2, throwable, s, objects);
    }

    @Override
    public boolean isEnabled(LogLevel2 logLevel2) {
        ScopeOptions scopeOptions = (ScopeOptions) delegate;
        LogLevel2 level2 = scopeOptions.getDiagnosticLevel();
        // Enabled only for a non-null level while debug is on and the level's ordinal is at least
        // the diagnostic level's. For example, with the diagnostic level at ordinal 2, ordinals 0
        // and 1 are dropped and 2 and above pass.
        return logLevel2 != null && scopeOptions.isDebug() && logLevel2.ordinal() >= level2.ordinal();
    }

    @Override
    public void log(LogLevel2 level2, String s, Throwable throwable) {
        ILogger iLogger = (ILogger) adapter;
        if (!isEnabled(level2)) {
            return;
        }
        iLogger.log(level2, s, throwable);
    }

    public LoggerAdapter() {}

    public static void syncWebViewCookies(LoggerAdapter provider, WebView webView) {
        try {
            // Expects delegate to be a ConfigProvider whose session is a SessionStore, and adapter
            // to be an AnalyticsTracking. These getClass() calls make a null provider or webView
            // fail before any cookie is set.
            provider.getClass();
            webView.getClass();
            String safeToken = ((SessionStore) ((ConfigProvider) provider.delegate).session).getRefreshToken();
            // A null refresh token becomes an empty cookie value; both cookie values are
            // URL-encoded as UTF-8.
            String encodedToken = URLEncoder.encode(safeToken == null ? "" : safeToken, "UTF-8");
            String refreshCookie = BuilderChain.concat("GR_REFRESH=",
                    URLEncoder.encode(((AnalyticsTracking) provider.adapter).getTrackingValue(), "UTF-8"),
                    "; Domain=.studio.example; Path=/");
            String tokenCookie = BuilderChain.concat("GR_TOKEN=", encodedToken, "; Domain=.studio.example; Path=/");
            CookieManager cookieManager = CookieManager.getInstance();
            // Third-party cookies are enabled for this WebView before both cookies are set for the
            // same domain.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.setCookie(".studio.example", refreshCookie);
            cookieManager.setCookie(".studio.example", tokenCookie);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
