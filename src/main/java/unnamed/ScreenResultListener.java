/*
 * Single-method callback that receives a ScreenFragment through onResult.
 */
package unnamed;

public interface ScreenResultListener
{
	void onResult(ScreenFragment fragment);
}
