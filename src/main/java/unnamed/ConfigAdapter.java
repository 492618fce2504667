/*
 * Gathers many small callbacks in one class: one instance can act as a transfer function,
 * collection factory, insets listener, decoder and text listener, gain fade provider, DRM session
 * reference and consumer. The byte given to the constructor picks the branch taken in transform
 * and createCollection. Most interface methods hand their argument to a static method of the
 * matching library type and return its result. The static helpers join strings with StringBuilder,
 * throw exceptions whose messages are built the same way, or cast and read platform values.
 */
package unnamed;

import android.credentials.GetCredentialResponse;
import android.graphics.Insets;
import android.opengl.EGL15;
import android.opengl.EGLSync;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.transformer.DefaultDecoderFactory;

import com.daltarel.freepik.features.community.presentation.ui.CommunityActivity;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.revenuecat.purchases.LogLevel;

import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigAdapter implements CmcdConfiguration.Factory, InsetsListener, CollectionFactory, TransferFunction, DefaultDecoderFactory.Listener, DefaultGainProvider.FadeProvider, TextOutput, Consumer3, DrmSessionManager.DrmSessionReference {
    /**
     * Fixed at construction: 7 selects the inline curve in transform and 15 selects a
     * ConcurrentHashMap in createCollection; any other value takes the default branch of each.
     */
    public final byte switching_field;

    public ConfigAdapter(byte b) {
        this.switching_field = b;
    }

    public static int getTopInset(Insets prefs) {
        return prefs.top;
    }

    public static Provider2 createPager(PagerHost launcher, PagerFactory factory, int i) {
        return ScopedProvider.of(new PagerFactory.Binding<>(launcher, factory, i));
    }

    public static GetCredentialResponse toCredentialResponse(Object obj) {
        // Unchecked cast: any object of another type throws ClassCastException, while null passes
        // through as null.
        return (GetCredentialResponse) obj;
    }

    public static EGLSync noSyncHandle() {
        return EGL15.EGL_NO_SYNC;
    }

    public static String appendLevelName(LogLevel logLevel, StringBuilder sb) {
        // Appends the enum constant's name and returns the builder's whole content, so text
        // already in sb stays in front.
        sb.append(logLevel.name());
        return sb.toString();
    }

    public static String concatWith(Object obj, String str) {
        // str comes first and obj after it, e.g. concatWith(5, "n=") gives "n=5"; a null obj is
        // appended as "null".
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendIntegerAndString(StringBuilder sb, Integer num, String str) {
        // The builder is changed in place and its full content returned; a null num is appended as
        // "null".
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder buildMessage(int i, String str, String str2, String str3, String str4) {
        // Parts come out in the order str, i, str2, str3, str4, e.g. (3, "a", "b", "c", "d") gives
        // "a3bcd".
        return new StringBuilder(str).append(i).append(str2).append(str3).append(str4);
    }

    public static StringBuilder buildBoolMessage(String str, String str2, String str3, boolean z, boolean z2) {
        // Order is str, z, str2, z2, str3, so ("x=", ",y=", ".", true, false) gives
        // "x=true,y=false.".
        return new StringBuilder(str).append(z).append(str2).append(z2).append(str3);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIndexOutOfBounds(int i, int i2, Object obj, String str) {
        // Message order is str, i, obj, i2, e.g. (4, 2, " of ", "Index ") reads "Index 4 of 2".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).toString());
    }

    public static void throwIllegalState(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString().toString());
    }

    public static void throwIllegalStateWith(Object obj, String str, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    /**
     * The caller's builder is changed before the throw, so sb still holds the appended text if the
     * caller keeps it.
     */
    public static void throwIllegalStateFrom(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public float getGainFactorAt(long j, long j2) {
        // Passes both positions to a static helper of DefaultGainProvider and returns its float
        // unchanged.
        return DefaultGainProvider.d(j, j2);
    }

    @Override
    public double transform(double d) {
        switch (this.switching_field) {
            case 7: {
                // Sign-preserving sRGB decoding curve
                double magnitude;
                // The curve works on the magnitude and copySign restores the sign, making it odd:
                // d = -0.5 gives magnitude 0.5, above the 0.04045 threshold, pow(0.5261, 2.4) ≈
                // 0.214, returned as -0.214.
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // Below the threshold the linear segment applies instead, e.g. d = 0.02 gives 0.02
                // × 0.0774 ≈ 0.00155.
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) : magnitude * 0.07739938080495357, d);
            }
            default: {
                float[] reference = ColorSpaces.REFERENCE;
                // Every variant other than 7 uses the shared ColorSpaces parameter set instead of
                // the inline curve.
                return ColorSpaces.applyTransfer(ColorSpaces.TRANSFER_PARAMETERS, d);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // The argument is cast to Throwable, so passing any other type throws ClassCastException.
        DisplayCallbacksImpl.b((Throwable) obj);
    }

    @Override
    public void onCodecInitialized(String str, List list) {
        DefaultDecoderFactory.Builder.a(str, list);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }

    @Override
    public CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.a(mediaItem);
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets) {
        int screenMode = CommunityActivity.screenMode;
        // Throws NullPointerException on a null view before any padding is touched.
        view.getClass();
        int top = windowInsets.impl.getInsets(519).top;
        // Sets rather than adds the top padding, so repeated inset dispatches do not pile up;
        // left, right and bottom keep their current values.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets;
    }

    @Override
    public Object createCollection() {
        // Each call returns a new, empty collection: variant 15 gives a ConcurrentHashMap, every
        // other variant a TreeSet.
        switch (this.switching_field) {
            case 15:
                return new ConcurrentHashMap<>();
            default:
                return new TreeSet<>();
        }
    }

    @Override
    public void release() {
        // Calls a static method on DrmSessionManager.DrmSessionReference; this object holds no
        // session state of its own.
        DrmSessionManager.DrmSessionReference.b();
    }
}
