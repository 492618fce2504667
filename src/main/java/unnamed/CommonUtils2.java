/*
 * Collects unrelated helpers: building a CancellationException with a cause, rectangle unpacking
 * and rounding, scale selection, saturated millisecond multiplication, appending missing @tags to
 * text, character comparison and capitalization, night-mode detection and start-of-day
 * calculation. The instance side implements decodeFromBuffer, which copies a byte buffer into a
 * new resource, and a no-op onActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

public class CommonUtils2 implements ActivityListener, ResourceDecoder {
    public static final int UNUSED_INT_A = 0; public static final int UNUSED_INT_B = 0; public static final int UNUSED_INT_C = 0  ; public static final int UNUSED_INT_D = 0;
    public static final int UNUSED_INT_E = 0;public static final int UNUSED_INT_F = 0;
    public static final int UNUSED_INT_G = 0;
    public static final int UNUSED_INT_H = 0;
    public static final int UNUSED_INT_I = 0;
    public static final int UNUSED_INT_J = 0;
    @Override
    public Resource decodeFromBuffer(Resource resource, Options options) {
        // asReadOnlyBuffer gives a view with its own position, so reading it to the end does not
        // move the source buffer's position.
        ByteBuffer byteBuffer = ((ByteHolder) resource.get()).holder.source.payload.buffer.asReadOnlyBuffer();
        return new ByteArrayResource(ByteStreams.toByteArray(byteBuffer));
    }

    public static final int UNUSED_INT_K = 0;

    /**
     * Intentionally empty, so activity events are ignored.
     */
    @Override
    public void onActivity(Activity activity) {
    }

    public static final int UNUSED_INT_L = 0;

    public static final int UNUSED_INT_M = 0;
    public static final int UNUSED_INT_N = 0;

    /**
     * CancellationException has only a message constructor, so the cause is attached afterwards
     * with initCause.
     */
    public static final CancellationException cancellationWithCause(String message, Throwable cause) {
        CancellationException cre = new CancellationException(message);
        cre.initCause(cause);
        return cre;
    }

    /**
     * The high 32 bits hold left or width and the low 32 bits hold top or height. For example,
     * packedInts (10<<32)|20 and packedSize (5<<32)|7 give IntRect(10, 20, 15, 27). The sums are
     * done in long and then truncated to int.
     */
    public static final IntRect unpackIntRect(long packedInts, long packedSize) {
        int left = (int) (packedInts >> 32);
        int top = (int) (packedInts & 4294967295L);
        long r0 = ((long) left) + ((long) ((int) (packedSize >> 32)));
        long r4 = ((long) top) + ((long) ((int) (packedSize & 4294967295L)));
        return new IntRect(left, top, (int) r0, (int) r4);
    }

    /**
     * For a declared Location parameter the instanceof test fails only for null, so a null
     * argument is reported as an inconsistent composition.
     */
    public static final Location checkComposition(Location location) {
        if (!(location instanceof Location)) {
            location = null;
        }
        Location nodeCoordinator = location;
        if (nodeCoordinator != null) {
            return nodeCoordinator;
        }
        CompositionUtils.failInternalAsVoid("Inconsistent composition");
        ObjectFactory.throwUnreachable();
        return null;
    }

    /**
     * Accepts radix 2 through 36 inclusive. For example, 37 or 1 goes to throwIllegalArgumentWith
     * with the message and the valid range.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        SwitchDispatcher.throwIllegalArgumentWith(ConnectionMessageFormatter.format(radix, "radix ", " was not in valid range "), new IntSpan(2, 36, 1));
    }

    /**
     * Ordinal 0 takes the larger ratio and 1 the smaller. For source 200x100 and target 100x100,
     * x=0.5 and y=1.0, so ordinal 0 gives 1.0 and ordinal 1 gives 0.5. A zero source dimension
     * yields Infinity or NaN from double division.
     */
    public static final double chooseScale(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ScaleType scaleType) {
        double x = ((double) targetWidth) / ((double) sourceWidth);
        double y = ((double) targetHeight) / ((double) sourceHeight);
        double scale = 0.0d;
        switch (scaleType.ordinal()) {
            case 0:
                scale = Math.max(x, y);
                break;
            case 1:
                scale = Math.min(x, y);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return scale;
    }

    // Multiplies by the unit's millisecond factor, capped at Long.MAX_VALUE / 2
    public static final long saturatedMillisProduct(long millis, DurationUnit unit) {
        long startTimeMillis;
        // Ordinals 2 through 6 map to factors for milliseconds, seconds, minutes, hours and days.
        // Any other unit is reported through throwIllegalState.
        switch (unit.ordinal()) {
            case 2:
                startTimeMillis = 1;
                break;
            case 3:
                startTimeMillis = 1000;
                break;
            case 4:
                startTimeMillis = 60000;
                break;
            case 5:
                startTimeMillis = 3600000;
                break;
            case 6:
                startTimeMillis = 86400000;
                break;
            default:
                CompatCallbacks.throwIllegalState(unit, "Wrong unit for millisMultiplier: ");
                return 0L;
        }
        // Zero gives 0, and a factor of 1 returns the other operand capped. Otherwise 128 minus
        // both leading-zero counts is the sum of the operands' bit lengths. Below 63 the product
        // cannot exceed 2^62, so it is returned as is. At exactly 63 it still fits in a long and
        // is then capped, and above 63 the cap is returned directly. For example, 5 (3 bits) times
        // 60000 (16 bits) gives 19 bits, so the result is 300000.
        return millis == 0 ? 0 : millis == 1 ? startTimeMillis <= 4611686018427387903L ? startTimeMillis : 4611686018427387903L : startTimeMillis == 1 ? millis <= 4611686018427387903L ? millis : 4611686018427387903L : 128 - Long.numberOfLeadingZeros(millis) - Long.numberOfLeadingZeros(startTimeMillis) < 63 ? millis * startTimeMillis : 128 - Long.numberOfLeadingZeros(millis) - Long.numberOfLeadingZeros(startTimeMillis) <= 63 ? millis * startTimeMillis <= 4611686018427387903L ? millis * startTimeMillis : 4611686018427387903L : 4611686018427387903L;
    }

    // Appends the tags whose @mention is not yet in the text
    public static String removeTagMatches(String text, ArrayList<String> tags) {
        // The getClass call forces a NullPointerException for null text.
        text.getClass();
        int iY = CollectionUtils.sizeOrDefault(tags, 10);
        ArrayList arrayList = new ArrayList(iY);
        Iterator<String> it = tags.iterator();
        while (it.hasNext()) {
            // Tags are trimmed before deduplication, so " a" and "a" count as one tag.
            String next = StringUtils.trim(it.next()).toString();
            arrayList.add(next);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            // Tags that are empty after trimming are dropped here.
            if (((String) next2).length() > 0) {
                arrayList2.add(next2);
            }
        }
        Iterable iterableDistinct = ListUtils.distinct(ListUtils.copyOf(arrayList2));
        List mutableList = new ArrayList();
        for (Object obj : iterableDistinct) {
            String tag = (String) obj;
            tag.getClass();
            // Keeps what follows the first "@", or the whole tag if there is none. For example, "
            // foo@Bar " becomes "Bar".
            String clean = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.substringAfter(tag, "@", tag)).toString();
            Regex regex = null;
            if (clean.length() != 0) {
                String quote = Pattern.quote("@" + clean);
                quote.getClass();
                // Matches "@Bar" case-insensitively only when no letter, digit, underscore or
                // hyphen touches it. An optional suffix such as "#img-1,img-2" is allowed, so "hi
                // @bar#img-3" already contains the tag.
                Regex regex2 = new Regex("(?<![A-Za-z0-9_-])" + quote + "(#img-\\d+(,img-\\d+)*)?(?![A-Za-z0-9_-])", RegexOption.IGNORE_CASE);
                regex = regex2;
            }
            // A tag with no name after "@" has no pattern, so it is always appended.
            if (regex != null ? !regex.containsMatchIn(text) : true) {
                mutableList.add(obj);
            }
        }
        // When every tag is already mentioned, the text is returned unchanged.
        if (mutableList.isEmpty()) {
            return text;
        }
        // Each tag is written as "@name" (SwitchedPropertyGetter case 28; SwitchFunction 28 was another screen's selector).
        String strSubstring = ListUtils.joinToString(mutableList, " ", null, null, (kotlin.jvm.functions.Function1<String, CharSequence>) tag -> "@" + kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.substringAfter(tag, "@", tag)).toString(), 30);
        // For example, with text "hello  " and missing tags "a" and "@b", the result is "hello @a
        // @b". Blank text yields just "@a @b".
        if (StringUtils.isBlank(text)) {
            return strSubstring;
        }
        return StringUtils.trimEnd(text).toString() + ' ' + strSubstring;
    }

    /**
     * Besides comparing uppercase forms, the lowercase of each uppercase is also compared, which
     * catches characters whose uppercase forms differ but fold to the same lowercase.
     */
    public static final boolean charEqualsIgnoreCase(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        return ignoreCase && (Character.toUpperCase(c) == Character.toUpperCase(c2)
                || Character.toLowerCase(Character.toUpperCase(c)) == Character.toLowerCase(Character.toUpperCase(c2)));
    }

    public static final boolean isNightMode(MediaController mediaController) {
        // Masks uiMode with the night-mode bits and checks for the night-yes value.
        return (((Configuration) mediaController.consume(CompositionLocals.DefaultAlpha)).uiMode & 48) == 32;
    }

    /**
     * Character.isSpaceChar also covers a non-breaking space, which isWhitespace rejects.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final Object unwrapOrSelf(Object obj) {
        if (obj instanceof ResultHolder) {
            return ResultKt2.unwrapValue(((ResultHolder) obj).result);
        }
        return obj;
    }

    /**
     * Each edge is rounded on its own, so the rounded width can differ by one from the rounded
     * original width.
     */
    public static final IntRect roundToIntRect(BoundsRect rect) {
        return new IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    public static long startOfDayMillis(long timeMillis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(timeMillis);
        // Fields 11 to 14 are the Calendar constants for hour of day, minute, second and
        // millisecond, so the result is midnight starting that day in the given time zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static String capitalizeChar(char c, Locale locale) {
        locale.getClass();
        String string = String.valueOf(c);
        string.getClass();
        String upperCase = string.toUpperCase(locale);
        upperCase.getClass();
        // When uppercasing expands to several characters, the first is kept and the rest are
        // lowercased, so 'ß' becomes "Ss". Code point 329 is excluded and returns the full
        // uppercase string.
        if (upperCase.length() > 1) {
            if (c != 329) {
                char cCharAt = upperCase.charAt(0);
                String lowerCase = upperCase.substring(1).toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return cCharAt + lowerCase;
            }
        } else {
            String upperCase2 = String.valueOf(c).toUpperCase(Locale.ROOT);
            upperCase2.getClass();
            // If the locale gives the same single uppercase as the root locale, title case is used
            // instead. Otherwise the locale's form wins: in a Turkish locale 'i' gives "İ", not
            // "I", so "İ" is returned.
            if (upperCase.equals(upperCase2)) {
                return String.valueOf(Character.toTitleCase(c));
            }
        }
        return upperCase;
    }
}
