package unnamed;

public final class FontJsonKeys {
    /**
     * Four font JSON key names, kept in this fixed order.
     */
    public static final vz6.a JSON_NAMES = vz6.a.a("fFamily", "fName", "fStyle", "ascent");
}
