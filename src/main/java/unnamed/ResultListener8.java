/*
 * Callback that receives a single SearchByImageOptionsFragment as its result.
 */
package unnamed;

public interface ResultListener8 {
    void onResult(SearchByImageOptionsFragment option);
}
