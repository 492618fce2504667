/*
 * Collects unrelated helpers behind a sharing policy. The instance side answers command with a
 * start signal no matter how many subscribers there are. The static methods cover sorted-array
 * search, share-destination lists, deep Bundle equality and hashing, batch-failure handling for
 * flush errors, choice-template parsing, lenient message formatting, packed-float arithmetic,
 * rectangle conversions and building a profile from a user-info JSON object. The static helpers
 * share no state.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import com.daltarel.freepik.R;
import com.posthog.internal.PostHogApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class StartedFlowProvider implements SharingPolicy {

    /**
     * Only toString reads this; command ignores it.
     */
    public final byte kind;

    public StartedFlowProvider(byte b) {
        this.kind = b;
    }

    @Override
    public ValueFlow command(SubscriptionCountFlow subscriptionCount) {
        // The subscription count is never read, so the same start command is produced whatever the
        // subscriber count.
        return new StartedValueFlow(ShareCommand.START, (byte) 0);
    }

    @Override
    public String toString() {
        int i = this.kind;
        // Only kind 26 yields a fixed name; every other kind falls back to Object's class-and-hash
        // text.
        return i != 26 ? super.toString() : "SharingStarted.Eagerly";
    }

    /**
     * Binary search over an ascending array: it returns the index of a match, or -(insertionPoint
     * + 1) when the key is absent. For [1, 3, 5] and key 4, mid 1 holds 3 so low becomes 2, then
     * mid 2 holds 5 so high becomes 1, and the loop ends returning -3. With duplicates, any
     * matching index may be returned.
     */
    public static final int binarySearch(long[] array, long key) {
        int length = array.length - 1;
        int i = 0;
        while (true) {
            if (i > length) {
                return -(i + 1);
            }
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int i2 = (i + length) >>> 1;
            long j = array[i2];
            if (key > j) {
                i = i2 + 1;
            } else {
                if (key >= j) {
                    return i2;
                }
                length = i2 - 1;
            }
        }
    }

    /**
     * Builds share choices in a fixed order: the two video-platform destinations first, only when
     * includeVideoPlatforms is set, then the remaining three. The selected destination is left
     * out, and only DOWNLOAD and MORE get a true final flag. For example, includeVideoPlatforms
     * false with selected DOWNLOAD gives two options: the third destination and MORE.
     */
    public static ArrayList buildShareOptions(boolean includeVideoPlatforms, ShareDestination selected, boolean enabled) {
        ArrayList arrayList = new ArrayList();
        if (includeVideoPlatforms) {
            if (selected != ShareDestination.TIKTOK) {
                arrayList.add(new ShareOption(ShareDestination.TIKTOK, R.drawable.ic_tiktok_color, R.string.tiktok, enabled, false));
            }
            if (selected != ShareDestination.YOUTUBE) {
                arrayList.add(new ShareOption(ShareDestination.YOUTUBE, R.drawable.ic_youtube_color, R.string.youtube, enabled, false));
            }
        }
        if (selected != ShareDestination.INSTAGRAM) {
            arrayList.add(new ShareOption(ShareDestination.INSTAGRAM, R.drawable.ic_instagram_color, R.string.instagram, enabled, false));
        }
        if (selected != ShareDestination.DOWNLOAD) {
            arrayList.add(new ShareOption(ShareDestination.DOWNLOAD, R.drawable.ic_download, R.string.download, enabled, true));
        }
        if (selected != ShareDestination.MORE) {
            arrayList.add(new ShareOption(ShareDestination.MORE, R.drawable.ic_more_horizontal, R.string.more, enabled, true));
        }
        return arrayList;
    }

    /**
     * The caller passes the already evaluated test; only a false value reports step through
     * invalidValue with the must-be-positive message.
     */
    public static final void checkStepIsPositive(boolean isPositive, Number step) {
        if (isPositive) {
            return;
        }
        ArgumentErrors.invalidValue(step, "Step must be positive, was: ");
    }

    /**
     * Compares two bundles by content. It first checks for the same reference and equal sizes,
     * then looks up each key of the first bundle in the second. Values that differ by reference
     * and by areEqual get a second chance: recursion for nested bundles and element-wise
     * comparison for object and primitive arrays. A null against a non-null value fails.
     */
    public static final boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle == bundle2) {
            return true;
        }
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        Iterator it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object obj = bundle.get(str);
            Object obj2 = bundle2.get(str);
            if (obj != obj2 && !ValueEquality.areEqual(obj, obj2)) {
                if (obj != null && obj2 != null) {
                    if ((obj instanceof Bundle) && (obj2 instanceof Bundle)) {
                        if (!bundlesEqual((Bundle) obj, (Bundle) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof Object[]) && (obj2 instanceof Object[])) {
                        Object[] objArr = (Object[]) obj;
                        Object[] objArr2 = (Object[]) obj2;
                        if (!ArrayComparisons.contentDeepEquals(objArr, objArr2)) {
                            return false;
                        }
                    } else if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
                        if (!Arrays.equals((byte[]) obj, (byte[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof short[]) && (obj2 instanceof short[])) {
                        if (!Arrays.equals((short[]) obj, (short[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof int[]) && (obj2 instanceof int[])) {
                        if (!Arrays.equals((int[]) obj, (int[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof long[]) && (obj2 instanceof long[])) {
                        if (!Arrays.equals((long[]) obj, (long[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof float[]) && (obj2 instanceof float[])) {
                        if (!Arrays.equals((float[]) obj, (float[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof double[]) && (obj2 instanceof double[])) {
                        if (!Arrays.equals((double[]) obj, (double[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof char[]) && (obj2 instanceof char[])) {
                        if (!Arrays.equals((char[]) obj, (char[]) obj2)) {
                            return false;
                        }
                    } else if ((obj instanceof boolean[]) && (obj2 instanceof boolean[])) {
                        if (!Arrays.equals((boolean[]) obj, (boolean[]) obj2)) {
                            return false;
                        }
                    } else if (!obj.equals(obj2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hashes values only, never keys, folding each as 31 * hash + valueHash from a start of 1.
     * Nested bundles recurse, arrays use content hashes, and null counts as 0. A bundle holding
     * just the int 7 hashes to 31 + 7 = 38. The result follows keySet iteration order.
     */
    public static final int bundleHashCode(Bundle bundle) {
        Iterator it = bundle.keySet().iterator();
        int iHashCode = 1;
        while (it.hasNext()) {
            Object obj = bundle.get((String) it.next());
            int iHashCode2 = (obj instanceof Bundle ? bundleHashCode((Bundle) obj) : obj instanceof Object[] ? Arrays.deepHashCode((Object[]) obj) : obj instanceof byte[] ? Arrays.hashCode((byte[]) obj) : obj instanceof short[] ? Arrays.hashCode((short[]) obj) : obj instanceof int[] ? Arrays.hashCode((int[]) obj) : obj instanceof long[] ? Arrays.hashCode((long[]) obj) : obj instanceof float[] ? Arrays.hashCode((float[]) obj) : obj instanceof double[] ? Arrays.hashCode((double[]) obj) : obj instanceof char[] ? Arrays.hashCode((char[]) obj) : obj instanceof boolean[] ? Arrays.hashCode((boolean[]) obj) : obj != null ? obj.hashCode() : 0) + (iHashCode * 31);
            iHashCode = iHashCode2;
        }
        return iHashCode;
    }

    /**
     * Decides whether a failed flush discards its events. It returns true only for a status of 400
     * or more that is neither a shrinkable 413 nor accepted by isRetryable. A 413 with more than
     * one event and batchSize above 1 halves the batch instead. For example, batchSize 50,
     * batchLimit 100 and 10 events give batchSize min(50, 10) / 2 = 5 and batchLimit min(5, 50) =
     * 5. Statuses below 400 always keep the batch.
     */
    public static final boolean shouldDropBatch(PostHogApiError error, BatchConfig batchConfig, int eventCount, PushLogger pushLogger, OneArgFunction isRetryable) {
        pushLogger.getClass();
        isRetryable.getClass();
        if (error.getStatusCode() >= 400) {
            int statusCode = error.getStatusCode();
            if (statusCode == 413 && eventCount > 1 && batchConfig.batchSize > 1) {
                int iMin = Math.min(batchConfig.batchSize, eventCount) / 2;
                // Both new sizes are floored at 1, so a batch never shrinks to zero.
                if (iMin < 1) {
                    iMin = 1;
                }
                batchConfig.batchSize = iMin;
                int iMin2 = Math.min(iMin, batchConfig.batchLimit / 2);
                if (iMin2 < 1) {
                    iMin2 = 1;
                }
                batchConfig.batchLimit = iMin2;
                pushLogger.log("Flushing failed with " + error.getStatusCode() + ", let's try again with a smaller batch.");
                return false;
            }
            // isRetryable receives the status boxed as an Integer and must return a Boolean.
            if (((Boolean) isRetryable.invoke(Integer.valueOf(error.getStatusCode()))).booleanValue()) {
                pushLogger.log("Flushing failed with " + error.getStatusCode() + ", let's try again soon.");
                return false;
            }
            return true;
        }
        pushLogger.log("Flushing failed with " + error.getStatusCode() + ", let's try again soon.");
        return false;
    }

    /**
     * Casts any value other than the CLOSED marker to ListSegment; for the marker it reports "Does
     * not contain segment" through StateErrors.
     */
    public static final ListSegment getSegment(Object obj) {
        if (obj != SegmentSymbols.CLOSED) {
            return (ListSegment) obj;
        }
        StateErrors.error("Does not contain segment");
        return null;
    }

    /**
     * Finds each {a|b|...} group, splits it on "|", trims each part, and records the choices with
     * their group index, match text and start offset. A part written as [x] stores x and becomes
     * the default index, with the last such part winning and index 0 used otherwise. A "custom:"
     * prefix is stripped and its index added to the custom set. For "Pick {a|[b]|custom:c}" the
     * result is choices a, b, c with default 1, custom {2} and start 5.
     */
    public static ChoiceTemplate parseChoiceTemplate(String str) {
        str.getClass();
        ArrayList arrayList = new ArrayList();
        MatchSequence matchSequenceFindAll = RegexMatcher.findAll(new RegexMatcher("\\{([^}]+\\|[^}]+)\\}"), str);
        MatchSequence.MatchIterator matchIterator = new MatchSequence.MatchIterator(matchSequenceFindAll);
        int i = 0;
        while (matchIterator.hasNext()) {
            Object next = matchIterator.next();
            int i2 = i + 1;
            // An index that has gone negative has overflowed, and this is reported instead of
            // continuing.
            if (i < 0) {
                CollectionErrors.throwIndexOverflow();
                throw null;
            }
            RegexMatch match = (RegexMatch) next;
            String strA = match.getValue();
            String str2 = (String) match.getGroupValues().get(1);
            ArrayList arrayList2 = new ArrayList();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            Iterator it = StringExtensions.split(str2, new String[]{"|"}, 0, 6).iterator();
            int i3 = 0;
            int i4 = 0;
            while (it.hasNext()) {
                Object part = it.next();
                int i5 = i4 + 1;
                if (i4 < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                String strTrim = StringExtensions.trim((String) part).toString();
                RegexMatchResult regexMatchResultMatch = new RegexMatcher("\\[([^\\]]+)\\]").match(strTrim, 0);
                if (regexMatchResultMatch != null) {
                    strTrim = (String) ((RegexMatchResult.GroupCollection) regexMatchResultMatch.getGroups()).get(1);
                    i3 = i4;
                }
                if (StringComparisons.startsWith(strTrim, "custom:", false)) {
                    arrayList2.add(StringExtensions.removePrefix(strTrim, "custom:"));
                    linkedHashSet.add(Integer.valueOf(i4));
                } else {
                    arrayList2.add(strTrim);
                }
                i4 = i5;
            }
            // A group skipped here still advances i, so option indexes count every matched group.
            if (arrayList2.size() > 1) {
                arrayList.add(new ChoiceOption(i, arrayList2, i3, strA, match.getRange().first, linkedHashSet));
            }
            i = i2;
        }
        return new ChoiceTemplate(str, arrayList);
    }

    public static final boolean isClosed(Object obj) {
        return obj == SegmentSymbols.CLOSED;
    }

    /**
     * Lenient formatter. Each argument is first turned into text in place, so the array passed in
     * is changed. Null becomes "null", and a throwing toString is replaced by a <Class@hash threw
     * ExceptionClass> marker after a warning is logged. Each %s then takes the next argument in
     * order, and leftover arguments are appended in brackets. For "a %s b" with 1 and 2 the result
     * is "a 1 b [2]".
     */
    public static String formatMessage(String str, Object... objArr) {
        String strValueOf = String.valueOf(str);
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            try {
                if (obj != null) {
                    obj = obj.toString();
                } else {
                    obj = "null";
                }
            } catch (Exception e) {
                // obj still holds the original object here, since the failed toString never
                // reassigned it.
                String str2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(str2), (Throwable) e);
                obj = StringBuilders.of("<", str2, " threw ").append(e.getClass().getName()).append(">").toString();
            }
            objArr[i] = obj;
        }
        // The capacity estimate allows 16 characters per argument on top of the template length.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + strValueOf.length());
        int i2 = 0;
        int i3 = 0;
        int iIndexOf;
        while (i2 < objArr.length && (iIndexOf = strValueOf.indexOf("%s", i3)) != -1) {
            sb.append((CharSequence) strValueOf, i3, iIndexOf);
            sb.append(objArr[i2]);
            i3 = iIndexOf + 2;
            i2++;
        }
        // Copies whatever follows the last consumed placeholder, including any %s left without an
        // argument.
        sb.append((CharSequence) strValueOf, i3, strValueOf.length());
        if (i2 < objArr.length) {
            sb.append(" [");
            int i4 = i2 + 1;
            sb.append(objArr[i2]);
            while (i4 < objArr.length) {
                sb.append(", ");
                sb.append(objArr[i4]);
                i4++;
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static ComposeModifier withListener(ComposeModifier composeModifier, ListenerCallback listenerCallback) {
        // Chains a ListenerModifier after the existing modifier instead of replacing it.
        return composeModifier.then(new ListenerModifier(listenerCallback));
    }

    public static Set setOf(Object obj) {
        // Collections.singleton gives an immutable one-element set and accepts null as the
        // element.
        Set setSingleton = Collections.singleton(obj);
        setSingleton.getClass();
        return setSingleton;
    }

    // Multiplies two pairs of floats packed into longs, component by component.
    public static final long multiplyPacked(long packed, long factor) {
        // The high 32 bits hold one float and the low 32 bits the other; for example, (2.0, 3.0)
        // times (4.0, 0.5) gives (8.0, 1.5).
        float high = Float.intBitsToFloat((int) (packed >> 32));
        float highProduct = Float.intBitsToFloat((int) (factor >> 32)) * high;
        float low = Float.intBitsToFloat((int) (packed & 4294967295L));
        float lowProduct = Float.intBitsToFloat((int) (factor & 4294967295L)) * low;
        long highBits = Float.floatToRawIntBits(highProduct);
        // Masking the low half stops sign extension of a negative float's bits from overwriting
        // the high half.
        return (Float.floatToRawIntBits(lowProduct) & 4294967295L) | (highBits << 32);
    }

    public static final Rect toRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static final RectF toRectF(FloatBounds bounds) {
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static final FloatBounds toBounds(Rect rect) {
        // Integer coordinates widen to float exactly up to 2^24 in magnitude.
        return new FloatBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final FloatBounds toBounds(RectF rectF) {
        return new FloatBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Builds a profile from a user-info object and requires an id; without one it only logs an
     * error and returns. Name parts use optString, while link and picture become Uri values only
     * when non-null.
     */
    public void handleUserInfo(JSONObject jSONObject) {
        String strOptString;
        if (jSONObject != null) {
            // The null fallback makes a missing key return null, so the null branch below is
            // taken for a missing id as well as for a null object.
            strOptString = jSONObject.optString("id", null);
        } else {
            strOptString = null;
        }
        if (strOptString == null) {
            io.sentry.android.core.SentryLogcatAdapter.e("k", "No user ID returned on Me request");
            return;
        }
        String strOptString2 = jSONObject.optString("link");
        String strOptString3 = jSONObject.optString("profile_picture", null);
        com.facebook.Profile profile = new com.facebook.Profile(strOptString, jSONObject.optString("first_name"), jSONObject.optString("middle_name"), jSONObject.optString("last_name"), jSONObject.optString("name"), strOptString2 != null ? Uri.parse(strOptString2) : null, strOptString3 != null ? Uri.parse(strOptString3) : null);
        com.facebook.l.d.a().a(profile, true);
    }
}
