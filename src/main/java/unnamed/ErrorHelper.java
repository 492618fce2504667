/*
 * Groups static helpers that build a message and throw a given exception type, a helper that
 * closes, shuts down or releases a resource, and small size and string helpers. The same class
 * also implements many single-method callback interfaces. Each instance holds only a kind byte,
 * which notifyListener and the context lookup b read to pick a behaviour; the other callbacks
 * ignore it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.media3.common.Format;
import androidx.media3.common.video.FrameWriter;
import androidx.media3.common.video.SurfaceHolderFrameWriter;

import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity;
import com.google.android.gms.internal.measurement.zzada;
import com.google.ar.core.exceptions.FatalException;

import io.sentry.android.core.AnrV2Integration;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.UnknownFieldException;
import coil.size.SizeResolver;

public final class ErrorHelper implements FrameWriter.Info, ItemComparator, SceneTransition.ListenerNotifier, ExceptionCallback, ScopeAction, SizeResolver, InsetsListener, io.sentry.android.core.util.a.a_2,
        io.sentry.android.core.cache.a.a_2.a_3, Callback, io.sentry.util.h.a {
    /**
     * Read only by notifyListener (4 selects the transition event) and b (19 selects the Sentry
     * lookup).
     */
    public final byte kind;

    public ErrorHelper(byte b) {
        this.kind = b;
    }

    public static int varintSizePlus(int value, int first, int second) {
        // The result is the zzE size of value plus both offsets, so with zzE giving 1, (300, 2, 3)
        // returns 6.
        return zzada.zzE(value) + first + second;
    }

    public static LinkedStore.Cursor newCursor(ChildStore owner, ChildStore target) {
        owner.getClass();
        // The owner is only null-checked; the cursor is an inner instance bound to target.
        return target.new Cursor();
    }

    public static String appendTypeName(Class type, String prefix) {
        return bo.app.h2.a(type, new StringBuilder(prefix));
    }

    public static String joinWithList(String first, String second, String third, String suffix, List list) {
        // Parts are joined in the order first, second, third, list, suffix, so ("a", "b", "c",
        // ")", [1, 2]) gives "abc[1, 2])".
        return new StringBuilder(first).append(second).append(third).append(list).append(suffix).toString();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(JsonUtils.appendNumber(index, "An unknown field for index "));
    }

    public static void throwIllegalState(int capacity, int value, Object prefix) {
        // capacity only sizes the builder and is not in the message, which is prefix followed by
        // value.
        String message = new StringBuilder(capacity).append(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    // Closes, shuts down or releases the resource depending on its type.
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            // The shared common pool is left running and is never shut down here.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    while (!terminated) {
                        try {
                            // Waits in one-day slices until the service reports it has terminated.
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt forces shutdownNow once; later ones are absorbed
                            // and waiting goes on.
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    if (interrupted != 0) {
                        // Restores the interrupt flag cleared by the caught exception so callers
                        // can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        }
        // Any resource matching none of the checks ends in failUnsupported.
        BindingFailures.failUnsupported();
    }

    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIo(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIoUnchecked(Object value, String prefix) {
        try {
            // The IOException is rethrown through sneakyThrow, so callers throw it without
            // declaring it.
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwFatal(String message) {
        throw new FatalException(message);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean areItemsTheSame(ComposeResult composeResult, ComposeResult composeResult2) {
        return composeResult.isSameAs(composeResult2);
    }

    @Override
    public void notifyListener(SceneTransition.Listener listener, SceneTransition transition, boolean flag) {
        // Kind 4 hands the transition to the listener; every other kind sends the event with no
        // arguments.
        switch (this.kind) {
            case 4:
                listener.onTransitionEvent(transition);
                return;
            default:
                listener.onPlainEvent();
                return;
        }
    }

    @Override
    public int resolveSize(SizeSource source, SizeRequest request) {
        return source.sizeFor(request);
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        int marker = VideoModifierActivity.initMarker;
        view.getClass();
        InsetsSnapshot.Impl impl = insets.impl;
        EdgeInsets barInsets = impl.getInsets(519);
        barInsets.getClass();
        EdgeInsets imeInsets = impl.getInsets(8);
        imeInsets.getClass();
        // Top padding comes from the first inset set and bottom padding is the larger bottom of
        // the two sets, so bars of 48 with a keyboard of 300 give 300; left and right padding are
        // zero.
        view.setPadding(0, barInsets.top, 0, Math.max(barInsets.bottom, imeInsets.bottom));
        // The insets are returned unchanged, so views further down still receive them.
        return insets;
    }

    @Override
    public boolean isSupported(Format format, long j) {
        return SurfaceHolderFrameWriter.k(j, format);
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public Object b(Context context) {
        switch (this.kind) {
            // Kind 19 delegates to the Sentry helper; every other kind reads this package's
            // ApplicationInfo and returns null if that throws anything.
            case 19:
                return io.sentry.android.core.c0.g(context);
            default:
                ApplicationInfo applicationInfo = null;
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Throwable unused) {
                    return applicationInfo;
                }
        }
    }

    @Override
    public void run(EventScope scope) {
        scope.getClass();
        // Resets the scope's last event id to the empty id.
        scope.setLastEventId(io.sentry.protocol.SentryId.EMPTY_ID);
    }

    @Override
    public Long extract(Object obj) {
        return ((AnrV2Integration.a) obj).d;
    }

    @Override
    public Object i() {
        // Builds one zeroed counter for every pairing of discard reason and category, so with 3
        // reasons and 4 categories the map has 12 entries.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (DiscardReason reason : DiscardReason.values()) {
            for (EventCategory category : EventCategory.values()) {
                concurrentHashMap.put(new ClientReportKey(reason.getReason(), category.getCategory()), new AtomicLong(0));
            }
        }
        // The wrapper fixes the key set, while each AtomicLong stays mutable for counting.
        return Collections.unmodifiableMap(concurrentHashMap);
    }
}
