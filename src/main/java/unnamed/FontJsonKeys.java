/*
 * Lottie JSON reader options for the font keys fFamily, fName, fStyle and ascent, which are
 * matched by index.
 */
package unnamed;

public final class FontJsonKeys {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options JSON_NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
