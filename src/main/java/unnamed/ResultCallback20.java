/*
 * Callback whose single method receives a CreationDetailVideoFragment as its result.
 */
package unnamed;

public interface ResultCallback20 {
    void onResult(CreationDetailVideoFragment fragment);
}
