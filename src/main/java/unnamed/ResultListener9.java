/*
 * Callback that hands a CreatorCreationsFragment to its single onResult method.
 */
package unnamed;

public interface ResultListener9 {
    void onResult(CreatorCreationsFragment creatorCreationsFragment);
}
