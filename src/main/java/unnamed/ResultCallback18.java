/*
 * Single-method callback that is handed a VideoGeneratorFragment to act on.
 */
package unnamed;

public interface ResultCallback18 {
    void accept(VideoGeneratorFragment videoGeneratorFragment);
}
