/*
 * Bundles many small single-method implementations into one class, and the byte kind decides which
 * branch accept takes. Kind 1 passes a ReportEvent to InAppMessageStreamManager.h, and any other
 * kind shuts down the ExecutorService it is given. The other interface methods ignore kind:
 * decoder lookup delegates to MediaCodecUtil, window insets set the view's top padding, a feature
 * toggle installs a crash handler and uploads stored crash-shield reports, and absolute corner
 * sizes become fixed ones. The static helpers either build strings in a StringBuilder or format a
 * message and throw an exception that carries it.
 */
package unnamed;

import android.graphics.Gainmap;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.view.View;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.squareup.moshi.JsonDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.view.WindowInsetsCompat;

public final class ByteSwitchConsumer implements Predicate, Callback, FeatureManager.Listener, Consumer, WindowInsetsListener, ShapeAppearanceModel.CornerSizeUnaryOperator, MediaCodecSelector, UnaryFunction {
    /**
     * Set once in the constructor; only accept reads it.
     */
    public final byte kind;

    public ByteSwitchConsumer(byte b) {
        this.kind = b;
    }

    /**
     * Passes the MIME type and both flags straight to MediaCodecUtil, so the decoder list and any
     * DecoderQueryException come back unchanged.
     */
    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(str, z, z2);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Set<Integer> ids = MainActivity.ids;
        // Reads the insets for type mask 519 and copies only their top into the view's top
        // padding, while left, right and bottom padding keep their current values. Padding is set
        // rather than added, so repeated dispatches do not accumulate. The insets object is
        // returned unchanged.
        EdgeInsets insets = windowInsetsCompat.impl.getInsets(519);
        int top = insets.top;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsetsCompat;
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (z) {
            // The lock makes the check and the install of CrashHandler.instance a single step, so
            // two concurrent enables cannot both wrap the default handler.
            synchronized (CrashHandler.lock) {
                com.facebook.e sdk = com.facebook.e.a_4;
                if (com.facebook.o.c()) {
                    CrashHandler.Companion.sendReports();
                }
                if (CrashHandler.instance != null) {
                    // A second enable only logs, and the existing handler stays in place.
                    io.sentry.android.core.d1.e("zk2", "Already enabled!");
                } else {
                    // The previous default handler goes into the new CrashHandler, which then
                    // becomes the process-wide default.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultUncaughtExceptionHandler));
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShield.enabled = true;
                // Stored reports are sent only when com.facebook.o.c() is true and
                // DataRestrictions.isRestricted() is false.
                if (com.facebook.o.c() && !DataRestrictions.isRestricted()) {
                    File file = InstrumentFiles.getReportsDir();
                    File[] files;
                    // A missing directory and a failed listing both become an empty array, so the
                    // loop below runs zero times instead of failing on null.
                    if (file == null) {
                        files = new File[0];
                    } else {
                        files = file.listFiles(new ReportFileFilter((byte) 1));
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList list = new ArrayList<>();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        InstrumentData data = ((InstrumentData.Builder) null).load(files[i]);
                        // Invalid reports are skipped. Each valid one queues a request to the
                        // "<value>/instruments" path with a crash_shield JSON body, and a
                        // JSONException drops just that report.
                        if (data.isValid()) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("crash_shield", data.toString());
                                String tag = com.facebook.f.j_2;
                                list.add(com.facebook.f.c.g(null,
                                        String.format("%s/instruments",
                                        Arrays.copyOf(new Object[]{com.facebook.e.b()}, 1)), object,
                                        new InstrumentCallback(data, (byte) 1)));
                            } catch (JSONException e) {
                            }
                        }
                    }
                    // An empty list sends nothing. Otherwise all requests go out as one batch,
                    // validated first and then run on the executor from com.facebook.e.c().
                    if (!list.isEmpty()) {
                        com.facebook.i batch = new com.facebook.i(list);
                        String tag = com.facebook.f.j_2;
                        RequestValidator.validate(batch);
                        new com.facebook.h(batch).executeOnExecutor(com.facebook.e.c(), new Void[0]);
                    }
                }
                // ErrorAnalyzer is enabled even when the upload step was skipped.
                ErrorAnalyzer.enabled = true;
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                int state = ThreadChecker.state;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The input is cast to Boolean, so a non-Boolean argument throws ClassCastException before
        // InAppMessageStreamManager.A runs.
        return InAppMessageStreamManager.A((Boolean) obj);
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessagingClientEventExtension) obj).toByteArray();
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Kind 1 treats the argument as a ReportEvent, and every other value, including 0, treats
        // it as an ExecutorService to shut down.
        switch (this.kind) {
            case 1:
                InAppMessageStreamManager.h((ReportEvent) obj);
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    /**
     * Drops i2 characters from the front and i from the end, so i=1, i2=2 on "abcdef" gives "cde".
     * It throws when i + i2 exceeds the length.
     */
    public static String readFullyClose(int i, int i2, String str) {
        return str.substring(i2, str.length() - i);
    }

    /**
     * Appends to the caller's builder, so any earlier content stays in front: 3, "x", 4, "y" on an
     * empty builder gives "3x4y".
     */
    public static String getDuration(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public final RectMetric apply(RectMetric rectMetric) {
        int i = MaskableFrameLayout.j;
        // Only AbsoluteCornerSize2 is converted, to a FixedCornerSize of the same size; any other
        // corner size is returned as is.
        return (rectMetric instanceof AbsoluteCornerSize2) ? new FixedCornerSize(((AbsoluteCornerSize2) rectMetric).size) : rectMetric;
    }

    public static long getDuration(MediaParser.SeekPoint seekPoint) {
        return seekPoint.position;
    }

    public static Gainmap toGainmap(Object obj) {
        return (Gainmap) obj;
    }

    public static MediaFormat getMediaFormat(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    public static void getCurrentUptimeMillis() {
        // Always throws, so no caller ever gets a return.
        throw new OutOfMemoryError();
    }

    public static void getDuration(double d, String str) {
        // The number follows the message directly: "bad: " and 2.5 give "bad: 2.5".
        throw new IllegalArgumentException(new StringBuilder(str).append(d).toString());
    }

    public static void getMetricsKey(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void readHexDigit(String str, Object[] objArr) {
        // A pattern that does not match its arguments makes String.format throw an
        // IllegalFormatException before the intended exception is built.
        throw new IllegalArgumentException(String.format(str, objArr));
    }

    public static String onReadRequest(Object[] objArr, int i, String str, StringBuilder sb) {
        // Only the first i arguments are used. If i exceeds the array length, copyOf pads with
        // nulls, which format prints as "null".
        sb.append(String.format(str, Arrays.copyOf(objArr, i)));
        return sb.toString();
    }

    /**
     * Both values stay appended to the caller's builder after the throw.
     */
    public static void getPeak(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void readFullyPartial(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    public static void transferTo(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    public static void readFullyTail(Object obj, String str, Object obj2) {
        // The message reads str, obj, " at path ", obj2: "Expected ", "x", "$.a" gives "Expected x
        // at path $.a".
        throw new JsonDataException(new StringBuilder(str).append(obj).append((Object) " at path ").append(obj2).toString());
    }

    public static void skipRemaining(Object obj, String str, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void readBytesAsHex(Object obj, String str, Object obj2) {
        throw new NumberFormatException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void getPointerCount(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        // The four values follow str in order with no separators.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }
}
