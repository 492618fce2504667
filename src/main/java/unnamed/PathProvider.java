package unnamed;

import android.graphics.Path;

/**
 * A Content that can also supply an android.graphics.Path.
 */
public interface PathProvider extends Content {
    Path getPath();
}
