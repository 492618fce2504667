/*
 * Lottie content that can also hand out its outline as an android Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathProvider extends Content {
    Path getPath();
}
