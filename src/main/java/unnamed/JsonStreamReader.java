/*
 * Contract for a pull-style JSON reader that callers drive token by token: begin and end calls
 * bracket arrays and objects, hasNext and nextName walk members, peek reports the next token, and
 * typed next calls consume values in primitive or boxed form. Higher-level methods read maps,
 * lists, dates, time zones and whole values, taking a logger and, for maps, lists and readWith, a
 * deserializer. As a Closeable it should be closed once reading ends.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public interface JsonStreamReader extends Closeable {

    void beginArray() throws IOException;

    void endArray() throws IOException;

    void beginObject() throws IOException;

    void endObject() throws IOException;

    void readInto(SerializationLogger logger, AbstractMap map, String name);

    void skipValue() throws IOException;

    Float nextFloatObject() throws IOException;

    String nextString() throws IOException;

    HashMap readMap(SerializationLogger logger, JsonDeserializer deserializer) throws IOException;

    Object readObject() throws IOException;

    Integer nextIntObject() throws IOException;

    Double nextDoubleObject() throws IOException;

    TimeZone readTimeZone(SerializationLogger logger) throws IOException;

    String nextName() throws IOException;

    boolean hasNext() throws IOException;

    <T> T readWith(SerializationLogger logger, JsonDeserializer<T> deserializer) throws Exception;

    Date readDate(SerializationLogger logger) throws IOException;

    Long nextLongObject() throws IOException;

    double nextDouble() throws IOException;

    float nextFloat() throws IOException;

    int nextInt() throws IOException;

    long nextLong() throws IOException;

    Boolean nextBooleanObject() throws IOException;

    String nextNullableString() throws IOException;

    void setLenient(boolean lenient);

    io.sentry.vendor.gson.stream.JsonToken peek() throws IOException;

    ArrayList readList(SerializationLogger logger, JsonDeserializer deserializer) throws IOException;
}
