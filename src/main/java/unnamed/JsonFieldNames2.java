/*
 * Holds a precompiled set of five JSON key names for a Lottie reader.
 */
package unnamed;

public final class JsonFieldNames2 {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options FIELD_NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
