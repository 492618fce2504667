/*
 * Provides a non-null fallback pick and a builder for debug descriptions in the form Name{a=1,
 * b=x}. describe starts a builder with the object's simple class name. Each add call appends a
 * name and value entry to a singly linked list, and toString walks the list once, applying the
 * null-omission rule and expanding arrays.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectUtils {
    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        // Reached only when both arguments are null.
        BindingFailures.fail("Both parameters are null");
        return null;
    }

    public static DescriptionBuilder describe(Object any) {
        return new DescriptionBuilder(any.getClass().getSimpleName());
    }

    public static final class DescriptionBuilder {
        /**
         * Sentinel head that is never printed; entries start at head.next, and tail lets each add
         * link a new entry in constant time.
         */
        public final Entry head = new Entry();
        public Entry tail = head;
        /**
         * When true, entries holding null are skipped, except entries added as always shown.
         */
        public boolean omitNullValues = false;
        public final String className;

        public static class Entry {
            public String name;
            public Object value;
            public Entry next;
        }

        // Entry that is printed even when null values are omitted.
        public static final class AlwaysShownEntry extends Entry {
        }

        public DescriptionBuilder(String className) {
            this.className = className;
        }

        public final void addInt(int value, String name) {
            // Numbers and booleans are stored as their strings and added as always-shown entries.
            addAlwaysShown(name, String.valueOf(value));
        }

        public final void addLong(long value, String name) {
            addAlwaysShown(name, String.valueOf(value));
        }

        public final void addBoolean(String name, boolean value) {
            addAlwaysShown(name, String.valueOf(value));
        }

        public final void addObject(Object value, String name) {
            Entry entry = new Entry();
            this.tail.next = entry;
            this.tail = entry;
            entry.value = value;
            entry.name = name;
        }

        public final void addAlwaysShown(String name, String value) {
            Entry entry = new AlwaysShownEntry();
            this.tail.next = entry;
            this.tail = entry;
            entry.value = value;
            entry.name = name;
        }

        @Override
        public final String toString() {
            boolean omitNulls = this.omitNullValues;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            String separator = "";
            for (Entry entry = this.head.next; entry != null; entry = entry.next) {
                Object obj = entry.value;
                // Prints an entry if it is always shown, holds a value, or nulls are not being
                // omitted; a null name prints the value alone.
                if ((entry instanceof AlwaysShownEntry) || obj != null || !omitNulls) {
                    sb.append(separator);
                    separator = ", ";
                    String name = entry.name;
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    if (obj != null && obj.getClass().isArray()) {
                        // Wrapping the array lets deepToString handle any element type; the outer
                        // brackets are then cut, so int[]{1, 2} gives "[[1, 2]]" and prints as
                        // "[1, 2]".
                        Object[] wrapped = {obj};
                        String deepToString = Arrays.deepToString(wrapped);
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
