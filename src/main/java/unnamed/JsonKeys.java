/*
 * Pre-built Lottie JsonReader option sets, used to match the key "ef", or the keys "ty" and "v",
 * by index during parsing.
 */
package unnamed;

public final class JsonKeys {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options EF_KEYS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("ef");
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options TY_V_KEYS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("ty", "v");
}
