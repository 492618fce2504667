package unnamed;

public final class EventFieldNames {
    /**
     * Five short JSON field keys; renaming one stops that field from matching.
     */
    public static final JsonReader.JsonOptions FIELD_NAMES = JsonReader.JsonOptions.of("nm", "p", "s", "r", "hd");
}
