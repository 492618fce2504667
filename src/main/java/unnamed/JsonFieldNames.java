/*
 * Holds one prebuilt options set of four JSON keys for a Lottie Moshi reader to match by index.
 */
package unnamed;

public final class JsonFieldNames {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "ind", "ks", "hd");
}
