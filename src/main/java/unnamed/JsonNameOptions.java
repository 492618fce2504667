/*
 * Shared key set "nm", "mm", "hd", matched by index 0 to 2 in Lottie's JsonReader.
 */
package unnamed;

public final class JsonNameOptions {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options jsonOptions = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "mm", "hd");
}
