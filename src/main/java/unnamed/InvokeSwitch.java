/*
 * Acts as a Function0 whose stored opcode picks one of many unrelated results: constants, log
 * message strings, a codec support table, a reflected method, a list of camera stream
 * combinations, or values returned by library static methods. Every branch that builds collections
 * makes new ones on each invoke, so callers never share them. Opcodes 0 through 28 have cases; any
 * other opcode gets the pretty-print failure message.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.InAppMessageWebViewPauseCoordinator;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.braze.ui.inappmessage.views.InAppMessageImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeSwitch implements Function0 {
    /**
     * Fixed at construction; a byte, so any value outside 0..28 falls to the default case.
     */
    public final byte opcode;

    public InvokeSwitch(byte i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke() {
        byte b = this.opcode;
        // Stays null when the reflective lookup in case 5 fails.
        Method obj = null;
        switch (b) {
            case 0:
                return Boolean.TRUE;
            // Builds a map from CodecSupportLevel to CodecTable; each table maps the integer key 0
            // or 1 to an inner map filled by KeyedMapFiller from a mime-type list and an entry
            // list.
            case 1: {
                // Table keyed by 0 and 1, each holding mime types mapped to their entries
                LinkedHashMap fullMap = new LinkedHashMap<>();
                // The outer map is new, so this get always returns null and the inner map is
                // always created here.
                Integer primaryKey = 0;
                Object fullPrimary = fullMap.get(primaryKey);
                if (fullPrimary == null) {
                    fullPrimary = new LinkedHashMap<>();
                    fullMap.put(primaryKey, fullPrimary);
                }
                new KeyedMapFiller(0, (Map) fullPrimary)
                        .fill(ArraysCompat.toList(new String[]{"video/avc", "video/mp4v-es", "video/3gpp",
                        MediaCodecConfig.PRIMARY_MIME_TYPE, MediaCodecConfig.OPTIONAL_MIME_TYPE,
                        MediaCodecConfig.SECONDARY_MIME_TYPE, MediaCodecConfig.TERTIARY_MIME_TYPE}),
                        (List) MediaCodecConfig.DEFAULT_ENTRIES.getValue());
                // Key 1 is filled from the VP8 type and the alternate mime type, with the
                // alternate entries.
                Integer alternateKey = 1;
                Object fullAlternate = fullMap.get(alternateKey);
                if (fullAlternate == null) {
                    fullAlternate = new LinkedHashMap<>();
                    fullMap.put(alternateKey, fullAlternate);
                }
                new KeyedMapFiller(1, (Map) fullAlternate)
                        .fill(ArraysCompat.toList(new String[]{"video/x-vnd.on2.vp8", MediaCodecConfig.ALTERNATE_MIME_TYPE}),
                        (List) MediaCodecConfig.ALTERNATE_ENTRIES.getValue());
                CodecTable fullTable = new CodecTable(fullMap);
                KeyValuePair fullEntry = new KeyValuePair<>(CodecSupportLevel.FULL, fullTable);

                // LIMITED keeps only key 0, with a subset of three of FULL's seven key-0 mime
                // types.
                LinkedHashMap limitedMap = new LinkedHashMap<>();
                Object limitedPrimary = limitedMap.get(primaryKey);
                if (limitedPrimary == null) {
                    limitedPrimary = new LinkedHashMap<>();
                    limitedMap.put(primaryKey, limitedPrimary);
                }
                new KeyedMapFiller(0, (Map) limitedPrimary)
                        .fill(ArraysCompat.toList(new String[]{MediaCodecConfig.PRIMARY_MIME_TYPE,
                        MediaCodecConfig.SECONDARY_MIME_TYPE, MediaCodecConfig.TERTIARY_MIME_TYPE}),
                        (List) MediaCodecConfig.DEFAULT_ENTRIES.getValue());
                CodecTable limitedTable = new CodecTable(limitedMap);
                KeyValuePair limitedEntry = new KeyValuePair<>(CodecSupportLevel.LIMITED, limitedTable);

                // Same key-0 contents as LIMITED, plus key 1 holding only the alternate mime type.
                LinkedHashMap limitedAlternateMap = new LinkedHashMap<>();
                Object limitedAlternatePrimary = limitedAlternateMap.get(primaryKey);
                if (limitedAlternatePrimary == null) {
                    limitedAlternatePrimary = new LinkedHashMap<>();
                    limitedAlternateMap.put(primaryKey, limitedAlternatePrimary);
                }
                new KeyedMapFiller(0, (Map) limitedAlternatePrimary)
                        .fill(ArraysCompat.toList(new String[]{MediaCodecConfig.PRIMARY_MIME_TYPE,
                        MediaCodecConfig.SECONDARY_MIME_TYPE, MediaCodecConfig.TERTIARY_MIME_TYPE}),
                        (List) MediaCodecConfig.DEFAULT_ENTRIES.getValue());
                Integer secondAlternateKey = 1;
                Object limitedAlternateSecondary = limitedAlternateMap.get(secondAlternateKey);
                if (limitedAlternateSecondary == null) {
                    limitedAlternateSecondary = new LinkedHashMap<>();
                    limitedAlternateMap.put(secondAlternateKey, limitedAlternateSecondary);
                }
                new KeyedMapFiller(1, (Map) limitedAlternateSecondary)
                        .fill(ListsCompat.of(MediaCodecConfig.ALTERNATE_MIME_TYPE),
                        (List) MediaCodecConfig.ALTERNATE_ENTRIES.getValue());
                CodecTable limitedAlternateTable = new CodecTable(limitedAlternateMap);
                KeyValuePair limitedAlternateEntry =
                        new KeyValuePair<>(CodecSupportLevel.LIMITED_WITH_ALTERNATE, limitedAlternateTable);

                // BASIC keeps only key 0, narrowed to the primary and secondary mime types.
                LinkedHashMap basicMap = new LinkedHashMap<>();
                Object basicPrimary = basicMap.get(primaryKey);
                if (basicPrimary == null) {
                    basicPrimary = new LinkedHashMap<>();
                    basicMap.put(primaryKey, basicPrimary);
                }
                new KeyedMapFiller(0, (Map) basicPrimary)
                        .fill(ArraysCompat.toList(new String[]{MediaCodecConfig.PRIMARY_MIME_TYPE,
                        MediaCodecConfig.SECONDARY_MIME_TYPE}),
                        (List) MediaCodecConfig.DEFAULT_ENTRIES.getValue());
                // Order of the six pairs: FULL, LIMITED, LIMITED_WITH_ALTERNATE, BASIC, FALLBACK,
                // OTHER.
                KeyValuePair[] pairs = new KeyValuePair[6];
                pairs[0] = fullEntry;
                pairs[1] = limitedEntry;
                pairs[2] = limitedAlternateEntry;
                CodecTable basicTable = new CodecTable(basicMap);
                pairs[3] = new KeyValuePair<>(CodecSupportLevel.BASIC, basicTable);
                // FALLBACK and OTHER each get their own table from a separate createDefaultTable
                // call.
                CodecTable fallbackTable = MediaCodecConfig.createDefaultTable();
                pairs[4] = new KeyValuePair<>(CodecSupportLevel.FALLBACK, fallbackTable);
                CodecTable otherTable = MediaCodecConfig.createDefaultTable();
                pairs[5] = new KeyValuePair<>(CodecSupportLevel.OTHER, otherTable);
                return PairMaps.mapOf(pairs);
            }
            // The log prefix and flag key go to bo.app.r.a, and its result is returned.
            case 2:
                StringBuilder sb = new StringBuilder("Starting migration for key: ");
                FeatureFlagKey featureFlagKey = FeatureFlagKey.FEATURE_FLAGS;
                return bo.app.r.a(featureFlagKey, sb);
            case 3:
                StringBuilder sb2 = new StringBuilder("Starting migration for key: ");
                FeatureFlagKey featureFlagKey2 = FeatureFlagKey.FEATURE_FLAGS_IMPRESSIONS_MAP;
                return bo.app.r.a(featureFlagKey2, sb2);
            case 4:
                return "Failed to migrate Feature Flags impression map to DataStore.";
            // Looks up SQLiteDatabase's non-public getThreadSession by reflection and makes it
            // accessible; any Throwable, such as NoSuchMethodException when it is absent, makes
            // the result null.
            case 5:
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    obj = declaredMethod;
                    return obj;
                } catch (Throwable unused) {
                    return obj;
                }
            // Two single PRIV streams come first (1080p, then 720p), followed by the combinations
            // from each size pair in the order added.
            case 6: {
                ArrayList list = new ArrayList<>();
                StreamCombination combination1080 = new StreamCombination();
                StreamConfig.Size size1080 = StreamConfig.Size.S1080P_16_9;
                StreamOptions options = StreamConfig.DEFAULT_OPTIONS;
                StreamConfig.Type priv = StreamConfig.Type.PRIV;
                combination1080.add(StreamConfig.Factory.create(priv, size1080, options));
                list.add(combination1080);
                StreamCombination combination720 = new StreamCombination();
                StreamConfig.Size size720 = StreamConfig.Size.S720P_16_9;
                combination720.add(StreamConfig.Factory.create(priv, size720, options));
                list.add(combination720);
                StreamConfig.Size maximumWide = StreamConfig.Size.MAXIMUM_16_9;
                // Each call adds the combinations CameraSessionConfigs builds for one pair of
                // sizes.
                list.addAll(CameraSessionConfigs.createCombinations(size1080, maximumWide));
                StreamConfig.Size uhd = StreamConfig.Size.UHD;
                list.addAll(CameraSessionConfigs.createCombinations(size1080, uhd));
                list.addAll(CameraSessionConfigs.createCombinations(size1080, StreamConfig.Size.S1440P_16_9));
                list.addAll(CameraSessionConfigs.createCombinations(size1080, size1080));
                list.addAll(CameraSessionConfigs.createCombinations(size720, maximumWide));
                list.addAll(CameraSessionConfigs.createCombinations(size720, uhd));
                list.addAll(CameraSessionConfigs.createCombinations(size720, size1080));
                StreamConfig.Size xVga = StreamConfig.Size.X_VGA;
                StreamConfig.Size maximumStandard = StreamConfig.Size.MAXIMUM_4_3;
                // The last two pairs use 4:3 sizes against the 4:3 maximum.
                list.addAll(CameraSessionConfigs.createCombinations(xVga, maximumStandard));
                list.addAll(CameraSessionConfigs.createCombinations(StreamConfig.Size.S1080P_4_3, maximumStandard));
                return list;
            }
            // Cases 7, 8, 11, 16, 18 to 21, 24 and 25 return whatever the named library method
            // returns.
            case 7:
                return IInAppMessageBackEventListener.b();
            case 8:
                return bo.app.wa.a(null);
            case 9:
                return Unit.INSTANCE;
            // A new PrettyPrinter is created on each call.
            case 10:
                return new PrettyPrinter();
            case 11:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.c();
            case 12:
                return "Cannot log an in-app message impression because the BrazeManager is null.";
            case 13:
                // Cases 13 and 23 return the same message.
                return "Cannot apply dark theme with a null themes wrapper";
            case 14:
                return "Trigger id not found (this is expected for test sends). Not logging in-app message click.";
            case 15:
                return "Logging control in-app message impression event";
            case 16:
                return InAppMessageFullView.k();
            case 17:
                return "Button Id was null or blank for this html in-app message. Ignoring.";
            case 18:
                return InAppMessageHtmlBaseView.g();
            case 19:
                return InAppMessageHtmlBaseView.e();
            case 20:
                return InAppMessageHtmlBaseView$messageWebView$6.b();
            case 21:
                return InAppMessageImageView.b();
            case 22:
                return "Cannot log a button click because the BrazeManager is null.";
            case 23:
                return "Cannot apply dark theme with a null themes wrapper";
            case 24:
                return InAppMessageViewUtils.a();
            case 25:
                return InAppMessageWebViewPauseCoordinator.a();
            case 26:
                // Read at each invoke, so each call gives the current time in milliseconds.
                return Long.valueOf(System.currentTimeMillis());
            case 27:
                // A new 48-dp size object on each call.
                return new DpSize(48.0f);
            case 28:
                return Empty.DESCRIPTOR;
            default:
                return "Caught Throwable while generating pretty printed json. Returning blank string.";
        }
    }
}
