/*
 * Supplies a filter predicate that rejects every source and target. The factory always returns the
 * single shared instance, whatever the origin or first-load flag.
 */
package unnamed;

public final class NeverMatcher<R> implements FilterPredicate<R> {
    @Override
    public final boolean test(Object source, ImageLoadTarget target) {
        return false;
    }

    /**
     * A single shared instance is used because the predicate holds no state.
     */
    public static final NeverMatcher<?> INSTANCE = new NeverMatcher<>();

    public static final NeverMatcherFactory FACTORY = new NeverMatcherFactory();

    // Always hands out the shared matcher that never matches.
    public static final class NeverMatcherFactory<R> implements MatcherFactory<R> {

        @Override
        public final FilterPredicate<R> create(LoadOrigin origin, boolean firstLoad) {
            // The unchecked cast is harmless here because test ignores its arguments and never
            // uses R.
            return (FilterPredicate<R>) NeverMatcher.INSTANCE;
        }
    }
}
