package unnamed;

/**
 * The fragment component cast to this type by HiltFragmentBaseWithTarget; the fragment has no injected
 * members, so the cast is the whole injection step and the type declares nothing.
 */
public interface SearchInjector {
}
