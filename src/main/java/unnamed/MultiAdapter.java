/*
 * Groups small static string, exception and logging helpers with one class that implements several
 * media, layout and callback interfaces. Several interface methods just forward to a library
 * static method or allocate a direct buffer. onEnabledChanged is the only one that branches: the
 * kind byte picks between setting a flag and queuing a background task on the SDK executor. Most
 * string helpers build a fresh StringBuilder, append their arguments in a fixed order and return
 * the text. appendBoolean and appendMap instead extend the builder the caller passes in.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.muxer.ByteBufferAllocator;

import com.facebook.FacebookSdk;
import com.google.android.gms.measurement.internal.zzic;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Shared implementation of several callbacks plus static helpers; {@code kind} selects the
 * behavior of {@link #onEnabledChanged}.
 */
public final class MultiAdapter implements FeatureChecker.Callback, ArrangementHost.Horizontal, ListenerSet.Event, BundledChunkExtractor.ManifestFormatMerger, ByteBufferAllocator, CacheKeyFactory, CmcdConfiguration.Factory {
    /**
     * Read only by onEnabledChanged: 0 takes the flag path, and any other value takes the
     * background-task path.
     */
    public final byte kind;

    public MultiAdapter(byte typeId) {
        this.kind = typeId;
    }

    /**
     * Counts from the end: an offset of 1 returns the last element. An offset of 0 or larger than
     * the size gives an index out of range, so get throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, ArrayList list) {
        return list.get(list.size() - offset);
    }

    /**
     * Order is prefix, value, first, second, third: (3, "n=", ";", "a", "b") gives "n=3;ab".
     */
    public static String concatWithInt(int value, String prefix, String first, String second, String third) {
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatWithChar(String first, String second, char suffix) {
        return new StringBuilder(first).append(second).append(suffix).toString();
    }

    /**
     * Appends the builder's current content; the builder itself is not changed.
     */
    public static String concatBuilder(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    /**
     * Changes the caller's builder, so the returned text includes whatever it already held. A null
     * value appends "null".
     */
    public static String appendBoolean(StringBuilder builder, Boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Same pattern as appendBoolean, with the map appended through its toString.
     */
    public static String appendMap(StringBuilder builder, Map map, char suffix) {
        builder.append(map);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder instead of a String, so callers can keep appending.
     */
    public static StringBuilder buildFlagAndList(String prefix, String middle, String suffix, boolean flag, List list) {
        return new StringBuilder(prefix).append(flag).append(middle).append(list).append(suffix);
    }

    // Throws EOFException without declaring it.
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the EOFException unchanged, so it leaves this method without a
            // throws clause. The throw keyword in front of the call only ends the statement.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Message comes first, then the number: ("size ", 4) gives "size 4".
     */
    public static void throwIllegalStateWithInt(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * Same text format as throwIllegalStateWithInt, logged as a warning under the given tag.
     */
    public static void logWarning(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static void resetAndSetValue(DataRecord.Builder builder, long value) {
        builder.getMessage().markModified();
        builder.setValue(value);
    }

    public static void logMeasurementMessage(zzic measurement, String message) {
        measurement.zzaW().zzb().zza(message);
    }

    /**
     * The text is message, then first, then second, with no separators.
     */
    public static void throwIllegalState(Object first, String message, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text);
    }

    /**
     * Completes the future with a failure instead of throwing to the caller.
     */
    public static void cancelOperation(String message, FutureCompleter completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }

    public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * Each getClass call dereferences its argument. The first null argument throws
     * NullPointerException, and the arguments after it are not checked.
     */
    public static void requireAllNonNull(String first, String second, String third, String fourth, String fifth) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }

    public static void throwVideoFrameProcessing(Throwable cause) throws VideoFrameProcessingException {
        throw new VideoFrameProcessingException(cause);
    }

    @Override
    public int adjustForLayoutDirection(int value, LayoutDirection direction) {
        // Start alignment: 0 for left-to-right, the full size otherwise.
        float sign = (direction == LayoutDirection.Ltr) ? -1.0F : 1.0F;
        // Worked number: for value 7, Rtl gives sign 1, so round(3.5 * 2) = 7. Ltr gives round(3.5
        // * 0) = 0.
        return Math.round((value / 2.0F) * (1.0F + sign));
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // A false argument does nothing for either kind.
        if (enabled) {
            switch (this.kind) {
                case 0:
                    AtomicBoolean atomicBoolean = FeatureFlag.enabled;
                    // While FeatureFlag.class is listed in CrashShield.pendingReports, the flag is
                    // left as it is.
                    if (CrashShield.pendingReports.contains(FeatureFlag.class)) {
                        break;
                    }
                    try {
                        FeatureFlag.enabled.set(true);
                        break;
                    } catch (Throwable error) {
                        // Any throwable from setting the flag is passed to CrashShield under
                        // FeatureFlag instead of propagating.
                        CrashShield.reportCrash(FeatureFlag.class, error);
                        break;
                    }
                default:
                    BackgroundFeature feature = BackgroundFeature.INSTANCE;
                    if (CrashShield.pendingReports.contains(BackgroundFeature.class)) {
                        break;
                    }
                    try {
                        PlaceholderRunnable task = new PlaceholderRunnable((byte) 6);
                        SdkUtility utility = SdkUtility.INSTANCE;
                        try {
                            // An Exception from execute, such as a rejected task, is ignored and
                            // the task never runs.
                            FacebookSdk.getExecutor().execute(task);
                        } catch (Exception ignored) {
                        }
                        break;
                    } catch (Throwable error) {
                        // Throwables that are not Exceptions, and failures while building the
                        // task, reach this handler and are reported under BackgroundFeature.
                        CrashShield.reportCrash(BackgroundFeature.class, error);
                        break;
                    }
            }
        }
    }

    /**
     * The listener must be an AudioOutput.Listener; any other type throws ClassCastException.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object audioOutputListener) {
        ((AudioOutput.Listener)audioOutputListener).onUnderrun();
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public Format merge(Format format, Format format2) {
        return BundledChunkExtractor.ManifestFormatMerger.c(format, format2);
    }

    @Override // androidx.media3.muxer.ByteBufferAllocator
    public ByteBuffer allocate(int capacity) {
        // The buffer is allocated outside the Java heap. A negative capacity throws
        // IllegalArgumentException.
        return ByteBuffer.allocateDirect(capacity);
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.b(dataSpec);
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.a(mediaItem);
    }

    /**
     * The cast to T is erased at runtime, so any throwable passes through unchanged. The
     * RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
