/*
 * Implements several unrelated callbacks in one class, and the byte kind picks the branch in
 * accept and apply_2. f gathers crash report files, keeps those with a message, sorts them and
 * uploads up to 1000. onComplete logs a failed token fetch. p turns system-bar insets into view
 * padding. The static helpers cast platform objects, build strings, or throw exceptions whose
 * messages are assembled from their arguments.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.view.View;

import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class ErrorReportSender implements bh5, uo2, ks9, cn4.a, OnCompleteListener, sx8 {
    /**
     * Only accept and apply_2 read this value. Any kind not matched there, including 19, takes the
     * default branch.
     */
    public final byte kind;

    // Selects kind 19; the argument itself is not used.
    public ErrorReportSender(ListenerSource.Entry source) {
        this.kind = 19;
    }

    public ErrorReportSender(byte type) {
        this.kind = type;
    }

    @Override
    public final void f(boolean isEligibleForReports) {
        // Nothing is read or uploaded unless the caller reports eligibility and both SDK checks
        // pass.
        if (!isEligibleForReports) return;
        com.facebook.e sdkInstance = com.facebook.e.a_4;
        if (!com.facebook.o.c() || SdkState.isDisabled()) return;
        File dir = ErrorReports.crashDir();
        File[] filteredFiles;
        // A missing crash directory gives an empty array, so upload still runs with an empty list.
        if (dir == null) {
            filteredFiles = new File[0];
        } else {
            filteredFiles = dir.listFiles(new ErrorFileFilter((byte) 0));
            // This throws NullPointerException if listFiles returned null.
            filteredFiles.getClass();
        }
        ArrayList allReports = new ArrayList();
        int fileCount = filteredFiles.length;
        for (int fileIndex = 0; fileIndex < fileCount; fileIndex++) {
            File file = filteredFiles[fileIndex];
            file.getClass();

            ErrorReport report = new ErrorReport();
            String fileName = file.getName();
            fileName.getClass();
            report.fileName = fileName;

            JSONObject reportJson = ErrorReports.readReport(fileName);
            if (reportJson != null) {
                // A report without a timestamp gets 0 rather than being dropped.
                report.timestamp = reportJson.optLong("timestamp", 0L);
                report.errorMessage = reportJson.optString("error_message", null);
            }

            // Files whose JSON could not be read, or which lack error_message, are left out. When
            // JSON is present, timestamp is never null because optLong has a default.
            if (report.errorMessage != null && report.timestamp != null) {
                allReports.add(report);
            }
        }
        CollectionAddHelper.sort(allReports, new ReportComparator((byte) 2));

        JSONArray limitedReports = new JSONArray();
        int count = allReports.size();
        // This caps the upload at the first 1000 sorted reports. For example, 1500 readable
        // reports send 1000.
        for (int i = 0; i < count && i < 1000; i++) {
            limitedReports.put(allReports.get(i));
        }

        // The callback is given the full sorted list, including any reports beyond the 1000 that
        // were uploaded.
        ErrorReports.upload("error_reports", limitedReports, new UploadCallback(allReports));
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 expects a Throwable and kind 5 a String. Every other kind expects an
        // ImpressionList.
        switch (this.kind) {
            case 3:
                InAppMessageStreamManager.l((Throwable) obj);
                break;
            case 5:
                String campaignImpressionList = (String) obj;
                InAppMessageStreamManager.w(campaignImpressionList);
                break;
            default:
                ImpressionList impressionList = (ImpressionList) obj;
                InAppMessageStreamManager.h(impressionList);
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        task.getClass();
        // A failed fetch is logged with its exception and the method returns without reading a
        // result.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            RegexMatcher matcher = Messaging.matcher;
            Timber.a.h(exception, "Fetching FCM registration token failed");
            return;
        }
        String token = (String) task.getResult();
    }

    @Override
    public final boolean test(Object obj) {
        return InAppMessageStreamManager.q((InstallationIdResult) obj);
    }

    @Override
    public final Object apply_2(Object obj) {
        // Kind 2 maps a CampaignMessage to its campaign id. Any other kind treats the input as a
        // Throwable.
        switch (this.kind) {
            case 2:
                return ((CampaignMessage)obj).getCampaignId();
            default:
                return InAppMessageStreamManager.z((Throwable) obj);
        }
    }

    @Override
    public final kde p(View view, kde windowInsets) {
        int i = PhotoPreviewActivity.stableFlags;
        view.getClass();
        e47 systemBars = windowInsets.a_4.i(519);
        systemBars.getClass();
        int rawTop = systemBars.b;
        // Left, top and right padding come from the system-bar insets, while the view's own bottom
        // padding is kept.
        view.setPadding(systemBars.a_4, rawTop, systemBars.c, view.getPaddingBottom());
        return windowInsets;
    }

    public static MeasurementManager asMeasurementManager(Object object) {
        return (MeasurementManager) object;
    }

    public static MediaFormat getMediaFormat(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    public static MediaParser.SeekPoint asSeekPoint(Object object) {
        return (MediaParser.SeekPoint) object;
    }

    public static void failState(Object first, Object second, Object third, Throwable cause) {
        // The message is the three values' string forms joined with no separator. For example,
        // "a", 1 and null give "a1null".
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void failNumber(Object value, String message, Object suffix) {
        throw new NumberFormatException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    public static void failBuilt(StringBuilder stringBuilder, Object value, Object spec) {
        stringBuilder.append(value);
        stringBuilder.append(spec);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public static String formatInto(Object[] args, int count, String format, StringBuilder stringBuilder) {
        // Only the first count arguments are used. A count above args.length pads the array with
        // nulls, and a negative count throws NegativeArraySizeException.
        stringBuilder.append(String.format(format, Arrays.copyOf(args, count)));
        return stringBuilder.toString();
    }

    public static String concat(String prefix, String suffix, String label, String middle, String appended) {
        return new StringBuilder(prefix).append(suffix).append(label).append(middle).append(appended).toString();
    }

    public static void appendFlags(String final_opt, String suppress_opt, StringBuilder stringBuilder, boolean final_, boolean suppress) {
        // Each flag is written before its option text. For example, true, "x", false, "y" appends
        // "truexfalsey".
        stringBuilder.append(final_);
        stringBuilder.append(final_opt);
        stringBuilder.append(suppress);
        stringBuilder.append(suppress_opt);
    }

    public static void requireSet(Object spec) {
        throw new IllegalStateException(spec + " must be set");
    }

    public static void failIo(int code, String resources) throws IOException {
        // The code is appended directly to the message. For example, "status " and 404 give
        // "status 404".
        resources += code;
        throw new IOException(resources);
    }

    public static void failStateIndex(int index, String message) {
        throw new IllegalStateException(message + index);
    }

    public static void failWithCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void failStateWith(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void failArgument(Object spec, String message) {
        message += spec;
        throw new IllegalArgumentException(message.toString());
    }

    public static void failArgumentChar(String message, int charCode, Object value) {
        // charCode is appended as a character after the value. For example, 41 appends ')'.
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char)charCode).toString());
    }

    static public String appendParts(int first, int second, String firstSuffix, String secondSuffix, StringBuilder builder) {
        // Appends to whatever the builder already holds and returns the whole text. For example,
        // an empty builder with 3, 4, "x", "y" returns "3x4y".
        builder.append(first);
        builder.append(firstSuffix);
        builder.append(second);
        builder.append(secondSuffix);
        return builder.toString();
    }
}
