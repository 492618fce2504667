/*
 * Groups small static helpers that build strings, throw IllegalArgumentException with built
 * messages, write to maps and parcels, and release resources. The class also serves as a single
 * implementation of several one-method interfaces: direct buffer allocation, an ordered map
 * factory, curve evaluation, manifest format merging and surface provision. Its instance methods
 * keep no state, so one instance can fill all of these roles.
 */
package unnamed;

import android.content.res.TypedArray;
import android.credentials.CreateCredentialException;
import android.graphics.SurfaceTexture;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.view.Surface;

import androidx.camera.core.CameraControl;
import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.muxer.ByteBufferAllocator;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class StringUtils implements BundledChunkExtractor.ManifestFormatMerger, ByteBufferAllocator, ReplayController.SurfaceProvider, ValueFactory, DoubleOperator {

    /**
     * Multiplies before dividing, so integer division truncates the full product; e.g. 7 × 3 / 2 +
     * 1 = 11. The product can overflow int, and a zero divisor throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    public static CreateCredentialException toCreateCredentialException(Object value) {
        // Unchecked cast: a value of any other type throws ClassCastException.
        return (CreateCredentialException) value;
    }

    public static String concatWithInt(int number, String prefix, String first, String second, String third) {
        return new StringBuilder(prefix).append(number).append(first).append(second).append(third).toString();
    }

    /**
     * Mutates the caller's builder and returns all of its content, including text appended before
     * the call.
     */
    public static String appendIntAndString(int number, String suffix, StringBuilder builder) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatAround(String prefix, Result2 result, String suffix) {
        // The result is appended through its string form, so a null result appears as null.
        return new StringBuilder(prefix).append(result).append(suffix).toString();
    }

    public static String concatPair(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        // The size is written first so a reader knows how many elements follow; the caller must
        // then write each element, in order, through the returned iterator.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void putTwoInts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Values are boxed; if both keys are equal, the second value overwrites the first.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void updateValue(Record.Builder builder, long value) {
        // The current record is marked dirty before the new value is set.
        builder.current().markDirty();
        builder.setLong(value);
    }

    public static void throwIllegalArgument(Object message) {
        // A null message throws NullPointerException instead of IllegalArgumentException.
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwWithInt(String prefix, int number, Object suffix) {
        String sb = new StringBuilder(prefix).append(number).append(suffix).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void cancelOperation(String message, CompletableTask task) {
        // Fails the task with a camera cancellation exception that carries the message, instead of
        // throwing.
        task.completeExceptionally(new CameraControl.OperationCanceledException(message));
    }

    public static void throwWithObjects(String prefix, Object first, Object second, Object third) {
        String sb = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Appends first, then second, then the flag as true or false, then suffix.
     */
    public static void appendWithFlag(String first, String second, String suffix, StringBuilder builder, boolean flag) {
        builder.append(first);
        builder.append(second);
        builder.append(flag);
        builder.append(suffix);
    }

    public static void appendListWithFlag(String separator, String suffix, StringBuilder builder, List list, boolean flag) {
        // The list comes first, in its toString form, followed by the separator, the flag and the
        // suffix.
        builder.append(list);
        builder.append(separator);
        builder.append(flag);
        builder.append(suffix);
    }

    public static void appendAndThrow(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void closeResource(Object obj) {
        try {
            // AutoCloseable is checked first, so any object implementing it is closed through
            // close even if it would also match a later branch.
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
                return;
            }
            if (obj instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) obj;
                // The common ForkJoinPool is never shut down, and an executor that has already
                // terminated is left alone.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        int interrupted = 0;
                        // Waits for termination, forcing shutdown once if interrupted and restoring the flag afterwards.
                        while (!isTerminated) {
                            try {
                                // awaitTermination is retried after each interrupt, so this block
                                // returns only once the executor has terminated.
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    executorService.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                BindingFailures.fail();
            }
        } catch (Throwable th) {
            // Any throwable from the release calls, checked or not, propagates unchanged rather
            // than wrapped; the throw keyword lets the compiler see that this path ends.
            throw rethrow(th);
        }
    }

    @Override // androidx.media3.muxer.ByteBufferAllocator
    public final ByteBuffer allocate(int i) {
        // Direct buffers live outside the Java heap; a negative size throws
        // IllegalArgumentException.
        return ByteBuffer.allocateDirect(i);
    }

    @Override
    public final Object create() {
        // Each call returns a new map that keeps insertion order.
        return new LinkedHashMap<>();
    }

    @Override
    public final double apply(double x) {
        return CurveMath.evaluate(CurveMath.curve, x);
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public final Format merge(Format format, Format format2) {
        return BundledChunkExtractor.ManifestFormatMerger.b(format, format2);
    }

    @Override // unnamed.ReplayController.SurfaceProvider
    public final void onSurfaceRequested(FrameConfig request) {
        // The texture is created with name 0 and then detached from any GL context so the consumer
        // can attach it to its own; its buffer size matches the requested resolution.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface is offered on a direct executor, and the callback receives both the surface
        // and its texture.
        request.provideSurface(surface, DirectExecutor.getInstance(), new SurfaceReleaseCallback(surface, surfaceTexture, (byte) 0));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
