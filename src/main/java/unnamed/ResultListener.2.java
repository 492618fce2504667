/*
 * A callback interface with a single method that receives a ResultData.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultData result);
}
