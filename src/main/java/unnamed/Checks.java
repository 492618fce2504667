package unnamed;

import java.util.Objects;

/** Argument, state and null checks used across the app and its library copies. */
public final class Checks {
    private Checks() {
    }

    private static String format(String template, Object... args) {
        return args.length == 0 ? template : String.format(template, args);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void checkArgument(boolean ok, String template, Object... args) {
        if (!ok) throw new IllegalArgumentException(format(template, args));
    }

    public static void requireFormatted(boolean ok, String template, Object... args) {
        checkArgument(ok, template, args);
    }

    public static void requireArgumentText(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean ok, String template, Object... args) {
        if (!ok) throw new IllegalStateException(format(template, args));
    }

    public static <T> T checkNotNull(T value, Object name) {
        if (value == null) throw new NullPointerException(String.valueOf(name));
        return value;
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    /** A value a provider returned: null is not allowed. */
    public static <T> T requireProvided(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String property) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static void throwUninitializedProperty(String property) {
        throwUninitialized(property);
    }
}
