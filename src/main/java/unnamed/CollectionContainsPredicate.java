/*
 * A Kotlin one-argument function that returns, boxed as Boolean, whether the held collection
 * contains its argument. Both mode branches run the same contains check.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class CollectionContainsPredicate implements Function1 {
    public final byte mode;
    public final Collection collection;
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                return Boolean.valueOf(this.collection.contains(obj));
        }
    }
    public CollectionContainsPredicate(Collection collection, byte mode) {
        this.mode = mode;
        this.collection = collection;
    }
}
