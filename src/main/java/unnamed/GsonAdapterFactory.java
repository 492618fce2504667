package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Supplies a TypeAdapter for the type carried by the TypeToken, given the Gson instance.
 */
public interface GsonAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> classToken);
}
