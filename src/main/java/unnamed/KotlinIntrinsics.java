/*
 * Static helpers for Kotlin-style runtime checks. They throw for late-set properties read before
 * assignment and for reified functions called directly, and provide null-tolerant equality and
 * three-way comparison of ints and longs. throwUninitializedProperty trims this class's own frames
 * from the trace, so the trace starts at the caller.
 */
package unnamed;

import java.util.Arrays;

import kotlin.UninitializedPropertyAccessException;

public final class KotlinIntrinsics {

    public static void throwReifiedNotInlined() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwUninitializedProperty(String str) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException("lateinit property " + str + " has not been initialized");
        trimStackTrace(exception, KotlinIntrinsics.class.getName());

        throw exception;
    }

    /**
     * Drops every stack frame up to and including the last one that belongs to the given class.
     */
    public static void trimStackTrace(RuntimeException e, String className) {
        StackTraceElement[] stackTrace = e.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // Example: frames [KotlinIntrinsics, KotlinIntrinsics, Caller, Other] give a last index of
        // 1, moved to 2, keeping [Caller, Other]; with no match, -1 becomes 0 and every frame is
        // kept.
        lastIndex++;
        e.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    /**
     * Returns only -1, 0 or 1, e.g. compare(3, 7) is -1.
     */
    public static int compare(int i, int i2) {
        return i < i2 ? -1 : i == i2 ? 0 : 1;
    }

    public static int compare(long j, long j2) {
        return j < j2 ? -1 : j == j2 ? 0 : 1;
    }

    public static boolean areEqual(float f, Float f1) {
        // A null Float gives false, and a NaN on either side also gives false because float ==
        // never holds for NaN.
        return f1 != null && f == f1.floatValue();
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // Null equals only null; otherwise the first object's equals decides.
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static final class Empty {
    }
}
