/*
 * Callback that receives a FolderContentFragment and returns nothing.
 */
package unnamed;

public interface ResultCallback11 {
    void accept(FolderContentFragment fragment);
}
