package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers as the Java code calls them (B = contains, K = isBlank, i0 = trim). */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean K(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean isNullOrBlank(CharSequence s) {
        return s == null || StringsKt.isBlank(s);
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean B(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence i0(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** Equality of two strings, ignoring case if asked. */
    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** Index of other in s from start; mask is the unused default-argument mask of the call. */
    public static int indexOf(CharSequence s, String other, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, other, start, ignoreCase);
    }

    public static boolean regionMatches(CharSequence s, int offset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(s, offset, other, otherOffset, length, ignoreCase);
    }

    /** The part after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(String s, String missing, char delimiter) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }
}
