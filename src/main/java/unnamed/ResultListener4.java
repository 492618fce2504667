/*
 * Callback with a single method that receives a CreationDetailFragment.
 */
package unnamed;

public interface ResultListener4 {
    void onEvent(final CreationDetailFragment fragment);
}
