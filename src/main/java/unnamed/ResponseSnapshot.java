/*
 * An immutable holder of a version, a name and five lists, each exposed as an unmodifiable view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseSnapshot {
    public final List<NamedValue> items;
    public final List<String> tags;
    public final List<String> labels;
    public final List<RecordEntry> fields;
    public final List<ArgumentChecks3> entries;
    public final int version;
    public final String name;

    public ResponseSnapshot(int version, String name, ArrayList items, ArrayList tags, ArrayList labels, ArrayList fields, ArrayList entries) {
        this.version = version;
        this.name = name;
        // unmodifiableList wraps rather than copies, so later changes to the passed ArrayLists
        // show through; a null list throws.
        this.items = Collections.unmodifiableList(items);
        this.tags = Collections.unmodifiableList(tags);
        this.labels = Collections.unmodifiableList(labels);
        this.fields = Collections.unmodifiableList(fields);
        this.entries = Collections.unmodifiableList(entries);
    }
}
