package unnamed;

public final class JsonNameOptions {
    /**
     * Built once and shared. The names keep the order given here.
     */
    public static final vd7.a jsonOptions = vd7.a.a("nm", "mm", "hd");
}
