/*
 * Builds a tree of HashMaps and ArrayLists from values that arrive one at a time, keeping open
 * containers and pending keys on a stack. Callers push ObjectItem, ArrayItem and KeyItem entries
 * onto the public stack themselves. They call pushValue for each scalar and popAndStore when a
 * container closes. A true return from either method means the root entry is in place.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class JsonTreeBuilder {
    public final ArrayList<StackItem> stack = new ArrayList<>();

    public interface StackItem {
        Object getValue();
    }

    public static final class ValueItem implements StackItem {
        public final Object value;

        public ValueItem(Object obj) {
            this.value = obj;
        }

        @Override
        public final Object getValue() {
            return this.value;
        }
    }

    public static final class KeyItem implements StackItem {
        public final String key;

        public KeyItem(String key) {
            this.key = key;
        }

        @Override
        public final Object getValue() {
            return this.key;
        }
    }

    public static final class ObjectItem implements StackItem {
        public final HashMap<String, Object> map = new HashMap<>();

        @Override
        public final Object getValue() {
            return this.map;
        }
    }

    public static final class ArrayItem implements StackItem {
        public final ArrayList<Object> values = new ArrayList<>();

        @Override
        public final Object getValue() {
            return this.values;
        }
    }

    public interface ValueReader {
        Object read() throws IOException;
    }

    /**
     * Returns null for an empty stack, so callers can test the top without checking the size
     * first.
     */
    public final StackItem peek() {
        ArrayList<StackItem> arrayList = this.stack;
        if (arrayList.isEmpty()) {
            return null;
        }
        return (StackItem) ListUtils.getFromEnd(1, arrayList);
    }

    public final void pop() {
        ArrayList<StackItem> arrayList = this.stack;
        if (arrayList.isEmpty()) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }

    public final boolean popAndStore() {
        // A lone entry is the root; it stays on the stack so its value can still be read.
        if (this.stack.size() == 1) {
            return true;
        }
        StackItem stackItemPeek = peek();
        pop();
        // Example: the stack [ObjectItem, KeyItem "a", ArrayItem] ends as [ObjectItem], whose map
        // now holds "a" mapped to the array's list.
        if (peek() instanceof KeyItem) {
            KeyItem keyItem = (KeyItem) peek();
            pop();
            // The entry under a key is cast to ObjectItem, so a key has to sit directly on an
            // object.
            ObjectItem objectItem = (ObjectItem) peek();
            if (keyItem != null && stackItemPeek != null && objectItem != null) {
                objectItem.map.put(keyItem.key, stackItemPeek.getValue());
            }
        } else if (peek() instanceof ArrayItem) {
            ArrayItem arrayItem = (ArrayItem) peek();
            if (stackItemPeek != null && arrayItem != null) {
                arrayItem.values.add(stackItemPeek.getValue());
            }
        }
        return false;
    }

    public final boolean pushValue(ValueReader valueReader) throws IOException {
        Object value = valueReader.read();
        // A non-null value on an empty stack becomes the root; a null value there falls through
        // and is dropped.
        if (peek() == null && value != null) {
            this.stack.add(new ValueItem(value));
            return true;
        }
        // With a ValueItem or ObjectItem on top, the value is discarded and false is returned.
        if (peek() instanceof KeyItem) {
            KeyItem keyItem = (KeyItem) peek();
            // The key is consumed, so the next value in the same object needs its own KeyItem.
            pop();
            ((ObjectItem) peek()).map.put(keyItem.key, value);
        } else if (peek() instanceof ArrayItem) {
            ((ArrayItem) peek()).values.add(value);
        }
        return false;
    }
}
