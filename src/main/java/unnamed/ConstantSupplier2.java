/*
 * Returns a constant, or a newly built object, chosen by kind. Most kinds give fixed log or error
 * message strings. The rest give Unit, null, a new path-measure wrapper, a JSON media type, preset
 * defaults, a packed pair, values from ViewUtils or the JavaScript interface, or a new Moshi.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Build;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.support.ViewUtils;
import com.squareup.moshi.Moshi;

import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier2 implements Function0 {
    /**
     * Picks the returned value. Kinds 0–28 have their own branches, and any other value gets the
     * zip-entries message.
     */
    public final byte kind;

    public ConstantSupplier2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new PathMeasure is made on every call, so two calls never share one instance.
                return new PathMeasureWrapper(new PathMeasure());
            case 1:
                return "Cannot request push permission with null Activity.";
            case 2:
                StringBuilder sb = new StringBuilder();
                sb.append("Device API version of ");
                // The message is built around the running device's SDK_INT.
                return StringBuilderHelpers.appendAndBuild(Build.VERSION.SDK_INT, " is too low to display push permission prompt.", sb);
            case 3:
                return "Attempting to execute requestPushPermissionPrompt()";
            case 4:
                // Kinds 4 and 15 both yield null, and kinds 6, 10, 14, 24 and 25 all yield Unit.
                return null;
            case 5:
                try {
                    Pattern pattern = MediaType.MEDIA_TYPE_PATTERN;
                    return ((MediaType.Companion) null).toMediaType("application/json; charset=utf-8");
                } catch (Throwable unused) {
                    return null;
                }
            case 6:
                return Unit.INSTANCE;
            case 7:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Starting migration for key: ");
                return bo.app.r.a(FeatureFlagKey.PUSH_DELIVERY_EVENTS, sb2);
            case 8:
                return "Failed to migrate push delivery events to DataStore.";
            case 9:
                return "Failed getMethodQuietly";
            case 10:
                return Unit.INSTANCE;
            case 11:
                return "Starting migration for blocklisted lists";
            case 12:
                return "Blocklisted lists already migrated, skipping";
            case 13:
                return PresetDefaults.DEFAULT;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return null;
            case 16:
                return EmptyValue.INSTANCE;
            case 17:
                // A fresh pair holding 0L is made on every call.
                return new PackedIntPair(0L);
            case 18:
                return "Migration already completed for triggered actions impression maps. Skipping.";
            case 19:
                return "Failed to migrate triggers reeligibility map to DataStore.";
            case 20:
                return UserJavascriptInterfaceBase.K();
            case 21:
                return "The productId is empty, not logging in-app purchase to Braze.";
            case 22:
                return "Push story page ID cannot be null or blank";
            case 23:
                StringBuilder sb3 = new StringBuilder();
                sb3.append("The currencyCode is empty. Expected one of ");
                // The allowed currency codes are appended to the message as they stand.
                sb3.append(CurrencyConstants.ALLOWED_CODES);
                return sb3.toString();
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return ViewUtils.a();
            case 27:
                return ViewUtils.g();
            case 28:
                // Each call builds its own Moshi from a default builder, so instances are not
                // cached here.
                Moshi.Builder builder = new Moshi.Builder();
                return new Moshi(builder);
            default:
                // Reached for kind 29 and any other value outside 0–28.
                return "Zip file contains too many entries.";
        }
    }
}
