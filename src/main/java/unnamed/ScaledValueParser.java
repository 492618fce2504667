/*
 * Reads one value of type V from a JSON reader, taking a float scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ScaledValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
