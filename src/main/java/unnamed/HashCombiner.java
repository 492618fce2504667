/*
 * Groups static string, arithmetic and exception helpers with one object that implements several
 * single-method interfaces, where the type byte chooses what onCompleted, invoke and apply do.
 * onCompleted enables one of two event managers when its flag is true and reports failures to
 * CrashShield instead of throwing. invoke forwards an audio notification to a listener, apply runs
 * a transfer function or its inverse, and format passes whole seconds times 1000 to
 * formatDuration. The bottom-sheet constructor fixes type to 4 and keeps no reference to the
 * sheet.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;
import android.service.credentials.BeginGetCredentialOption;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.measurement.internal.zzic;

import java.util.List;
import java.util.Set;

public final class HashCombiner implements
        FeatureManager.Callback,
        FloatFormatter,
        ListenerSet.Event,
        Cancellable,
        DoubleTransform {

    public final byte type;

    public HashCombiner(AudioReferencePlayerBottomSheet sheet) {
        this.type = 4;
    }

    /**
     * Multiplication happens before the integer division, so precision is kept until the end:
     * value 7, multiplier 3, divisor 2 and offset 1 give 21 / 2 = 10, plus 1 is 11. A zero divisor
     * throws ArithmeticException, and a large product wraps around int.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier / divisor) + offset;
    }

    /**
     * Depends on the list's own hashCode, so equal lists give equal results; the int arithmetic
     * wraps on overflow.
     */
    public static int hashCombine(List items, int offset, int multiplier) {
        return (items.hashCode() + offset) * multiplier;
    }

    public static ImageDecoder.Source asImageSource(Object o) {
        return (ImageDecoder.Source) o;
    }

    public static BeginGetCredentialOption asCredentialOption(Object o) {
        return (BeginGetCredentialOption) o;
    }

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    public static String getSocManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    public static String concatIntString(int i, String s) {
        return i + s;
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
     * content, not only the new part.
     */
    public static String appendIntString(int i, String s, StringBuilder sb) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendListAndString(StringBuilder sb, List list, String s) {
        sb.append(list);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Output order is c, a, d, b, e: with c "(", a 1, d ", ", b 2 and e ")", the result reads "(1,
     * 2)".
     */
    public static StringBuilder buildIntPairString(int a, int b, String c, String d, String e) {
        return new StringBuilder(c).append(a).append(d).append(b).append(e);
    }

    public static StringBuilder buildFloatPairString(String c, float a, String d, float b, String e) {
        return new StringBuilder(c).append(a).append(d).append(b).append(e);
    }

    public static void appendIntPairToBuilder(int a, int b, String c, String d, StringBuilder sb) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
        sb.append(d);
    }

    public static void logErrorMessage(zzic measurement, String message) {
        measurement.zzaW().zze().zza(message);
    }

    public static void appendBooleanParts(Boolean flag, String s1, String s2, String s3, StringBuilder sb) {
        sb.append(flag);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    public static void throwIllegalArgument(Object obj) {
        // A null obj raises a NullPointerException from toString before the
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalState(Object obj, String message) {
        throw new IllegalStateException(
                new StringBuilder(message).append(obj).toString().toString()
        );
    }

    public static void throwIllegalArgumentWith(StringBuilder sb, Object obj) {
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWith(StringBuilder sb, Object a, Object b) {
        // Appends to the caller's builder before throwing, so the builder still holds a and b
        // afterwards.
        sb.append(a);
        sb.append(b);
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public void cancel() {
    }

    @Override
    public String format(float v) {
        // The float is cast to long before multiplying, so fractional seconds are dropped: 2.7
        // becomes 2, then 2000 milliseconds.
        return AudioReferencePlayerBottomSheet.formatDuration((long) v * 1000);
    }

    @Override
    public void onCompleted(boolean z) {
        switch (this.type) {
            case 0:
                if (!z) break;
                TriggerRegistrationManager triggerManager = TriggerRegistrationManager.INSTANCE;
                // A class already present in CrashShield.pendingReports is skipped entirely;
                // failures inside the try go to CrashShield.reportCrash rather than being thrown.
                if (CrashShield.pendingReports.contains(TriggerRegistrationManager.class)) break;
                try {
                    TriggerRegistrationManager.enabled = true;
                    TriggerRegistrationManager.logger = new FacebookEventLogger(com.facebook.e.a());
                    StringBuilder builder = new StringBuilder();
                    builder.append("https://www.");
                    builder.append(com.facebook.e.o_2);
                    builder.append("/privacy_sandbox/mobile/register/trigger");
                    TriggerRegistrationManager.triggerUrl = builder.toString();
                    break;
                } catch (Throwable th) {
                    CrashShield.reportCrash(TriggerRegistrationManager.class, th);
                    break;
                }
            // Every type other than 0 takes this branch, including the 4 set by the bottom-sheet
            // constructor.
            default:
                if (!z) break;
                EventRulesManager rulesManager = EventRulesManager.INSTANCE;
                Set set = CrashShield.pendingReports;
                if (set.contains(EventRulesManager.class)) break;
                try {
                    EventRulesManager.enabled = true;
                    EventRulesManager instance = EventRulesManager.INSTANCE;
                    instance.getClass();
                    // Checked twice, against the class and against the singleton, with each
                    // failure reported under the matching key: the inner catch uses the instance
                    // and the outer one the class.
                    if (set.contains(instance)) break;
                    try {
                        AppSettings queryAppSettings = EventQueue.queryAppSettings(com.facebook.e.b(), false);
                        String str = queryAppSettings != null ? queryAppSettings.eventRules : null;
                        // Missing settings, a null rules string and an empty one all leave rules
                        // null; only a non-empty string is parsed.
                        EventRulesManager.rules = (str == null || str.length() == 0) ? null : instance.parseRules(str);
                        break;
                    } catch (Throwable th2) {
                        CrashShield.reportCrash(instance, th2);
                        break;
                    }
                } catch (Throwable th3) {
                    CrashShield.reportCrash(EventRulesManager.class, th3);
                    break;
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            // Types 5 and 6 expect an AudioOutput.Listener; every other type casts to
            // AudioOutputProvider.Listener, so a listener of the wrong type fails with
            // ClassCastException.
            case 5:
                ((AudioOutput.Listener) obj).onReleased();
                return;
            case 6:
                ((AudioOutput.Listener) obj).onOffloadDataRequest();
                return;
            default:
                ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
                return;
        }
    }

    @Override
    public double apply(double v) {
        switch (this.type) {
            // Only type 28 applies the forward transfer with the primary parameters; all other
            // types apply the inverse with the secondary ones.
            case 28: {
                float[] coefficients = TransferFunctions.coefficients;
                return TransferFunctions.transfer(TransferFunctions.primaryParams, v);
            }
            default: {
                float[] coefficients = TransferFunctions.coefficients;
                return TransferFunctions.inverseTransfer(TransferFunctions.secondaryParams, v);
            }
        }
    }

    public HashCombiner(byte type) {
        this.type = type;
    }
}
