/*
 * Produces a value from the tag set on demand: kind 0 builds a message counting the tags, and any
 * other kind passes the set to bo.app.p8.a.
 */
package unnamed;

import java.util.Set;

public final class SetInvoker implements NullaryFunction {

    public final byte kind;
    public final Set tags;

    public SetInvoker(Set set, byte kind) {
        this.kind = kind;
        this.tags = set;
    }

    @Override // unnamed.NullaryFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: a set of 3 gives "Found 3 metadata tags to migrate", with the size read
                // at call time, not at construction.
                return "Found " + this.tags.size() + " metadata tags to migrate";
            default:
                return bo.app.p8.a(this.tags);
        }
    }
}
