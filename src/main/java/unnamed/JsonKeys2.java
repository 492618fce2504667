/*
 * Lottie JSON reader options listing the four key names a parser selects by their index in this
 * list.
 */
package unnamed;

public final class JsonKeys2 {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options FIELD_NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "ind", "ks", "hd");
}
