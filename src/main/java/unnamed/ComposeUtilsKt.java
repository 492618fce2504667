package unnamed;

import java.util.Objects;

/** Small checks shared by the Hilt fragment bases and the Compose pieces. */
public final class ComposeUtilsKt {
    private ComposeUtilsKt() {
    }

    public static void checkState(boolean ok, String message) {
        if (!ok) throw new IllegalStateException(message);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A node was applied through an applier of another kind. */
    public static void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public static void invalidApplier() {
        throwInvalidApplier();
    }
}
