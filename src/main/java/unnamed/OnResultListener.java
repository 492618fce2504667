/*
 * Callback interface that receives a ResultValue through onResult.
 */
package unnamed;

public interface OnResultListener {
    void onResult(ResultValue resultValue);
}
