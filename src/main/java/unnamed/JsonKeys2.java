package unnamed;

public final class JsonKeys2 {
    /**
     * The reader reports matches by their index in this list, so reordering the names changes
     * which field each index means.
     */
    public static final JsonReader.JsonOptions FIELD_NAMES = JsonReader.JsonOptions.of("nm", "ind", "ks", "hd");
}
