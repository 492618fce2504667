/*
 * Builds a named key for a class plus an optional label, numbered from a shared counter so each
 * create call gets a fresh id, and prints it as name, id and label.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeKey {
    /**
     * Shared across all instances; incrementAndGet makes created ids start at 1 and stay distinct
     * across threads.
     */
    public static final AtomicLong nextId;
    public final String typeName;
    public final String label;
    public final long id;

    static {
        nextId = new AtomicLong();
    }

    public TypeKey(String typeName, String label, long id) {
        // Rejects an empty type name with the message "empty type"; a null name throws
        // NullPointerException.
        ValidationHelpers.requireArgumentValue(typeName.isEmpty() ^ true, "empty type");
        this.typeName = typeName;
        this.label = label;
        this.id = id;
    }

    public static TypeKey create(Class<?> type, String label) {
        String packageName;
        String name = type.getSimpleName();
        // Anonymous classes have an empty simple name, so the package and its dot are stripped
        // from the binary name, e.g. com.x.Foo$1 becomes Foo$1.
        if (name.isEmpty()) {
            name = type.getName();
            packageName = type.getPackage().getName();
            name = name.substring(packageName.length() + 1);
        }
        return new TypeKey(name, label, nextId.incrementAndGet());
    }

    @Override
    public final String toString() {
        // Formats as Name<id>, adding ": (label)" only when a label is set, e.g. Foo<3>: (main).
        StringBuilder stringBuilder = new StringBuilder(this.typeName).append("<");
        String prefix = stringBuilder.append(this.id).append(">").toString();
        StringBuilder result = new StringBuilder(prefix);
        String label = this.label;
        if (label != null) {
            result.append(": (");
            result.append(label);
            result.append(')');
        }
        return result.toString();
    }
}
