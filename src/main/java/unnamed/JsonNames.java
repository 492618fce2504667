/*
 * Holds one Lottie JsonReader.Options set for the keys nm, mm and hd.
 */
package unnamed;

public final class JsonNames {
   public static final com.airbnb.lottie.parser.moshi.JsonReader.Options fieldNames = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "mm", "hd");
}
