/*
 * Decodes one value of type V from a Lottie JSON reader, given a float passed to each call.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface Decoder2<V> {
    V decode(JsonReader jsonReader, float f) throws IOException;
}
