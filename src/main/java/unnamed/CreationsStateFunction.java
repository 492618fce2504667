/*
 * Handles the state streams of a video generation options screen through one Function1, choosing
 * its behavior from the kind byte given at construction. Kind 0 shows the current folder name.
 * Kinds 1 and 2 forward an option pick or a toggle to the view model and then push its options to
 * the owner's callback. Any other kind feeds a list to the options adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationsStateFunction implements Function1 {
	public final byte kind;
	public final VideoGenerationOptionsFragment owner;

	public CreationsStateFunction(VideoGenerationOptionsFragment videoGenerationOptionsFragment, byte b) {
		this.kind = b;
		this.owner = videoGenerationOptionsFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		byte kind = this.kind;
		VideoGenerationOptionsFragment owner = this.owner;
		switch (kind) {
			case 0:
				CreationItem creationItem = (CreationItem) obj;
				// A null folder leaves the label as it was.
				if (creationItem != null) {
					String name = creationItem.name;
					name.getClass();
					FolderLabelBinding folderBinding = owner.folderBinding;
					folderBinding.getClass();
					((ConstraintLayout) folderBinding.container).setVisibility(View.VISIBLE);
					FolderLabelBinding folderBinding2 = owner.folderBinding;
					folderBinding2.getClass();
					((TextView) folderBinding2.label).setText(name);
					// Report the current options once, the first time a folder arrives after the view is ready
					if (owner.viewReady && !owner.optionsSent) {
						owner.optionsSent = true;
						OptionsCallback callback = owner.onOptionsChanged;
						if (callback != null) {
							callback.invoke(owner.getViewModel().options);
						}
					}
				}
				return Unit.INSTANCE;
			case 1:
				GenerationOption option = (GenerationOption) obj;
				option.getClass();
				// Options are read only after the event has been sent, and a null callback just
				// skips the report.
				owner.getViewModel().onEvent(new VideoGenerationOptionsViewModel.Event.OptionSelected(option.value));
				OptionsCallback callback2 = owner.onOptionsChanged;
				if (callback2 != null) {
					callback2.invoke(owner.getViewModel().options);
				}
				return Unit.INSTANCE;
			case 2:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				owner.getViewModel().onEvent(new VideoGenerationOptionsViewModel.Event.ToggleChanged(booleanValue));
				OptionsCallback callback3 = owner.onOptionsChanged;
				if (callback3 != null) {
					callback3.invoke(owner.getViewModel().options);
				}
				return Unit.INSTANCE;
			// Any kind above 2 lands here and treats the value as the adapter's new item list.
			default:
				List list = (List) obj;
				list.getClass();
				owner.optionsAdapter.submitList(list);
				return Unit.INSTANCE;
		}
	}
}
