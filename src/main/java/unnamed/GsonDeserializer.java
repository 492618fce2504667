/*
 * Contract for turning a Gson JSON element into a T of the requested type, failing with
 * JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface GsonDeserializer<T> {
    T deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws JsonParseException;
}
