package unnamed;

/**
 * The fragment component cast to this type by HiltBaseFragment10; the fragment has no injected
 * members, so the cast is the whole injection step and the type declares nothing.
 */
public interface Injector {
}
