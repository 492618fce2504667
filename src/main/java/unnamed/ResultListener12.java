package unnamed;

/**
 * Callback that receives one FilterResult through onFilterResult.
 */
public interface ResultListener12 {
    void onFilterResult(FilterResult result);
}
