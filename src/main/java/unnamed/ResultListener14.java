/*
 * Callback interface that receives a single ResultValue through onResult.
 */
package unnamed;

public interface ResultListener14 {
   void onResult(ResultValue result);
}
