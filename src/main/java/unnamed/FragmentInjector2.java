/*
 * Receives a MediaReferenceSheet for injection. HiltFragmentCompat calls it once, on first attach.
 */
package unnamed;

public interface FragmentInjector2 {
    void inject(MediaReferenceSheet sheet);
}
