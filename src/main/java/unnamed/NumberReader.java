package unnamed;

import java.io.IOException;

/**
 * Logic for number parsing
 */
public interface NumberReader {

    /**
     * Reads a number from current value location.
     */
    Number readNumber(com.google.gson.stream.JsonReader in) throws IOException;
}
