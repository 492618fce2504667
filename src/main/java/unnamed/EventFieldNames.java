/*
 * Lottie JSON key options; selectName returns a key's index in this order.
 */
package unnamed;

public final class EventFieldNames {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options FIELD_NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
