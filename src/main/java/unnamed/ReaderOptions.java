/*
 * Holds three JsonReader.Options key lists built once at class load. The parser can match JSON
 * field names against them, and a match is reported as the key's position in its list.
 */
package unnamed;

public final class ReaderOptions {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options sourceKeys;
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options errorKeys;
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options formatKeys;

    static {
        sourceKeys = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("s", "a");
        errorKeys = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("s", "e", "o", "r");
        formatKeys = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("fc", "sc", "sw", "t", "o");
    }
}
