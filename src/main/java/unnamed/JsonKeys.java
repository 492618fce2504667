package unnamed;

/**
 * Built once and shared: "ef" alone, and "ty" with "v".
 */
public final class JsonKeys {
    public static final vz6.a EF_KEYS = vz6.a.a("ef");
    public static final vz6.a TY_V_KEYS = vz6.a.a("ty", "v");
}
