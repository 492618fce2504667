/*
 * Declares a single test that takes an entity and an AnimatableImageTarget view holder.
 */
package unnamed;

public interface FilterPredicate<T> {
    boolean test(Object entity, AnimatableImageTarget viewHolder);
}
