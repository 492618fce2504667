package unnamed;

public interface SelectionSource {
    int getCount();

    /**
     * -1 means no default index unless an implementation overrides it.
     */
    default int getDefaultIndex() {
        return -1;
    }

    androidx.lifecycle.n<Integer> getSelectedIndexLive();

    androidx.lifecycle.n<SelectionError> getErrorLive();

    androidx.lifecycle.n<SelectionStatus> getStateLive();

    String getTitle();

    int resolveIndex(int decodedIndex);
}
