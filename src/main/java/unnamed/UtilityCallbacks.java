/*
 * Implements many unrelated single-method interfaces in one class. The byte kind changes behavior
 * only in accept, create and transform; every other interface method ignores kind and delegates to
 * a library or helper call, and map always returns null. The static methods are separate helpers
 * for building strings, writing a list size to a Parcel, updating nodes and throwing
 * IllegalStateException.
 */
package unnamed;

import android.credentials.GetCredentialResponse;
import android.graphics.Insets;
import android.os.Parcel;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.ExternalLoader;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.transformer.DefaultDecoderFactory;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.revenuecat.purchases.LogLevel;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class UtilityCallbacks implements DoubleTransform, ExternalLoader, RunAction, Transformer2, DebugViewProvider,
        DefaultDecoderFactory.Listener, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        DefaultGainProvider.FadeProvider, NullableMapper, ObjectConsumer {
    public final byte kind;

    public UtilityCallbacks(byte kind) {
        this.kind = kind;
    }

    public static int topInset(Insets insets) {
        return insets.top;
    }

    public static GetCredentialResponse asCredentialResponse(Object o) {
        return (GetCredentialResponse) o;
    }

    /**
     * Appends the level's enum name and returns everything the builder holds, not just the name.
     */
    public static String appendLevelName(LogLevel level, StringBuilder builder) {
        builder.append(level.name());
        return builder.toString();
    }

    public static String prefixed(Object o, String prefix) {
        return new StringBuilder(prefix).append(o).toString();
    }

    /**
     * The flag sits between prefix and suffix: "a=", ";" and true give "a=true;".
     */
    public static String joinWithFlag(String prefix, String suffix, boolean flag) {
        return new StringBuilder(prefix).append(flag).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder; the returned string also includes any text the builder already
     * held.
     */
    public static String appendAll(StringBuilder builder, String prefix, int value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The size is written first so a reader knows how many elements follow; the caller must then
     * write each element from the returned iterator.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * update runs before finish, and the two calls may receive different scopes.
     */
    public static void updateAndFinish(int value, NodeScope scope, NodeValue nodeValue, NodeScope finishedScope) {
        NodeOps.update(scope, nodeValue, value);
        NodeOps.finish(finishedScope);
    }

    public static void appendColor(long color, String suffix, StringBuilder builder) {
        builder.append((Object) ColorValue.toDisplayString(color));
        builder.append(suffix);
    }

    public static void throwIllegalState(Object o, String prefix, Object o1) {
        String message = new StringBuilder(prefix).append(o).append(o1).toString();
        // Always throws; the message is prefix, then o, then o1, each as a string.
        throw new IllegalStateException(message.toString());
    }

    @Override
    public void accept(Object obj) {
        // Kind 22 treats the argument as a DRM event dispatcher; every other kind treats it as a
        // Throwable.
        switch (this.kind) {
            case 22:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            default:
                DisplayCallbacksImpl.b((Throwable) obj);
                return;
        }
    }

    @Override
    public Object map(Object obj) {
        return null;
    }

    @Override
    public Object create() {
        // Kind 7 gives a ConcurrentHashMap, kind 8 a LinkedHashSet and any other kind an
        // ObjectSet, with a new instance on every call.
        switch (this.kind) {
            case 7:
                return new ConcurrentHashMap<>();
            case 8:
                return new LinkedHashSet<>();
            default:
                return new ObjectSet<>();
        }
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugViewProvider.a(i, i2);
    }

    @Override
    public float getGainFactorAt(long j, long j2) {
        return DefaultGainProvider.c(j, j2);
    }

    @Override
    public double transform(double d) {
        switch (this.kind) {
            case 2: {
                // sRGB-style transfer curve applied to the magnitude, sign kept
                double magnitude;
                // Magnitudes from 0.04045 up follow the power curve and smaller ones the linear
                // segment. d = 0.02 gives 0.02 × 0.07739938 ≈ 0.00155, and d = -0.5 gives
                // -(0.52606635)^2.4 ≈ -0.214, with the sign restored by copySign.
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, d);
            }
            default: {
                // Any kind other than 2 evaluates TransferCurves with its defaultParams.
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.evaluate(TransferCurves.defaultParams, d);
            }
        }
    }

    @Override
    public ListenableFuture load(ExternalLoader.LoadRequest loadRequest) {
        return CompositionPlayer.z0(loadRequest);
    }

    @Override
    public void onCodecInitialized(String str, List list) {
        DefaultDecoderFactory.Builder.a(str, list);
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.k();
    }
}
