package unnamed;

/**
 * Called with the result data once it is ready.
 */
public interface ResultCallback3 {
    void onResultReady(ResultData resultData);
}
