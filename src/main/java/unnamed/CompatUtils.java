/*
 * Static helpers that cast values to platform types, inflate layouts, build strings and billing
 * results, and wrap graph indices in scoped providers. An instance carries one byte code that
 * chooses how apply() transforms a number and which empty collection construct() creates. The
 * remaining interface methods ignore the code: insets are applied as top padding, cancel() does
 * nothing and cache keys come from the library default.
 */
package unnamed;

import android.credentials.CreateCredentialResponse;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.os.ProfilingManager;
import android.service.credentials.BeginGetCredentialOption;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

public final class CompatUtils implements CacheKeyFactory, InstanceFactory, Cancellable, TransferFunction, InsetsListener {
    /**
     * Code that selects the branch taken in apply() and construct().
     */
    public final byte a;

    public CompatUtils(byte aB) {
        this.a = aB;
    }

    /**
     * Wraps the graph and index in a factory and hands it to ScopedProvider.of, so the result
     * depends on the graph's own factory for that index.
     */
    public static Provider2 indexedFromGraph(DependencyGraph graph, int i) {
        return ScopedProvider.of(new DependencyGraph.ProviderFactory<>(graph, i));
    }

    public static Provider2 indexed(ComponentGraph graph, int i) {
        return ScopedProvider.of(new ComponentGraph.ProviderFactory<>(graph, i));
    }

    /**
     * Unchecked cast helpers: a wrong type throws ClassCastException, while null passes through as
     * null.
     */
    public static BeginGetCredentialOption asBeginGetCredentialOption(Object obj) {
        return (BeginGetCredentialOption) obj;
    }

    public static CameraExtensionCharacteristics asCameraExtensionCharacteristics(Object obj) {
        return (CameraExtensionCharacteristics) obj;
    }

    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static CreateCredentialResponse asCreateCredentialResponse(Object obj) {
        return (CreateCredentialResponse) obj;
    }

    public static ProfilingManager asProfilingManager(Object obj) {
        return (ProfilingManager) obj;
    }

    public static View inflateLayout(ViewGroup group, int layoutId, ViewGroup viewGroup, boolean z) {
        // The inflater comes from group's context, but the view is inflated against viewGroup,
        // which is only attached when z is true.
        LayoutInflater layoutInflater = LayoutInflater.from(group.getContext());
        return layoutInflater.inflate(layoutId, viewGroup, z);
    }

    public static void throwIllegalState(Object errorMessage, String message) {
        // Message text comes first, then the value, e.g. ("x", "Bad: ") gives "Bad: x".
        StringBuilder sb = new StringBuilder(message + errorMessage);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Builds prefix, lineNumber, tailMessage, i in that order; (3, 7, "a", "b") gives "a3b7".
     */
    public static String appendString(int lineNumber, int i, String prefix, String tailMessage) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(lineNumber);
        sb.append(tailMessage);
        sb.append(i);
        return sb.toString();
    }

    public static String concatString(String prefix, String tailMessage, char ch) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(tailMessage);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The boolean is placed between prefix and tail: ("on=", ";", true) gives "on=true;".
     */
    public static String concatString2(String prefix, String tailMessage, boolean z) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(z);
        sb.append(tailMessage);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call.
     */
    public static String concatString3(StringBuilder sb, String prefix, String tailMessage) {
        sb.append(prefix);
        sb.append(tailMessage);
        return sb.toString();
    }

    public static String concatString4(StringBuilder sb, Map map, char ch) {
        sb.append(map);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Writes only into sb and returns nothing; the number goes last, after all three strings.
     */
    public static void concatString5(int lineNumber, String prefix, String tailMessage, String tailMessage2, StringBuilder sb) {
        sb.append(prefix);
        sb.append(tailMessage);
        sb.append(tailMessage2);
        sb.append(lineNumber);
    }

    public static void concatString6(long lineNumber, String prefix, StringBuilder sb) {
        // The number is boxed and written before the prefix, the reverse of the other helpers.
        sb.append(LongBox.wrap(lineNumber));
        sb.append(prefix);
    }

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder newBuilder = BillingResult.newBuilder();
        newBuilder.setResponseCode(responseCode);
        newBuilder.setDebugMessage(debugMessage);
        return newBuilder.build();
    }

    @Override
    public final WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsets) {
        // Calling getClass() makes a null view throw here, before any insets are read.
        view.getClass();
        int i = windowInsets.impl.getInsets(1).top;
        // Only the top padding changes; the other three sides keep their current values, and the
        // insets are returned unchanged.
        view.setPadding(view.getPaddingLeft(), i, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }

    @Override
    public final double apply(double d) {
        byte b = this.a;
        // Every code except 13 delegates to the shared color model's transfer.
        if (b != 13) {
            float[] components = ColorModel.COMPONENTS;
            ColorModel model = ColorModel.DEFAULT;
            return ColorModel.transfer(model, d);
        }
        // The curve is computed on the magnitude and the sign is restored at the end; e.g. d =
        // -0.001 is below the threshold, so 0.001 / 0.0774 ≈ 0.0129 and the result is -0.0129.
        double magnitude = d < 0.0d ? -d : d;
        double divisor;
        if (magnitude >= 0.0031308049535603718d) {
            magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(magnitude / divisor, d);
    }

    @Override
    public final Object construct() {
        byte b = this.a;
        // Code 17 gives an ArrayList, 18 a LinkedHashSet, and any other code a TreeMap.
        if (b == 17) {
            return new ArrayList();
        }
        return b == 18 ? new LinkedHashSet() : new TreeMap();
    }

    public static Object get(int lineNumber, ArrayList arrayList) {
        // Counts back from the end: lineNumber 1 returns the last element, while 0 or a value
        // above the size throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - lineNumber);
    }
}
