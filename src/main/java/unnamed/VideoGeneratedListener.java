/*
 * Single-method callback that is handed a VideoGeneratedActivity.
 */
package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;

public interface VideoGeneratedListener {
    void onVideoGenerated(VideoGeneratedActivity activity);
}
