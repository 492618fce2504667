/*
 * Holds a set of interface callbacks and static helpers. The byte chosen at construction picks
 * which variant each interface method runs. The interfaces cover consumers, suppliers, a gain
 * curve, a value transfer curve, window-inset padding and a metadata hook. The static helpers
 * build strings in a fixed order, throw exceptions with built messages, or put two entries into a
 * map. No state is shared between calls beyond that final byte.
 */
package unnamed;

import android.credentials.CreateCredentialResponse;
import android.opengl.EGL15;
import android.opengl.EGLSync;
import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.daltarel.freepik.features.community.presentation.ui.CommunityActivity;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public final class MiscHelpers implements DoubleTransform, WindowInsetsListener, ValueSupplier, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider, MetadataOutput, ValueHandler {
    /**
     * Fixed at construction and read by each switching method. One instance therefore always
     * answers with the same variant.
     */
    public final byte switching_field;

    public MiscHelpers(byte b) {
        this.switching_field = b;
    }

    /**
     * Builds a ServiceFactory from the component and index i and passes it to ProviderCache.of.
     * That call returns the cached provider.
     */
    public static ScopedProvider newPagingFlow(ApplicationComponent applicationComponent, int i) {
        return ProviderCache.of(new ApplicationComponent.ServiceFactory<>(applicationComponent, i));
    }

    /**
     * An unchecked cast. Any other object type throws ClassCastException here.
     */
    public static CreateCredentialResponse asCredentialResponse(Object obj) {
        return (CreateCredentialResponse) obj;
    }

    public static EGLSync noSync() {
        return EGL15.EGL_NO_SYNC;
    }

    /**
     * Appends in the order str, i, str2, i2. For example, (3, 7, "a", "b") gives "a3b7".
     */
    public static String buildIndexedString(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String buildStringWith(String str, CreationView creationView, String str2) {
        return new StringBuilder(str).append(creationView).append(str2).toString();
    }

    /**
     * Returns the builder without calling toString, so the caller can keep appending. For example,
     * (2, "n=", "a", "b", "c") holds "n=2abc".
     */
    public static StringBuilder startStringBuilder(int size, String prefix, String a, String b, String c) {
        return new StringBuilder(prefix).append(size).append(a).append(b).append(c);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is prefix, index, post, size. For example, ("Index ", 5, ", size ", 3) gives
     * "Index 5, size 3".
     */
    public static void throwIndexOutOfBounds(int index, int size, Object post, String prefix) {
        String msg = new StringBuilder(prefix).append(index).append(post).append(size).toString();
        throw new IndexOutOfBoundsException(msg);
    }

    /**
     * Both ints are boxed to Integer. If key1 equals key2, the second put overwrites value1.
     */
    public static void putPair(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /**
     * The append order differs from the parameter order: a, b, then the Integer, then c. A null
     * Integer appends "null".
     */
    public static void appendAll(Integer i, String a, String b, String c, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(i);
        sb.append(c);
    }

    public static void throwIllegalState(String msg, Object a, Object post, Object c) {
        throw new IllegalStateException(new StringBuilder(msg).append(a).append(post).append(c).toString());
    }

    /**
     * The list is appended first, using its toString, then msg, then the boolean, then annotation.
     */
    public static void appendListInfo(String msg, String annotation, StringBuilder sb, List list, boolean bool) {
        sb.append(list);
        sb.append(msg);
        sb.append(bool);
        sb.append(annotation);
    }

    @Override
    public final void accept(Object obj) {
        // Byte 20 treats obj as a DRM event dispatcher and reports key removal. Every other byte
        // casts obj to Throwable for DisplayCallbacksImpl.c, so any other object type fails the
        // cast.
        switch (this.switching_field) {
            case 20:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                DisplayCallbacksImpl.c((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object get() {
        // Each call returns a new empty container. Byte 10 gives an ArrayList, 11 gives an
        // ArrayDeque, and any other byte gives a TreeMap.
        switch (this.switching_field) {
            case 10:
                return new ArrayList<>();
            case 11:
                return new ArrayDeque<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public final Constructor getConstructor() {
        // Does not read switching_field. Every instance returns the same constructor.
        return DefaultExtractorsFactory.b();
    }

    @Override
    public final float getGainFactorAt(long j, long j2) {
        // Byte 22 uses curve d. Every other byte uses curve a, with the same two time arguments.
        switch (this.switching_field) {
            case 22:
                return DefaultGainProvider.d(j, j2);
            default:
                return DefaultGainProvider.a(j, j2);
        }
    }

    @Override
    public final double transform(double d) {
        switch (this.switching_field) {
            case 3:
                // Piecewise transfer curve: linear segment below the threshold, power curve above it
                double abs = Math.abs(d);
                // Works on the magnitude and restores the sign with copySign. For example, d =
                // -0.001 is below the threshold, so it becomes -(0.001 / 0.0774) ≈ -0.0129. For d
                // = 1, the power branch gives (1 - 0.0521) / 0.9479 = 1.
                return Math.copySign(abs < 0.0031308049535603718d ? abs / 0.07739938080495357d : (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d, d);
            default:
                float[] fArr = TransferFunctions.transferTable;
                // Any byte other than 3 hands the value to TransferFunctions.applyTransfer with
                // its gammaCurve.
                return TransferFunctions.applyTransfer(TransferFunctions.gammaCurve, d);
        }
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsetsData) {
        switch (this.switching_field) {
            case 5:
                int zero = CommunityActivity.ZERO;
                // getClass on the view acts as a null check. A null view throws
                // NullPointerException before any padding changes.
                view.getClass();
                // Replaces only the top padding with the top inset for the mask passed to
                // getInsets, and keeps left, right and bottom. Byte 5 and the default differ only
                // in that mask.
                view.setPadding(view.getPaddingLeft(), windowInsetsData.impl.getInsets(519).top, view.getPaddingRight(), view.getPaddingBottom());
                // Hands back the same insets object it received.
                return windowInsetsData;
            default:
                view.getClass();
                view.setPadding(view.getPaddingLeft(), windowInsetsData.impl.getInsets(1).top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsData;
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Ignores switching_field and forwards every metadata item to the same static call.
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }
}
