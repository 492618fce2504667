/*
 * A long-click listener tied to one shot. When enabled, it sends the video generator's view model
 * a frame-picked action for that shot with a null frame.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
	public final boolean enabled;
	public final VideoGeneratorFragment fragment;
	public final VideoShot shot;

	public LongClickHandler(boolean enabled, VideoGeneratorFragment videoGeneratorFragment, VideoShot shot) {
		this.enabled = enabled;
		this.fragment = videoGeneratorFragment;
		this.shot = shot;
	}

	@Override
	public final boolean onLongClick(View view) {
		// Returning false when disabled leaves the long click unconsumed, so other handling of the
		// view can still run.
		if (!this.enabled) {
			return false;
		}
		this.fragment.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnShotFramePicked(this.shot.id, null));
		return true;
	}
}
