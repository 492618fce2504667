/*
 * Single-method callback that is handed a MediaGridFragment when invoked.
 */
package unnamed;

public interface ResultCallback12 {
    void docMediaFragmentResult(MediaGridFragment fragment);
}
