/*
 * Holds a map from ClassKey to load routes, an atomic slot for a current ClassKey, and a shared
 * empty load route. All three types of the empty route are Object, and it has a single decode
 * route with an empty decoder list.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCache {

    public final ArrayMap2<ClassKey, LoadRoute<?, ?, ?>> entries = new ArrayMap2<>();
    /**
     * Holds a single ClassKey that is read and replaced atomically.
     */
    public final AtomicReference<ClassKey> currentKey = new AtomicReference<>();

    public static final LoadRoute<?, ?, ?> EMPTY_ENTRY =
            new LoadRoute<>(
                    Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new DecodeRoute<>(Object.class, Object.class, Object.class,
                                    Collections.EMPTY_LIST, new UiUtils(), null)),
                    null);
}
