/*
 * Packs many unrelated zero-argument suppliers into one class, selected by a byte code fixed at
 * construction. Each invoke switches on that code and returns a fixed message string, the result
 * of one call, Unit, a list of audio MIME types, a reflectively found method, or a list of capture
 * configuration builders; code 27 throws instead. Codes outside 0 to 28 fall to the default
 * branch, which reports whether the calling thread's looper matches the main looper. The code is
 * never changed after construction.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Looper;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationSchemeKt;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplier implements Function0 {

    /**
     * Any byte value is accepted; for example 5 yields the network-requests message and 40 reaches
     * the default looper check.
     */
    public ConfigValueSupplier(byte thisTypeByte) {
        this.type = thisTypeByte;
    }

    /**
     * The presenter argument is ignored; instances built this way always use code 24, whose invoke
     * just returns Unit.
     */
    public ConfigValueSupplier(FolderLockPresenter moveToFolderPresenter) {
        this.type = 24;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Codes 0, 1, 3, 7 to 15, 17 to 19 and 28 return the result of one static call
                // unchanged.
                return CrashlyticsWorkers.Companion.a();
            }
            case 1: {
                return CreationSchemeKt.relightPromptAdapter();
            }
            case 2: {
                return "Failed to read all data from DataStore";
            }
            case 3: {
                return LogMessages.describe();
            }
            case 4: {
                return "Cannot retrieve bitmap with a blank image url";
            }
            case 5: {
                // The concatenation always produces the same fixed message ending in disabled.
                return "DefaultBrazeImageLoader outbound network requests are now ".concat("disabled");
            }
            case 6: {
                return "Cannot retrieve bitmap with blank image url";
            }
            case 7: {
                return DefaultInAppMessageHtmlFullViewFactory.a();
            }

            case 8: {
                return DefaultInAppMessageModalViewFactory.b();
            }

            case 9: {
                return DefaultInAppMessageViewLifecycleListener.g();
            }

            case 10: {
                return DefaultInAppMessageViewLifecycleListener.d();
            }

            case 11: {
                return DefaultInAppMessageViewLifecycleListener.i();
            }

            case 12: {
                return DefaultInAppMessageViewWrapper.q();
            }

            case 13: {
                return DefaultInAppMessageViewWrapper.m();
            }

            case 14: {
                return DefaultInAppMessageViewWrapper.g();
            }
            case 15: {
                return DefaultInAppMessageViewWrapper.o();
            }

            case 16: {
                return ((DefaultInAppMessageViewWrapper.Companion) null).b();
            }
            case 17: {
                return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
            }
            case 18: {
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            }
            case 19: {
                return DefaultInAppMessageWebViewClientListener.i();
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 21: {
                // Wraps the three audio MIME types, in this order, through ListFactory.of.
                return ListFactory.of(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            }
            case 22: {
                return "Caught exception creating FeatureFlag Json.";
            }
            case 23: {
                return "Migration for feature flags completed successfully";
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                // Looks up beginTransaction on the return type of the lazily found method; any failure yields null
                try {
                    Method method = (Method) SQLiteReflection.sessionMethod.getValue();
                    // A null method or a null return type skips the lookup and falls through to
                    // return null.
                    if (method != null) {
                        Class clazz = method.getReturnType();
                        if (clazz != null) {
                            // The signature searched for is beginTransaction(int,
                            // SQLiteTransactionListener, int, CancellationSignal); a class without
                            // that exact declared method throws, which the catch turns into null.
                            Class[] parameterTypes = new Class[4];
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            return clazz.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                }
                catch (Throwable throwable) {
                }
                return null;
            }
            case 26: {
                // Builds capture configuration builders for PRIV-format streams at the default
                // facing, using 1080p 16:9 as the base size in every builder.
                ArrayList combinations = new ArrayList();
                CaptureConfig.Builder builder = new CaptureConfig.Builder();
                Facing defaultFacing = VideoQuality.DEFAULT_FACING;
                VideoQuality.Size size = VideoQuality.Size.S1080P_16_9;
                Facing facing = VideoQuality.DEFAULT_FACING;
                VideoQuality.Format format = VideoQuality.Format.PRIV;
                CompatCallbacks.attachEncoderChain(builder, ((VideoQuality.Factory) null).create(format, size, facing), format, size, facing);
                // addAndCreateNext receives the list and the first builder, and its return value
                // replaces builder, which then gets a 1080p and a 1440p entry before being added.
                builder = StringBuilderValueAppender.addAndCreateNext(combinations, builder);
                builder.add(((VideoQuality.Factory) null).create(format, size, facing));
                builder.add(((VideoQuality.Factory) null).create(format, VideoQuality.Size.S1440P_16_9, facing));
                combinations.add(builder);

                // The second builder pairs the 1080p stream with a UHD one.
                builder = new CaptureConfig.Builder();
                builder.add(((VideoQuality.Factory) null).create(format, size, facing));
                builder.add(((VideoQuality.Factory) null).create(format, VideoQuality.Size.UHD, facing));
                combinations.add(builder);

                // The third builder pairs the 1080p PRIV stream with a YUV stream at the same
                // size, attached through attachEncoderChain.
                builder = new CaptureConfig.Builder();
                builder.add(((VideoQuality.Factory) null).create(format, size, facing));
                CompatCallbacks.attachEncoderChain(builder, ((VideoQuality.Factory) null).create(VideoQuality.Format.YUV, size, facing), format, size, facing);
                combinations.add(builder);

                return combinations;
            }
            case 27: {
                // Code 27 never returns a value; callers selecting it get an
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 28: {
                return IInAppMessageBackEventListener.a();
            }
            default:
                // Compares the calling thread's looper with the main looper through
                // ObjectUtilsKt.objectEquals and boxes the answer as a Boolean.
                Looper looper = Looper.myLooper();
                Looper looper2 = Looper.getMainLooper();
                return Boolean.valueOf(ObjectUtilsKt.objectEquals(looper, looper2));
        }
    }

    /**
     * Kept as a byte, so codes range from -128 to 127; negative codes also land in the default
     * branch.
     */
    public final byte type;
}
