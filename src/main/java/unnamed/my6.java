package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Converts a parsed json value to T. Failures surface as Gson's JsonParseException.
 */
public interface my6<T> {
    T deserialize(oy6 json, Type typeOfT, ky6 context) throws JsonParseException;
}
