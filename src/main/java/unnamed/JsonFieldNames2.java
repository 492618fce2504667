package unnamed;

public final class JsonFieldNames2 {
    /**
     * Built once and shared, so every read reuses the same option set.
     */
    public static final JsonFieldReader.JsonOptions FIELD_NAMES = JsonFieldReader.JsonOptions.of("nm", "c", "o", "tr", "hd");
}
