/*
 * Handles callbacks for a CenteredListHost, taking one branch per kind byte fixed at construction.
 * The branches turn picked images and loras into reference actions. They forward prompt edits,
 * retries and removals to the view model, and update bound views: the duration warning, prompt
 * text, icon animation, mention popup filtering, list visibility and scrolling to a result. The
 * type of the value depends on the kind, so a mismatched kind fails its cast. Every branch returns
 * Unit.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UiEventHandler3 implements Function1 {
	public final byte kind;
	public final CenteredListHost host;

	public UiEventHandler3(CenteredListHost host, byte kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object invoke(Object value) {
		switch(this.kind) {
		case 0:
			// Each picked image becomes an IMAGE reference, with its source URI passed as both the
			// source and the preview and null as the third argument.
			for (ImageMetadata metadata : (List<ImageMetadata>) value) {
				VideoModifierCtvViewModel viewModel = this.host.getViewModel();
				String sourceUri = metadata.getSourceUri().toString();
				String previewUri = metadata.getSourceUri().toString();
				viewModel.handleAction(new VideoModifierCtvViewModel.Action.AddReference(ReferenceType.IMAGE, sourceUri, null, previewUri));
			}

			return Unit.INSTANCE;
		case 1:
			// Each lora becomes a PRODUCT reference, with its preview as the first and last
			// arguments and its name as the third.
			for (LoraView lora : (List<LoraView>) value) {
				VideoModifierCtvViewModel viewModel = this.host.getViewModel();
				String preview = lora.preview;
				String name = lora.name;
				viewModel.handleAction(new VideoModifierCtvViewModel.Action.AddReference(ReferenceType.PRODUCT, preview, name, preview));
			}

			return Unit.INSTANCE;
		case 2:
			this.host.refreshInputState();
			return Unit.INSTANCE;
		case 3:
			// Refreshes references and then the input state; kind 2 refreshes the input state
			// alone.
			this.host.refreshReferences();
			this.host.refreshInputState();
			return Unit.INSTANCE;
		case 4:
			Double duration = (Double) value;
			// A null duration leaves the count text as it was.
			if (duration != null) {
				TextView countView = ((ContentBinding) this.host.binding.content).countView;
				countView.setText(this.host.getString(R.string.video_modifier_duration_too_long, new Object[]{CenteredListHost.formatDuration(duration.doubleValue())}));
			}

			return Unit.INSTANCE;
		case 5:
			((ContentBinding) this.host.binding.content).containerLayout.setVisibility(View.GONE);
			this.host.onVideoPicked();
			return Unit.INSTANCE;
		case 6:
			String prompt = (String) value;
			Editable text = ((ReferenceEditText) ((ContentBinding) this.host.binding.content).editField).getText();
			// Compares the prompt with the current text null-safely. The field is only rewritten
			// when they differ, and it is rewritten with setTextWithoutCallback rather than
			// setText.
			if (!ObjectUtilsKt.objectEquals(text != null ? text.toString() : null, prompt)) {
				((ReferenceEditText) ((ContentBinding) this.host.binding.content).editField).setTextWithoutCallback(prompt);
			}

			return Unit.INSTANCE;
		case 7:
			boolean visible = (Boolean) value;
			ImageView iconView = ((ContentBinding) this.host.binding.content).iconView;
			// Cancelling first stops a show and a hide from overlapping. Hiding shrinks and fades
			// to zero over 150 ms and then runs ViewEndAction kind 3. Showing makes the icon
			// visible before it grows to full size.
			iconView.animate().cancel();
			if (visible) {
				iconView.setVisibility(View.VISIBLE);
				iconView.animate().scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(150L).setInterpolator(new AccelerateInterpolator2()).start();
			} else {
				iconView.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(150L).setInterpolator(new AccelerateInterpolator2()).withEndAction(new ViewEndAction(iconView, (byte) 3)).start();
			}

			return Unit.INSTANCE;
		case 8:
			this.host.getViewModel().handleAction(new VideoModifierCtvViewModel.Action.PromptChanged((String) value));
			return Unit.INSTANCE;
		case 9:
			String filter = (String) value;
			ReferencesPopupWindow popup = this.host.popup;
			// Nothing is filtered when there is no popup or the popup is not showing.
			if (popup == null) {
				return Unit.INSTANCE;
			}

			if (!popup.isShowing()) {
				popup = null;
			}

			if (popup != null) {
				ArrayList references = this.host.getMentionItems();
				ArrayList filtered = new ArrayList<>();
				for (Object item : references) {
					TaggedImageReference reference = (TaggedImageReference) item;
					// An empty filter keeps every item. Otherwise an item is kept when its label,
					// without a leading "@", starts with the filter ignoring case, so the filter
					// "ca" keeps "@Cat".
					if (filter.length() == 0 || StringExtensionsKt.startsWithIgnoreCase(StringUtils.removePrefix(reference.label, "@"), filter, true)) {
						filtered.add(item);
					}
				}

				MediaReferenceAdapter adapter = this.host.adapter;
				if (adapter != null) {
					adapter.items = filtered;
					adapter.notifyDataSetChanged();
				}

				TextView emptyView = this.host.emptyView;
				if (emptyView != null) {
					ViewExtensionsKt.setInvisibleIf(emptyView, filtered.isEmpty());
				}

				popup.updatePosition();
			}

			return Unit.INSTANCE;
		case 10:
			VideoResultView result = (VideoResultView) value;
			String id = result.id;
			// A result with no error message is brought into view. A result with an error sends a
			// Retry with its id instead.
			if (result.errorMessage == null) {
				RecyclerView containerView = (RecyclerView) this.host.binding.containerView;
				List<DelegateAdapterItem> currentList = ((CompositeAdapter) this.host.compositeAdapterLazy.getValue()).getCurrentList();
				Iterator<DelegateAdapterItem> iterator = currentList.iterator();
				// Counts every adapter item, not only results, up to the first VideoResultView
				// whose id matches, so position is an adapter index. It becomes -1 when no item
				// matches.
				int position = 0;
				while (true) {
					if (!iterator.hasNext()) {
						position = -1;
						break;
					}

					DelegateAdapterItem item = iterator.next();
					VideoResultView itemResult;
					if (item instanceof VideoResultView) {
						itemResult = (VideoResultView) item;
					} else {
						itemResult = null;
					}

					if (ObjectUtilsKt.objectEquals(itemResult != null ? itemResult.id : null, id)) {
						break;
					}

					position++;
				}

				if (position >= 0) {
					RecyclerView.LayoutManager layoutManager = containerView.getLayoutManager();
					View itemView = null;
					if (layoutManager != null) {
						itemView = layoutManager.s(position);
					}

					// For left 300, right 500 and list width 600, the first argument is 400 - 300
					// = 100. An item with no view passes its position to m0 instead.
					if (itemView != null) {
						// Scroll so that the item's center lines up with the list's center
						int left = itemView.getLeft();
						containerView.l0((itemView.getRight() + left) / 2 - containerView.getWidth() / 2, 0, false);
					} else {
						containerView.m0(position);
					}
				}
			} else {
				this.host.getViewModel().handleAction(new VideoModifierCtvViewModel.Action.Retry(id));
			}

			return Unit.INSTANCE;
		case 11:
			boolean shown = (Boolean) value;
			if (shown) {
				((ContentBinding) this.host.binding.content).listView.setVisibility(View.VISIBLE);
				return Unit.INSTANCE;
			} else {
				((ContentBinding) this.host.binding.content).listView.setVisibility(View.GONE);
				return Unit.INSTANCE;
			}
		// Any other kind treats the value as a ReferenceImageView and sends a RemoveReference with
		// its id.
		default:
			VideoModifierCtvViewModel viewModel = this.host.getViewModel();
			String referenceId = ((ReferenceImageView) value).getId();
			viewModel.handleAction(new VideoModifierCtvViewModel.Action.RemoveReference(referenceId));
			return Unit.INSTANCE;
		}
	}
}
