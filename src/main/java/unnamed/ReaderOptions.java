package unnamed;

public final class ReaderOptions {
    public static final vz6.a sourceKeys;
    public static final vz6.a errorKeys;
    public static final vz6.a formatKeys;

    static {
        // Each set lists names in a fixed order. "s" appears in all three sets and "o" in two.
        sourceKeys = vz6.a.a("s", "a");
        errorKeys = vz6.a.a("s", "e", "o", "r");
        formatKeys = vz6.a.a("fc", "sc", "sw", "t", "o");
    }
}
