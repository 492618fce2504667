/*
 * Exposes a selectable list's count, title, live selected index, error and status, and an index
 * mapping.
 */
package unnamed;

public interface SelectionSource {
    int getCount();

    /**
     * Returning -1 means no default index.
     */
    default int getDefaultIndex() {
        return -1;
    }

    androidx.lifecycle.LiveData<Integer> getSelectedIndexLive();

    androidx.lifecycle.LiveData<SelectionError> getErrorLive();

    androidx.lifecycle.LiveData<SelectionStatus> getStateLive();

    String getTitle();

    int resolveIndex(int decodedIndex);
}
