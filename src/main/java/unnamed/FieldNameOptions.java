package unnamed;

public final class FieldNameOptions {

    /**
     * The three field names "nm", "r" and "hd" that a reader chooses among, in this order.
     */
    public static final vz6.a fieldNames = vz6.a.a("nm", "r", "hd");

}
