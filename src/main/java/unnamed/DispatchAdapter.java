/*
 * Implements many single-method callback interfaces in one class. The byte `mode` chooses the
 * behaviour of accept, apply and onApplyWindowInsets, and the other instance methods ignore it.
 * Static helpers build strings, run int checks and throw index errors. The error-report upload
 * reads stored report files, filters and sorts them, and passes at most 1000 on as one JSON array.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.graphics.Typeface;
import android.view.View;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.revenuecat.purchases.ui.revenuecatui.components.properties.FileTypefaceLoader;
import com.revenuecat.purchases.ui.revenuecatui.components.properties.LocalFileFontKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.KotlinNothingValueException;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class DispatchAdapter implements Transformer2, WindowInsetsListener, ThrowingFunction2, ValueConsumer, EmptyProvider, CallbackRegistry.Callback, ValueReader, FileTypefaceLoader, MediaCodecSelector, ProgressiveMediaExtractor.Factory, io.sentry.util.h.a, OnCompleteListener {
    public final byte mode;

    /**
     * The entry is ignored; mode 28 matches no case, so every switch takes its default branch.
     */
    public DispatchAdapter(ConfigSource.Entry entry) {
        mode = 28;
    }

    public DispatchAdapter(byte mode) {
        this.mode = mode;
    }

    /**
     * Earlier builder content is kept; for example, "n=" with 5 and "ms" returns "n=5ms".
     */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The builder is returned unfinished so callers can append more; a null number appends "null".
     */
    public static StringBuilder startBuilder(String prefix, Integer number, String first, String second, String third) {
        return new StringBuilder(prefix).append(number).append(first).append(second).append(third);
    }

    /**
     * The message is reported, and the exception is returned rather than thrown, for the caller to
     * throw.
     */
    public static KotlinNothingValueException nothingValueException(String message) {
        ErrorReporter.report(message);
        return new KotlinNothingValueException();
    }

    public static void checkAll(int first, int second, int third, int fourth, int fifth) {
        IntChecks.check(first);
        IntChecks.check(second);
        IntChecks.check(third);
        IntChecks.check(fourth);
        IntChecks.check(fifth);
    }

    /**
     * Always throws, with the builder's content followed by the index as the message.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    @Override
    public Object getEmpty() {
        return ScopeOptions.empty();
    }

    @Override
    public final void accept(Object obj) {
        // Mode 3 expects a Boolean and mode 4 a Throwable; every other mode casts to Throwable, so
        // any other type throws ClassCastException.
        switch (this.mode) {
            case 3:
                InAppMessageStreamManager.i((Boolean) obj);
                return;
            case 4:
                InAppMessageStreamManager.y((Throwable) obj);
                return;
            default:
                InAppMessageStreamManager.n((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            // Mode 0 ignores the list and returns null; every other mode expects a
            // DisposableSubscriber2.
            case 0:
                List list = (List) value;
                return null;
            default:
                DisposableSubscriber2 disposableSubscriber2 = (DisposableSubscriber2) value;
                return disposableSubscriber2.getValue();
        }
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public final Object getNothing() {
        return null;
    }

    @Override
    public void uploadErrorReports(boolean enabled) {
        // Nothing happens unless the flag is set, com.facebook.o.c() is true and PrivacyState is
        // not restricted.
        if (enabled) {
            com.facebook.e sdkEntry = com.facebook.e.a_4;
            if (com.facebook.o.c() && !PrivacyState.isRestricted()) {
                File directory = ErrorReportStore.getDirectory();
                File[] files;
                if (directory == null) {
                    // A missing directory means no files, yet an empty array is still passed to
                    // writeReport below.
                    files = new File[0];
                } else {
                    files = directory.listFiles(new ErrorReportFilter((byte) 0));
                    files.getClass();
                }
                ArrayList reports = new ArrayList();
                for (File file : files) {
                    file.getClass();
                    ErrorLog errorLog = new ErrorLog();
                    String name = file.getName();
                    name.getClass();
                    errorLog.fileName = name;
                    JSONObject report = ErrorReportStore.readReport(name);
                    if (report != null) {
                        // optLong falls back to 0, so the timestamp is set whenever a report is
                        // read; the check below drops only unread reports and reports with no
                        // error_message.
                        errorLog.timestamp = Long.valueOf(report.optLong("timestamp", 0L));
                        errorLog.errorMessage = report.optString("error_message", null);
                    }
                    if (errorLog.errorMessage != null && errorLog.timestamp != null) {
                        reports.add(errorLog);
                    }
                }
                CollectionMutationsKt.sortWith(reports, new ReportTimestampComparator((byte) 3));
                JSONArray reportsArray = new JSONArray();
                // Only the first 1000 sorted reports go into the array; for example, 1500 reports
                // send 1000, while the handler still gets the full list.
                for (int i = 0; i < reports.size() && i < 1000; i++) {
                    reportsArray.put(reports.get(i));
                }
                FacebookResponseHandler facebookResponseHandler = new FacebookResponseHandler(reports, (byte) 0);
                ErrorReportStore.writeReport("error_reports", reportsArray, facebookResponseHandler);
            }
        }
    }

    @Override
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) {
        return MediaCodecSelector.a(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }

    @Override
    public final nld onApplyWindowInsets(View view, nld windowInsets) {
        // Mode 1 pads the top for the bars and the bottom for the larger of bars and keyboard; for
        // example, bars 48 and keyboard 300 give 300, and a hidden keyboard gives 48.
        switch (this.mode) {
            case 1:
                int initialMode = ImageGeneratorResultsActivity.INITIAL_MODE;
                view.getClass();
                Insets2 barInsets = windowInsets.a_4.i(519);
                barInsets.getClass();
                Insets2 imeInsets = windowInsets.a_4.i(8);
                imeInsets.getClass();
                int top = barInsets.top;
                int paddingLeft = view.getPaddingLeft();
                int bottom = Math.max(barInsets.bottom, imeInsets.bottom);
                view.setPadding(paddingLeft, top, view.getPaddingRight(), bottom);
                break;
            case 16:
                // Mode 16 sets only the bottom padding from the bars and keeps the view's current
                // top.
                Set<Integer> destinations = MainActivity.topLevelDestinations;
                view.getClass();
                Insets2 mainBarInsets = windowInsets.a_4.i(519);
                mainBarInsets.getClass();
                int mainPaddingLeft = view.getPaddingLeft();
                int mainBottom = mainBarInsets.bottom;
                view.setPadding(mainPaddingLeft, view.getPaddingTop(), view.getPaddingRight(), mainBottom);
                break;
            default:
                int stable = MusicGeneratorActivity.STABLE;
                view.getClass();
                Insets2 musicBarInsets = windowInsets.a_4.i(519);
                musicBarInsets.getClass();
                Insets2 musicImeInsets = windowInsets.a_4.i(8);
                musicImeInsets.getClass();
                // Example: keyboard 300 over bars 48 pads 300, but keyboard 0 or 48 pads 0, not
                // 48.
                int imeBottom = musicImeInsets.bottom;
                int barBottom = musicBarInsets.bottom;
                // Only pad for the keyboard when it covers more than the system bars.
                if (imeBottom <= barBottom) {
                    imeBottom = 0;
                }
                int musicPaddingLeft = view.getPaddingLeft();
                int musicTop = musicBarInsets.top;
                view.setPadding(musicPaddingLeft, musicTop, view.getPaddingRight(), imeBottom);
                break;
        }
        // The same insets object that came in is returned.
        return windowInsets;
    }

    @Override
    public final Typeface load(File file) {
        return LocalFileFontKt.a(file);
    }

    @Override
    public final void onComplete(Task task) {
        task.getClass();
        // Failure logs the task's exception; success logs the token, with a null token printed as
        // an empty string.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            LogTree tree = TextUtilsKt.tree;
            Timber.a.l(exception, "Fetching FCM registration token failed");
        } else {
            String str = (String) task.getResult();
            TextUtilsKt.logDebug("FCM Token: " + (str != null ? str : ""));
        }
    }

    @Override
    public final void run() {
        // Runs regardless of mode.
        InAppMessageStreamManager.k();
    }
}
