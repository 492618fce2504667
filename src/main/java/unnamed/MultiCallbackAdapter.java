/*
 * A single object that implements many unrelated callback interfaces, together with static helpers
 * for insets, casts, view inflation, string building and throwing exceptions. Only accept branches
 * on the kind byte. Each other override ignores the kind and forwards its argument to one fixed
 * method, so the kind matters only when the object is used as a Consumer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Insets;
import android.media.metrics.MediaItemInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.effect.DebugViewShaderProgram;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;

public final class MultiCallbackAdapter implements GlShaderProgram.ErrorListener, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider, Consumer3, Callbacks.Callback2, LibraryVersionComponent.VersionExtractor, OnSuccessListener, SuccessContinuation, CallbackContract {
    /**
     * Read only by accept.
     */
    public final byte kind;

    public MultiCallbackAdapter(byte b) {
        this.kind = b;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static ApplicationExitInfo toApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static MediaItemInfo toMediaItemInfo(Object obj) {
        return (MediaItemInfo) obj;
    }

    /**
     * The first group only supplies the context and is null-checked. The view is inflated with
     * viewGroup2 as its parent and attached to it only when z is true.
     */
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        viewGroup.getClass();
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * The two getClass calls throw NullPointerException for a null animator or a null animated
     * value, so the result is never null.
     */
    public static Object getAnimatedValue(ValueAnimator valueAnimator) {
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        return animatedValue;
    }

    public static StringBuilder buildLongMessage(long j, String str, String str2, String str3) {
        // The number follows the first string. Example: "took ", 5, " ms", "." gives "took 5 ms.".
        return new StringBuilder(str).append(j).append(str2).append(str3);
    }

    public static StringBuilder buildMessage(int i, String str, String str2, String str3, String str4) {
        // The int comes after three strings and before the last. Example: "a", "b", "c", 7, "d"
        // gives "abc7d".
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    public static void appendParts(int i, String str, String str2, String str3, StringBuilder sb) {
        // Writes into the caller's builder, number first, then the three strings in order.
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static String joinWithList(String sb, String str, List list) {
        // The list is placed between the two strings in its toString form; the parameter named sb
        // is a String.
        return new StringBuilder(sb).append(list).append(str).toString();
    }

    public static String randomUuid() {
        // The random UUID's standard 36-character text form.
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        return uuid;
    }

    /**
     * The conversion uses locale2; the first locale is only checked for null.
     */
    public static String toLowerCaseLocale(Locale locale, String str, Locale locale2) {
        locale.getClass();
        String lowerCase = str.toLowerCase(locale2);
        lowerCase.getClass();
        return lowerCase;
    }

    public static void throwShuttingDown(Object obj) {
        // Always throws; the message is the object's string followed by " is shutting down".
        throw new RejectedExecutionException(obj + " is shutting down");
    }

    public static void throwIllegalArgument(Object obj, String str, Object obj2) {
        // The message is str, then obj, then obj2, joined with no separators.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalState(String str, int i, Object obj) {
        // i is added as a char, not a number. Example: "bad ", 3, 46 gives "bad 3.".
        String str2 = str + obj + ((char) i);
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIllegalStateWith(String str, Object obj, Object obj2, Object obj3) {
        // Always throws, with the three objects appended to str in order.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalStateWithMany(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        // Always throws, with the four objects appended to str in order.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIllegalStateWithCause(String str, Throwable th) {
        // Always throws, keeping th as the cause.
        throw new IllegalStateException(str, th);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Kind 3 expects a DrmSessionEventListener.EventDispatcher. Every other kind, including 0,
        // expects a Throwable.
        switch (this.kind) {
            case 3:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                DisplayCallbacksImpl.c((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object transform(Object obj) {
        // Serializes the PerfMetric message to its protobuf wire bytes.
        return ((PerfMetric) obj).toByteArray();
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // The argument must be a Context; the version string comes from FirebaseCommonRegistrar.
        return FirebaseCommonRegistrar.b((Context) obj);
    }

    @Override
    public final void onChanged(boolean z) {
        // Does nothing when z is false or when HandlerModule is already in the registered set.
        if (z) {
            // Reading the field initializes the module class before it is checked.
            int i = HandlerModule.ID;
            if (!Analytics2.registered.contains(HandlerModule.class)) {
                try {
                    ModuleHandler moduleHandler = new ModuleHandler();
                    // The new handler is added and the registry refreshed. Any throwable from
                    // these steps is recorded against HandlerModule rather than propagated.
                    HandlerRegistry.handlers.add(moduleHandler);
                    HandlerRegistry.refresh();
                    return;
                } catch (Throwable th) {
                    Analytics2.recordFailure(HandlerModule.class, th);
                    return;
                }
            }
        }
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        // Both times are passed through unchanged, and the gain is whatever DefaultGainProvider
        // computes.
        return DefaultGainProvider.b(j, j2);
    }

    @Override // androidx.media3.effect.GlShaderProgram.ErrorListener
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        DebugViewShaderProgram.c(videoFrameProcessingException);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The task's success value must be a String.
        FirebaseInAppMessaging.b((String) obj);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The task's result must be a FetchResponse; the returned Task comes from
        // FirebaseRemoteConfig.
        return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
    }
}
