/*
 * Single-method callback contract that receives one ResultData value per onResult call.
 */
package unnamed;

public interface ResultListener15 {
    void onResult(ResultData resultData);
}
