/*
 * Groups small static helpers for insets, parcels, string building, casts and view inflation with
 * one-method implementations of several library callback and factory interfaces. The kind byte
 * given at construction matters only to b(), where it chooses which empty collection is created.
 * Every other interface method ignores kind and either forwards its argument to a fixed library
 * call or builds a new object.
 */
package unnamed;

import android.content.Context;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;
import android.graphics.Insets;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ProfilingManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.contentcapture.ContentCaptureSession;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.CueGroup;
import androidx.media3.effect.DebugViewShaderProgram;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.KotlinNothingValueException;

public final class ObjectFactory implements ComponentRegistrarProcessor, zf8, d6c, GlShaderProgram.ErrorListener, DefaultGainProvider.FadeProvider, HlsPlaylistTracker.Factory, TrackSelector.Factory, TextOutput, d4 {
    public final byte kind;

    public ObjectFactory(byte kind) {
        this.kind = kind;
    }

    public static int getLeftInset(Insets insets) {
        return insets.left;
    }

    /**
     * Reads one object with the creator, appends it to the list and returns i advanced by step, so
     * it can drive a counting loop; for example, i 2 with step 1 returns 3.
     */
    public static int appendFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int i, int step) {
        arrayList.add(creator.createFromParcel(parcel));
        return i + step;
    }

    /**
     * Each call builds a new IndexedProvider over both components and the id and hands it to
     * aj3.a; wrapSource does the same for a single source.
     */
    public static Provider4 wrapJoinedLoader(RootComponent first, ChildComponent second, int id) {
        return aj3.a(new ChildComponent.IndexedProvider<>(first, second, id));
    }

    public static Provider4 wrapSource(ScopedComponent source, int id) {
        return aj3.a(new ScopedComponent.IndexedProvider<>(source, id));
    }

    /**
     * These casts let null through and throw ClassCastException for any other type.
     */
    public static CreateCredentialException asCreateCredentialException(Object input) {
        return (CreateCredentialException) input;
    }

    public static GetCredentialException asGetCredentialException(Object input) {
        return (GetCredentialException) input;
    }

    public static ProfilingManager asProfilingManager(Object input) {
        return (ProfilingManager) input;
    }

    /**
     * The inflater uses parent's context but inflates into container, which may be a different
     * group. With attachToParent true and a non-null container, LayoutInflater returns the
     * container rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutResId, ViewGroup container, boolean attachToParent) {
        Context context = parent.getContext();
        return LayoutInflater.from(context).inflate(layoutResId, container, attachToParent);
    }

    public static ContentCaptureSession asContentCaptureSession(Object input) {
        return (ContentCaptureSession) input;
    }

    /**
     * Returns the whole builder contents, including anything sb already held, not only the two
     * appended values.
     */
    public static String appendIntAndString(StringBuilder sb, Integer num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * For example, prefix "(", separator ", ", suffix ")", true and false build "(true, false)".
     * The builder is returned without calling toString.
     */
    public static StringBuilder buildBoolString(String prefix, String separator, String suffix, boolean first, boolean second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static void throwUnreachable() {
        throw new KotlinNothingValueException();
    }

    /**
     * Appends in exactly this order: number, prefix, suffix, separator.
     */
    public static void appendParts(int number, String prefix, String suffix, String separator, StringBuilder sb) {
        sb.append(number);
        sb.append(prefix);
        sb.append(suffix);
        sb.append(separator);
    }

    /**
     * The int is appended as one char after the payload, so 41 appends ')'. The method always
     * throws.
     */
    public static void throwIllegalState(String message, int number, Object payload) {
        throw new IllegalStateException(new StringBuilder(message).append(payload).append((char) number).toString());
    }

    /**
     * Appends in this order: value, separator, the boolean, suffix.
     */
    public static void appendWithBoolean(String value, String separator, String suffix, StringBuilder sb, boolean data) {
        sb.append(value);
        sb.append(separator);
        sb.append(data);
        sb.append(suffix);
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    @Override
    public Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public Object b() {
        // Kind 5 gives a ConcurrentSkipListMap, 6 a TreeSet, and every other value, including 0, a
        // LinkedHashMap. Each call creates a new empty collection.
        switch (this.kind) {
            case 5:
                return new ConcurrentSkipListMap();
            case 6:
                return new TreeSet();
            default:
                return new LinkedHashMap();
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }

    @Override // androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory, CmcdConfiguration cmcdConfiguration, Provider2 provider2) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory, cmcdConfiguration, provider2);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public float getGainFactorAt(long startUs, long durationUs) {
        return DefaultGainProvider.b(startUs, durationUs);
    }

    @Override // androidx.media3.exoplayer.text.TextOutput
    public void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }

    @Override // androidx.media3.effect.GlShaderProgram.ErrorListener
    public void onError(VideoFrameProcessingException videoFrameProcessingException) {
        DebugViewShaderProgram.c(videoFrameProcessingException);
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as is.
        return componentRegistrar.getComponents();
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.a();
    }
}
