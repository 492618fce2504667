/*
 * Callback with a single method that is handed a CreationDetailFragment2.
 */
package unnamed;

public interface ResultReceiver2 {
    void onResult(CreationDetailFragment2 creationDetailFragment2);
}
