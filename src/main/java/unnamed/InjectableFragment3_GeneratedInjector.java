package unnamed;

/**
 * The fragment component cast to this type by InjectableFragment3; the fragment has no injected
 * members, so the cast is the whole injection step and the type declares nothing.
 */
public interface InjectableFragment3_GeneratedInjector {
}
