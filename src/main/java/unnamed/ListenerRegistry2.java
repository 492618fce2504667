/*
 * Holds an ordered, initially empty list of entries, each pairing a class with the file handler
 * for that class.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry2 {
    public final ArrayList entries = new ArrayList();

    public static final class RegistryEntry<T> {
        public final Class<T> type;
        public final FileHandler<T> handler;

        public RegistryEntry(Class<T> cls, FileHandler<T> fileHandler) {
            this.type = cls;
            this.handler = fileHandler;
        }
    }
}
