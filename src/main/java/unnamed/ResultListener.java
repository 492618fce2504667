/*
 * A single-method callback that receives an AuthorsVideosFragment through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(AuthorsVideosFragment result);
}
