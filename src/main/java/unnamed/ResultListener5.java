/*
 * Single-method callback that receives a GoPremiumFragment.
 */
package unnamed;

public interface ResultListener5 {
    void onResult5(GoPremiumFragment fragment);
}
