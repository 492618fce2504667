/*
 * Packages a deferred call as a Runnable: it captures a target, one argument and a long time
 * value, and run() later dispatches them by a byte opcode. Opcodes 0 to 4 each hand the three
 * captured values to one method on the target's type. Any other opcode builds a device-orientation
 * breadcrumb. The casts in run() need the constructor arguments to match the types that the opcode
 * expects, or they throw ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.media3.common.video.DefaultHardwareBufferFrame;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.DebugViewShaderProgram;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

import java.util.Locale;

public final class DeferredCallRunner implements Runnable {
    /**
     * Set once at construction. Values 0 to 4 pick an explicit case, and any other byte, negatives
     * included, takes the breadcrumb path.
     */
    public final byte $opcode;
    public final Object target;
    public final Object argument;
    public final long timeUs;

    /**
     * Both constructors store the same four fields and differ only in parameter order. This one
     * also requires the argument to be a Comparable.
     */
    public DeferredCallRunner(Object target, long timeUs, Comparable argument, byte opcode) {
        this.$opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.timeUs = timeUs;
    }

    /**
     * Takes the opcode first and accepts any object as the argument.
     */
    public DeferredCallRunner(byte opcode, long timeUs, Object target, Object argument) {
        this.$opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.timeUs = timeUs;
    }

    // Runs the deferred call selected by the opcode with the captured values.
    @Override
    public final void run() {
        Object target = this.target;
        Object target2 = this.argument;
        long presentationTimeUs = this.timeUs;
        switch (this.$opcode) {
            case 0 :
                ((CaptureSessionImpl.CaptureSessionStateCallback) target).handleSessionEnabled((UseCase) target2, presentationTimeUs);
                return;
            case 1 :
                CrashlyticsCore.e((CrashlyticsCore) target, presentationTimeUs, (String) target2);
                return;
            case 2 :
                DebugViewShaderProgram.a((DebugViewShaderProgram) target, (Exception) target2, presentationTimeUs);
                return;
            case 3 :
                SurfaceHolderFrameWriter.g0((SurfaceHolderFrameWriter) target, (DefaultHardwareBufferFrame) target2, presentationTimeUs);
                return;
            case 4 :
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) target, target2, presentationTimeUs);
                return;
            default :
                AppComponentsBreadcrumbsIntegration appComponentsBreadcrumbsIntegration = (AppComponentsBreadcrumbsIntegration) target;
                Configuration currentConfiguration = (Configuration) target2;
                BreadcrumbHint companion = AppComponentsBreadcrumbsIntegration.e;
                // Nothing is recorded when b is null, so this path does nothing for that instance.
                if (appComponentsBreadcrumbsIntegration.b != null) {
                    // The orientation comes from a.getResources() at run time, not from the
                    // captured Configuration. The captured Configuration only travels in the hint.
                    int orientation = appComponentsBreadcrumbsIntegration.a.getResources().getConfiguration().orientation;
                    io.sentry.protocol.Device.DeviceOrientation deviceOrientation;
                    // Follows the platform constants Configuration.ORIENTATION_PORTRAIT (1) and
                    // ORIENTATION_LANDSCAPE (2). Any other value, such as 0 for undefined, leaves
                    // the orientation null.
                    if (orientation != 1) {
                        if (orientation != 2) {
                            deviceOrientation = null;
                        } else {
                            deviceOrientation = io.sentry.protocol.Device.DeviceOrientation.LANDSCAPE;
                        }
                    } else {
                        deviceOrientation = io.sentry.protocol.Device.DeviceOrientation.PORTRAIT;
                    }
                    // For example, LANDSCAPE becomes "landscape" and a null orientation becomes
                    // "undefined". Locale.ROOT keeps the lowercasing the same whatever the device
                    // locale is.
                    String orientationName = deviceOrientation != null ? deviceOrientation.name().toLowerCase(Locale.ROOT) : "undefined";
                    // The captured long time value is passed to the breadcrumb constructor.
                    BreadcrumbEntry breadcrumb = new BreadcrumbEntry(presentationTimeUs);
                    breadcrumb.type = "navigation";
                    breadcrumb.category = "device.orientation";
                    breadcrumb.putData(orientationName, "position");
                    breadcrumb.level = LogLevel2.INFO;
                    BreadcrumbHint hint = new BreadcrumbHint();
                    // Attaches the captured Configuration under the "android:configuration" key.
                    hint.put(currentConfiguration, "android:configuration");
                    appComponentsBreadcrumbsIntegration.b.f(breadcrumb, hint);
                }
                return;
        }
    }
}
