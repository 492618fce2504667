package unnamed;

/**
 * Field names used when reading JSON.
 */
public final class JsonFieldNames {
    /**
     * Built once and shared. The names are passed in this order.
     */
    public static final JsonTokenReader.FieldNames NAMES = JsonTokenReader.FieldNames.of("nm", "ind", "ks", "hd");
}
