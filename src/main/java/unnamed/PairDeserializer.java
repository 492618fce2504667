/*
 * Reads a two-number scale from Lottie JSON as a ScaleXY, treating the numbers as percentages
 * multiplied by the given factor. The numbers may appear either inside an array or as two bare
 * values.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public final class PairDeserializer implements Decoder2 {
    public static final PairDeserializer INSTANCE = new PairDeserializer();

    @Override
    public final Object decode(JsonReader jsonReader, float f) throws IOException {
        boolean z;
        // Opening and closing the array only when one is present lets the same code read [x, y]
        // and bare x, y.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            jsonReader.beginArray();
        }
        float nextDouble = (float) jsonReader.nextDouble();
        float nextDouble2 = (float) jsonReader.nextDouble();
        // Values after the first two are skipped, so [50, 200, 7] is read as 50 and 200.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (z) {
            jsonReader.endArray();
        }
        // Each value is divided by 100 and multiplied by f: [50, 200] with f = 1 gives
        // ScaleXY(0.5, 2.0).
        return new ScaleXY((nextDouble / 100.0f) * f, (nextDouble2 / 100.0f) * f);
    }
}
