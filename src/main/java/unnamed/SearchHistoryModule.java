package unnamed;

/**
 * Module instance handed to the dependency graph when the application builds it.
 */
public final class SearchHistoryModule {
}
