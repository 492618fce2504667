/*
 * Long-click handler for a prompt reference item. When enabled, it tells the video generator
 * fragment's view model that a shot frame was picked for the item's id.
 */
package unnamed;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

	public final PromptRefState item;
	public final VideoGeneratorFragment owner;
	public final boolean enabled;

	public LongClickListener(boolean enabled, VideoGeneratorFragment videoGeneratorFragment, PromptRefState promptRefState) {
		this.enabled = enabled;
		this.owner = videoGeneratorFragment;
		this.item = promptRefState;
	}

	@Override // android.view.View.OnLongClickListener
	public final boolean onLongClick(View view) {
		if (this.enabled) {
			this.owner.getViewModel().notifyUiEvent(new VideoGeneratorContract.VideoGeneratorEvent.OnShotFramePicked(this.item.id, null));
			return true;
		}
		// Returning false leaves the long click unconsumed, so other handling can still run.
		return false;
	}
}
