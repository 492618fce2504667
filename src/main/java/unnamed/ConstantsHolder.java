package unnamed;

/**
 * Holds a shared {@link Defaults} instance.
 */
public final class ConstantsHolder {

    /** Single instance of {@link Defaults}. */
    public static final Defaults DEFAULT_INSTANCE = new Defaults();
}
