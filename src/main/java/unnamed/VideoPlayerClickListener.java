/*
 * Handles clicks in the full-screen video player: mode 0 closes the screen, and any other mode
 * returns the trim range to the caller and then closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final byte mode;
    public final VideoPlayerFullScreenActivity activity;

    public VideoPlayerClickListener(VideoPlayerFullScreenActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view1) {
        byte mode = this.mode;
        VideoPlayerFullScreenActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = VideoPlayerFullScreenActivity.ZERO_CONSTANT;
                activity.finish();
                break;
            }
            default: {
                int i = VideoPlayerFullScreenActivity.ZERO_CONSTANT;
                // Trim points are held in milliseconds and sent back in seconds, so 1500 becomes
                // 1.5. RESULT_OK is set before finish so the caller receives the extras.
                Intent intent = new Intent();
                intent.putExtra("freepik:result_trim_start_seconds", activity.trimStartMs / 1000.0);
                intent.putExtra("freepik:result_trim_end_seconds", activity.trimEndMs / 1000.0);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
        }
    }
}
