/*
 * Prebuilt Options so a JsonReader can match nm, r and hd by index.
 */
package unnamed;

public final class FieldNameOptions {

    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options fieldNames = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "r", "hd");

}
