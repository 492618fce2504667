/*
 * Moshi adapter factory that ignores the annotation set and the Moshi instance and passes each
 * requested type to BooleanAdapter.createAdapter.
 */
package unnamed;

import com.daltarel.freepik.framework.remote.pikaso.BooleanAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class BooleanAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter create(final Type type, final Set set, final Moshi moshi) {
        return BooleanAdapter.createAdapter(type);
    }
}
