/*
 * Static precondition checks throw IllegalStateException, IllegalArgumentException,
 * NullPointerException or IndexOutOfBoundsException. Their messages are built with
 * ComposeHelpers2.Companion.lenientFormat or String.format, and only on failure. Beside them sit
 * stand-alone helpers: relative-time text, display names for content URIs, file-name cleanup,
 * geometry conversions and packed-float arithmetic. There is also an upgrade of reference
 * constraints and a multimap kept in an androidx MutableScatterMap. The checks share no state and
 * can be called in any order. putValue, removeValue and removeIfReferencing all rely on the same
 * convention, where each key holds either one value or a MutableScatterSet of values.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.Fragment;

import arrow.core.raise.RaiseCancellationException;

import com.daltarel.freepik.R;

import java.util.Iterator;
import java.util.List;

public class ValidationHelpers implements TextCallback {
    public static final int CONST_A = 0;
    public static final int CONST_B = 0;
    public static final int CONST_C = 0;
    public static final int CONST_D = 0;
    public static final int CONST_E = 0;
    public static final int CONST_F = 0;
    public static final int CONST_G = 0;
    public static final int CONST_H = 0;
    public static final int CONST_I = 0;
    public static final int CONST_J = 0;
    public static final int CONST_K = 0;
    public static final int CONST_L = 0;
    public static final int CONST_M = 0;

    /**
     * Ignores the text it receives; the class has no instance state for it to change.
     */
    @Override
    public void onResult(String info) {}

    /** Throws ISE with formatted msg only when cond is false. */
    public static void requireWithMessage(Object arg, String fmt, boolean cond) {
        if (!cond) {
            // The message is formatted only on the failing path, so a true cond costs nothing
            // beyond the call.
            throw new IllegalStateException(ComposeHelpers2.Companion.lenientFormat(fmt, arg));
        }
    }

    /**
     * Reports a bad argument instead of bad state; the int is boxed into the format arguments.
     */
    public static void requireIntArgument(int value, String fmt, boolean cond) {
        if (!cond) {
            throw new IllegalArgumentException(ComposeHelpers2.Companion.lenientFormat(fmt, value));
        }
    }

    /**
     * Throws with no message, so the stack trace is the only clue to which check failed.
     */
    public static void requireCondition(boolean isTestCondition) {
        if (!isTestCondition) {
            throw new IllegalStateException();
        }
    }

    /**
     * String.valueOf turns a null msg into the text "null" rather than failing.
     */
    public static void requireStateValue(boolean value, Object msg) {
        if (!value) {
            throw new IllegalStateException(String.valueOf(msg));
        }
    }


    /**
     * Throws IllegalStateException with msg used verbatim, the same as requireStateValue without
     * the String.valueOf conversion.
     */
    public static void requireArgumentMessage(boolean condition, String msg) {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Both bounds go to the template in start, end order, so the first placeholder gets start.
     */
    public static void requireRangeMessage(boolean cond, String fmt, long start, long end) {
        if (!cond) {
            throw new IllegalStateException(ComposeHelpers2.Companion.lenientFormat(fmt, start, end));
        }
    }

    public static void requireObjectArgument(Object obj, String fmt, boolean cond) {
        if (!cond) {
            throw new IllegalArgumentException(ComposeHelpers2.Companion.lenientFormat(fmt, obj));
        }
    }

    /**
     * Parameter order differs from the sibling checks: the condition comes second and the template
     * last.
     */
    public static void requireLongArgument(long arg1, boolean cond, String fmt) {
        if (!cond) {
            throw new IllegalArgumentException(ComposeHelpers2.Companion.lenientFormat(fmt, arg1));
        }
    }

    /**
     * Here the template comes first and the condition last, so arguments line up differently from
     * requireLongRange.
     */
    public static void requireTwoIntArgument(String fmt, int arg1, int arg2, boolean cond) {
        if (!cond) {
            throw new IllegalArgumentException(ComposeHelpers2.Companion.lenientFormat(fmt, arg1, arg2));
        }
    }

    public static void requireArgumentFlag(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireArgumentValue(boolean value, Object message) {
        if (!value) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void requireArgumentText(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void requireLongRange(boolean cond, String fmt, long start, long end) {
        if (!cond) {
            throw new IllegalArgumentException(ComposeHelpers2.Companion.lenientFormat(fmt, start, end));
        }
    }

    public static void requireTwoObjects(boolean condition, String errorMessageTemplate, Object errorMessageArg1, Object errorMessageArg2) {
        if (!condition) {
            throw new IllegalArgumentException(
                    ComposeHelpers2.Companion.lenientFormat(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }

    /**
     * String.format follows java.util.Formatter rules, so a pattern that does not match args
     * throws an IllegalFormatException from the formatting itself.
     */
    public static void requireFormatted(boolean value, String pattern, Object... args) {
        if (!value) {
            throw new IllegalArgumentException(String.format(pattern, args));
        }
    }

    /**
     * Behaves exactly like requireArgumentFlag.
     */
    public static void requireArgumentFlagAlt(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both bounds are inclusive: with lower 0 and upper 10, size 10 passes, while size 11 with
     * property "count" throws "count is out of range of [0, 10] (too high)".
     */
    public static void requireIntInRange(int size, int lower, int upper, String property) {
        if (size < lower) {
            throw new IllegalArgumentException(new StringBuilder(property).append(" is out of range of [").
                    append(lower).append(", ").append(upper).append("] (too low)").toString());
        } else if (size > upper) {
            throw new IllegalArgumentException(new StringBuilder(property).append(" is out of range of [").
                    append(lower).append(", ").append(upper).append("] (too high)").toString());
        }
    }

    /**
     * Zero passes; only negative counts fail.
     */
    public static void requireNonNegative(int count) {
        if (count < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireIntMessage(int count, String fmt, boolean cond) {
        if (!cond) {
            throw new IllegalStateException(ComposeHelpers2.Companion.lenientFormat(fmt, count));
        }
    }

    public static void requireIndexInSize(int index, int size) {
        // Valid indexes run from 0 to size - 1, so index 3 with size 3 fails.
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = ComposeHelpers2.Companion.lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                message = ComposeHelpers2.Companion.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void requireNonNullClass(Object obj) {
        // Calling getClass serves only as a null check: a null obj throws NullPointerException
        // with no message, and anything else returns normally.
        obj.getClass();
    }

    public static void requireNonNullOrThrow(Object obj, Object msgObj) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(msgObj));
        }
    }

    public static void requireNonNullMessage(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNonNullFormatted(Object obj, String fmt, Object arg) {
        if (obj == null) {
            // The template is formatted only when obj is null.
            throw new NullPointerException(ComposeHelpers2.Companion.lenientFormat(fmt, arg));
        }
    }

    public static void requireIndexValid(int index, int size) {
        // Unlike requireIndexInSize, index is a position between elements, so index == size
        // passes: with size 3, index 3 is accepted and 4 is rejected.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }

    public static void requireRangeValid(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first bad bound: with size 5, start 6 reports the start index,
            // start 2 with end 7 reports the end index, and start 2 with end 1 reports the order
            // problem.
            throw new IndexOutOfBoundsException(
                    start < 0 || start > size
                            ? badPositionMessage(start, size, "start index")
                            : end < 0 || end > size
                                    ? badPositionMessage(end, size, "end index")
                                    : ComposeHelpers2.Companion.lenientFormat(
                                            "end index (%s) must not be less than start index (%s)",
                                            end, start));
        }
    }


    public static String badPositionMessage(int index, int size, String desc) {
        // A negative index is reported first; otherwise a negative size turns into
        // IllegalArgumentException before any message is returned.
        if (index < 0) {
            return ComposeHelpers2.Companion.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return ComposeHelpers2.Companion.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static String formatRelativeTime(ResourceProvider resourceProvider, long date, long now) {
        // Null-checks resourceProvider before any arithmetic.
        resourceProvider.getClass();
        long diff = now - date;
        // A date after now is clamped to zero elapsed time, so it reads as just now.
        if (diff < 0) diff = 0;
        // Each unit is the previous one floor-divided, so units never round up: 119000 ms gives
        // 119 seconds and 1 minute, and months are 30-day months, so 59 days gives 1 month.
        long seconds = diff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long months = days / 30;
        // 360..364 days yield 12 months but 0 years; show at least one year
        long years = Math.max(days / 365, 1);

        // The chain picks the smallest unit still below its limit: 90 seconds fails the seconds
        // test, but 1 minute is below 60, so the minutes plural gets count 1; 400 days gives 13
        // months, past 12, so years with 400 / 365 = 1.
        return seconds < 5 ? resourceProvider.getString(R.string.video_modifier_time_just_now)
                : seconds < 60 ? resourceProvider.getPluralString(new Object[]{(int) seconds}, R.plurals.video_modifier_time_seconds_ago, (int) seconds)
                : minutes < 60 ? resourceProvider.getPluralString(new Object[]{(int) minutes}, R.plurals.video_modifier_time_minutes_ago, (int) minutes)
                : hours < 24 ? resourceProvider.getPluralString(new Object[]{(int) hours}, R.plurals.video_modifier_time_hours_ago, (int) hours)
                : days < 30 ? resourceProvider.getPluralString(new Object[]{(int) days}, R.plurals.video_modifier_time_days_ago, (int) days)
                : months < 12 ? resourceProvider.getPluralString(new Object[]{(int) months}, R.plurals.video_modifier_time_months_ago, (int) months)
                : resourceProvider.getPluralString(new Object[]{(int) years}, R.plurals.video_modifier_time_years_ago, (int) years);
    }

    public static final String resolveDisplayName(ContentResolver contentResolver, Uri uri) {
        // The uri is null-checked up front; contentResolver is used without a check.
        uri.getClass();

        String displayName = "";
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // getColumnIndex returns -1 when the provider has no display-name column, and
            // moveToFirst is false for an empty cursor; both leave displayName empty.
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                String name = cursor.getString(nameIndex);
                displayName = name != null ? name : "";
            }
            cursor.close();
        }

        // Fallback order is the cleaned display name, then the cleaned last path segment, then a
        // generated name.
        String resolvedName = sanitizeFileName(displayName);

        if (kotlin.text.StringsKt.isBlank(resolvedName)) {
            String lastSegment = uri.getLastPathSegment();
            String fallbackName = lastSegment != null ? lastSegment : "";
            resolvedName = sanitizeFileName(fallbackName);
        }

        if (kotlin.text.StringsKt.isBlank(resolvedName)) {
            long timestamp = System.currentTimeMillis();
            // The generated name uses the current time, so two calls on the same unnamed uri can
            // return different names.
            resolvedName = "temp_image_" + timestamp + ".jpg";
        }

        return resolvedName;
    }

    /**
     * Uses the system display's density rather than a Context's; with density 2.625, 10 dp gives
     * 26.25 + 0.5 = 26.75, truncated to 26 px.
     */
    public static final int dpToPx(int dp) {
        // System display density
        float density = Resources.getSystem().getDisplayMetrics().density;

        // Multiply by density and round to nearest int
        return (int) (dp * density + 0.5f);
    }

    /**
     * Keeps only the last path segment: "C:\dir\ report.pdf " becomes "report.pdf", "dir/" becomes
     * "" because nothing follows the last slash, and a name without slashes is kept whole.
     */
    public static final String sanitizeFileName(String input) {
        // Normalize slashes
        String replaced = input.replace('\\', '/');
        // substringAfterLast("/")
        String substringAfterLast = kotlin.text.StringsKt.substringAfterLast(replaced, '/', replaced);

        // drop ISO control characters, then trim
        StringBuilder stringBuilder = new StringBuilder();
        // Control characters are dropped before trimming, so whitespace that sat around them is
        // still removed.
        for (int i = 0; i < substringAfterLast.length(); ++i) {
            char chr = substringAfterLast.charAt(i);
            if (!Character.isISOControl(chr)) {
                stringBuilder.append(chr);
            }
        }
        String trim = kotlin.text.StringsKt.trim((CharSequence) stringBuilder.toString()).toString();

        // "." and ".." name directories, so they become "" and resolveDisplayName moves on to its
        // next fallback.
        return ObjectUtilsKt.objectEquals(trim, ".") || ObjectUtilsKt.objectEquals(trim, "..")
                ? ""
                : trim;
    }

    /**
     * True when the top-left radius is circular and all four corners have the same radius (Compose's
     * RoundRect.isSimple).
     */
    public static final boolean isUniformRect(final androidx.compose.ui.geometry.RoundRect rect) {
        return androidx.compose.ui.geometry.RoundRectKt.isSimple(rect);
    }

    public static final void throwMissingSavedState(String key) {
        // Null-checks key before building the message, so a null key gives a NullPointerException
        // instead.
        key.getClass();
        throw new IllegalArgumentException(
                "No valid saved state was found for the key '" +
                key +
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
        );
    }

    public static final Object recoverRaised(RaiseCancellationException e, arrow.core.raise.Raise<?> coroutineJobHandle) {
        // The raised value is returned only when the exception came from this Raise instance,
        // compared by identity; any other is rethrown for an outer scope.
        if (e.getRaise$io_arrow_kt_arrow_core() == coroutineJobHandle) return e.getRaised$io_arrow_kt_arrow_core();
        else throw e;
    }

    /**
     * Returns false for an absent key; otherwise removes value from a stored set, dropping the key
     * once the set is empty, or removes a single stored value equal to value. A set left with one
     * element stays a set.
     */
    public static final boolean removeValue(androidx.collection.MutableScatterMap map, Object key, Object value) {
        Object oldValue = map.get(key);
        boolean changed = false;

        if (oldValue == null) {
            return false;
        }

        if (oldValue instanceof androidx.collection.MutableScatterSet) {
            androidx.collection.MutableScatterSet set = (androidx.collection.MutableScatterSet) oldValue;
            changed = set.remove(value);

            if (changed && set.isEmpty()) {
                map.remove(key);
            }

        } else if (oldValue.equals(value)) {
            map.remove(key);
            changed = true;
        }

        return changed;
    }

    public static final void removeIfReferencing(androidx.collection.MutableScatterMap map, Object key) {
        long bitmask;
        int slotsInGroup;
        int bitPos;
        Object currentKey, value;
        boolean removeKey;

        long[] metadata = map.metadata;
        // metadata holds eight one-byte slot controls per long, and lastGroup is the index of the
        // final group scanned.
        int lastGroup = metadata.length - 2;

        // With fewer than two metadata longs there is nothing to scan.
        if (lastGroup < 0) return;

        for (int i = 0; i <= lastGroup; i++) {
            bitmask = metadata[i];

            // Groups for which this test yields the all-high-bits mask are skipped without reading
            // any slot.
            if ((~bitmask << 7 & bitmask & -9187201950435737472L) != -9187201950435737472L) {
                // Groups before the last have 8 slots and the last has 7: for i < lastGroup, i -
                // lastGroup is negative, its complement is non-negative and >>> 31 gives 0; for i
                // == lastGroup, ~0 is -1 and >>> 31 gives 1.
                slotsInGroup = 8 - (~(i - lastGroup) >>> 31);

                for (bitPos = 0; bitPos < slotsInGroup; bitPos++) {
                    // A control byte below 128 marks an occupied slot, whose entry sits at group *
                    // 8 + bit position.
                    if ((bitmask & 0xFF) < 128) {
                        int index = (i << 3) + bitPos;

                        currentKey = map.keys[index];
                        value = map.values[index];

                        // A set loses key and its entry goes once the set is empty; a single value
                        // is dropped only when it is the same object as key, compared by identity,
                        // unlike removeValue's equals.
                        if (value instanceof androidx.collection.MutableScatterSet) {
                            androidx.collection.MutableScatterSet set = (androidx.collection.MutableScatterSet) value;
                            set.remove(key);
                            removeKey = set.isEmpty();
                        } else {
                            removeKey = (value == key);
                        }

                        if (removeKey) {
                            map.removeValueAt(index);
                        }
                    }
                    // Moves the next slot's control byte into the low 8 bits.
                    bitmask >>= 8;
                }

                // Only the last, shorter group ends the scan here.
                if (slotsInGroup != 8) break;
            }

            // Stops after the last group even when the empty-group test skipped it.
            if (i == lastGroup) break;
        }
    }

    public static final void setScreenDescription(Fragment fragment, View view) {
        // The fragment must implement Labeled or the cast throws ClassCastException; a null label
        // then fails the getClass check.
        String screenKey = ((Labeled) fragment).getLabel();
        screenKey.getClass();
        // A label "Home" gives the description "Screen: Home".
        view.setContentDescription("Screen: " + screenKey);
    }

    /**
     * Each long packs two floats, one in the high 32 bits and one in the low 32 bits, multiplied
     * pairwise: (2, 3) times (4, 0.5) gives (8, 1.5).
     */
    public static final long multiplyFloatPairs(long v, long v2) {
        float a = Float.intBitsToFloat((int) (v >> 32)) * Float.intBitsToFloat((int) (v2 >> 32));
        float b = Float.intBitsToFloat((int) (v & 0xFFFFFFFFL)) * Float.intBitsToFloat((int) (v2 & 0xFFFFFFFFL));
        // Masking the low word stops a negative int from sign-extending over the high float.
        return (long) Float.floatToRawIntBits(a) << 32 | (Float.floatToRawIntBits(b) & 0xFFFFFFFFL);
    }

    // Converte IntRect para Rect (Android)
    public static final Rect toRect(androidx.compose.ui.unit.IntRect intRect) {
        return new Rect(intRect.getLeft(), intRect.getTop(), intRect.getRight(), intRect.getBottom());
    }

    // Converte Rect (Compose) para RectF (float Android)
    public static final RectF toRectF(androidx.compose.ui.geometry.Rect rect) {
        return new RectF(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    // Converte Rect (Android) para Rect (Compose)
    public static final androidx.compose.ui.geometry.Rect fromRect(Rect rect) {
        // Int edges widen to float, which is exact only up to 2^24 in magnitude.
        return new androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    // Converte RectF para Rect (Compose)
    public static final androidx.compose.ui.geometry.Rect fromRectF(RectF rectF) {
        return new androidx.compose.ui.geometry.Rect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Returns {@code references} unchanged when advanced references are already allowed
     * with a positive limit.
     *
     * Otherwise it looks for the first enabled reference item named {@code "advancedReferences"}.
     * If that item has a positive count, a copy of {@code references} (or of a new default
     * instance when {@code references} is null) is returned with advanced references allowed
     * and the item's count as limit. In every other case {@code references} is returned as is.
     *
     * @param references The current reference constraints, may be null.
     * @param referenceItems The available reference items.
     */
    public static final References withAdvancedReferences(References references, List<? extends ReferenceItem> referenceItems) {
        Integer limit = null;
        ReferenceItem item;
        Iterator<? extends ReferenceItem> iterator = null;

        // A null list fails here, before references is even inspected.
        referenceItems.getClass();

        // A null limit counts as 0: allowed true with limit 3 returns references as is, but
        // allowed true with limit null still goes on to the search.
        if (references != null &&
                ObjectUtilsKt.objectEquals(references.getAllowed(), true) &&
                ((limit = references.getLimit()) != null ? limit : 0) > 0) {
            return references;
        } else {
            iterator = referenceItems.iterator();

            while (true) {
                // Items with another name or not allowed are skipped, so the first allowed
                // "advancedReferences" item wins even when a disabled one comes earlier.
                if (iterator.hasNext()) {
                    item = iterator.next();
                    // Look for the enabled "advancedReferences" item
                    if (!ObjectUtilsKt.objectEquals(item.getName(), "advancedReferences") || !item.getAllowed()) {
                        continue;
                    }
                    break;
                }

                // Reached only when the list runs out without a match.
                item = null;
                break;
            }

            if (item != null) {
                // Only a positive count is used
                Integer count = item.getLimit();
                if (count != null) {
                    // A count of zero or below is treated like no count, so references comes back
                    // unchanged.
                    if (count <= 0) {
                        count = null;
                    }

                    if (count != null) {
                        // Allowed with the item's count as limit; every other field is kept.
                        References base = references == null ? new References() : references;
                        return base.copy(true, base.getRequired(), count, base.getMinTotal(), base.getUsesLora(),
                                base.getTypes(), base.getLimitWithVideo(), base.getAllowVideo(), base.getImages(),
                                base.getImagesTagged(), base.getAudios(), base.getCharacters(), base.getProducts());
                    }
                }
            }
        }

        return references;
    }

    public static final void requireStepPositive(boolean cond, Number s) {
        if (!cond) {
            // s is used only in the message; cond alone decides.
            throw new IllegalArgumentException("Step must be positive, was: " + s + ".");
        }
    }

    public static final androidx.compose.ui.geometry.RoundRect createFromFloats(float left, float top, float right, float bottom, long packedRadii) {
        // packedRadii carries the x radius in its high 32 bits and the y radius in its low 32
        // bits, and both go to every corner.
        float radiusX = Float.intBitsToFloat((int) (packedRadii >> 32));
        float radiusY = Float.intBitsToFloat((int) (packedRadii & 0xFFFFFFFFL));
        return androidx.compose.ui.geometry.RoundRectKt.RoundRect(left, top, right, bottom, radiusX, radiusY);
    }

    /**
     * A key maps to either a single value or an androidx.collection.MutableScatterSet of values. A negative slot index means
     * the key is absent, and ~index is the free slot: -4 means slot 3.
     */
    public static final void putValue(androidx.collection.MutableScatterMap map, Object key, Object value) {
        // First look for an existing value
        int index = map.findInsertIndex(key);
        // A negative index means the key was absent, so oldValue stays null and value is written
        // as is.
        boolean hasMultipleValues = index < 0;
        Object oldValue = hasMultipleValues ? null : map.values[index];

        Object newValue;

        // A set gains value, storing equal values once; a different single value becomes a new set
        // holding both, and the same object is left as is. The check is by identity, so an equal
        // but distinct value yields a one-element set.
        if (oldValue != null) {
            if (oldValue instanceof androidx.collection.MutableScatterSet) {
                ((androidx.collection.MutableScatterSet) oldValue).add(value);
                newValue = oldValue;
            } else if (oldValue != value) {
                androidx.collection.MutableScatterSet multiSet = new androidx.collection.MutableScatterSet();
                multiSet.add(oldValue);
                multiSet.add(value);
                newValue = multiSet;
            } else {
                newValue = oldValue;
            }
        } else {
            newValue = value;
        }

        if (hasMultipleValues) {
            // ~index turns the negative result back into the free slot, and key and value are both
            // written there.
            int insertIndex = ~index;
            map.keys[insertIndex] = key;
            map.values[insertIndex] = newValue;
        } else {
            map.values[index] = newValue;
        }
    }
}
