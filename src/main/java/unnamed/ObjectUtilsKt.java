/*
 * Static helpers for null-tolerant equality, three-way comparison and raising errors whose stack
 * traces start at the caller rather than inside these helpers.
 */
package unnamed;

import java.util.Arrays;

import kotlin.UninitializedPropertyAccessException;

public final class ObjectUtilsKt {
    public static boolean floatEquals(float f, Float f2) {
        // Uses primitive ==, so NaN never matches and 0.0f matches -0.0f.
        return f2 != null && f == f2.floatValue();
    }

    public static boolean objectEquals(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Drops every frame up to and including the last one from class str: with frames [A, U, U, B]
     * and str U, only [B] remains. When no frame matches, i stays -1 and the whole trace is kept.
     */
    public static final void trimStackTrace(RuntimeException runtimeException, String str) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        int i2 = 0;
        while (i2 < length) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
            i2++;
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    public static final void failReifiedCall() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static final int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        if (i == i2) {
            return 0;
        }
        return 1;
    }

    public static final int compareLongs(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        if (j == j2) {
            return 0;
        }
        return 1;
    }

    public static void throwUninitialized(String name) {
        String msg = "lateinit property " + name + " has not been initialized";
        UninitializedPropertyAccessException e = new UninitializedPropertyAccessException(msg);
        String thisClassName = ObjectUtilsKt.class.getName();
        // Trimming removes this helper's own frames, so the trace begins at the caller.
        trimStackTrace(e, thisClassName);
        throw e;
    }

    public static final class Marker {
    }
}
