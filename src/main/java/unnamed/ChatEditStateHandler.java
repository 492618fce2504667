/*
 * Applies one piece of screen state, or one user action, to the fragment it was built with. The
 * variant is fixed at construction and picks which branch of invoke runs. Each branch reads the
 * fragment's binding, adapters, popup or controller, then either updates views or emits an event
 * to the fragment's view model. Each branch returns Unit, so the handler can act as a plain
 * one-argument observer or click callback.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;
import com.daltarel.freepik.core.platform.views.NeonChipView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChatEditStateHandler implements OneArgFunction {
    /**
     * Selects the branch of invoke; values 0 to 9 have their own cases, and any other value falls
     * to the default branch, which expects a ReferenceGenericView argument.
     */
    public final byte variant;
    public final VideoModifierCtvFragment fragment;

    public ChatEditStateHandler(VideoModifierCtvFragment videoModifierCtvFragment, byte variant) {
        this.variant = variant;
        this.fragment = videoModifierCtvFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object p0) {
        VideoModifierCtvFragment videoModifierCtvFragment = this.fragment;
        switch (this.variant) {
            case 0: {
                // Branch 0 expects the current reference list and rebuilds two views from it: the
                // reference carousel and the mention list of the prompt field.
                List<ReferenceItem> items = (List<ReferenceItem>) p0;
                CompositeAdapter referenceImagesAdapter = (CompositeAdapter) videoModifierCtvFragment.referencesAdapter.getValue();
                String referenceAddReferenceLabel = videoModifierCtvFragment.getString(R.string.add_reference_abbr);
                // The carousel always starts with the add-reference entry, so an empty list still
                // submits one item, and two references submit three.
                ArrayList carouselItems = ListUtils.arrayListOf(new DelegateAdapterItem[]{new AddReferenceItem(referenceAddReferenceLabel, false)});
                for (ReferenceItem reference : items) {
                    Object carouselItem;
                    // Only references whose type maps to 1 become image views, with a parsed Uri
                    // and a "@"-prefixed name that is flagged while their status is Pending; every
                    // other type becomes a generic view holding the raw uri string.
                    switch (VideoModifierCtvFragment.WhenMappings.$EnumSwitchMapping$0[reference.type.ordinal()]) {
                        case 1:
                            carouselItem = new ReferenceImageView(reference.id, Uri.parse(reference.uri), "@".concat(reference.name),
                                    reference.status == ReferenceItem.Status.Pending, false, false, false, null, null, null, null,
                                    false, false, false, 16352, null);
                            break;
                        default:
                            carouselItem = new ReferenceGenericView(reference.id, reference.type.getTypeName(), reference.uri,
                                    reference.name, "@");
                            break;
                    }
                    carouselItems.add(carouselItem);
                }
                // submitList hands over the whole rebuilt list, replacing the previous carousel
                // contents.
                referenceImagesAdapter.submitList(carouselItems);
                ReferenceEditText promptInput = videoModifierCtvFragment.binding.mainBinding.sixthCard;
                // Mentions carry the same ids and "@name" handles as the carousel but no Uri and
                // never a pending flag; a reference named "cat" appears as "@cat" in both.
                ArrayList mentions = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                for (ReferenceItem reference : items) {
                    mentions.add(new ReferenceImageView(reference.id, null, "@".concat(reference.name), false, false, false, false,
                            null, null, null, null, false, false, false, 16376, null));
                }
                promptInput.setReferences(mentions);
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument is unboxed, so it must be a non-null Boolean; true shows the auto
                // indicator and false removes it from layout.
                if ((Boolean) p0) {
                    videoModifierCtvFragment.binding.mainBinding.autoIndicator.setVisibility(View.VISIBLE);
                } else {
                    videoModifierCtvFragment.binding.mainBinding.autoIndicator.setVisibility(View.GONE);
                }
                // References visibility is re-evaluated on every toggle, whichever way it goes.
                videoModifierCtvFragment.updateReferencesVisibility();
                return Unit.INSTANCE;
            }
            case 2: {
                // Branch 2 ignores its argument and only re-renders the options.
                videoModifierCtvFragment.renderOptions();
                return Unit.INSTANCE;
            }
            case 3: {
                Integer num = (Integer) p0;
                // Options are re-rendered before the null check on the binding, so this runs even
                // when the binding is gone.
                videoModifierCtvFragment.renderOptions();
                FragmentBinding fragmentBinding = videoModifierCtvFragment.binding;
                if (fragmentBinding != null) {
                    // A null credit count hides the whole credits block; otherwise the same
                    // formatted string fills the chip and the accessibility description before the
                    // block is shown.
                    if (num == null) {
                        ((ConstraintLayout) fragmentBinding.creditsBinding.root).setVisibility(View.GONE);
                    } else {
                        String formatCreditsValue = CreditsFormatter.format(num, false);
                        ((NeonChipView) videoModifierCtvFragment.binding.creditsBinding.creditsChip).setText(formatCreditsValue);
                        ((ConstraintLayout) videoModifierCtvFragment.binding.creditsBinding.root)
                                .setContentDescription(videoModifierCtvFragment.getString(R.string.accessibility_user_credits, formatCreditsValue));
                        ((ConstraintLayout) videoModifierCtvFragment.binding.creditsBinding.root).setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Branch 4 ignores its argument.
                videoModifierCtvFragment.refreshCreditsState();
                return Unit.INSTANCE;
            }
            case 5: {
                Double d = (Double) p0;
                // A null duration hides the text; otherwise the value goes through formatDecimal
                // into the duration template before the text is shown.
                if (d != null) {
                    videoModifierCtvFragment.binding.mainBinding.durationText.setText(videoModifierCtvFragment.getString(
                            R.string.video_modifier_duration_value, VideoModifierCtvFragment.formatDecimal(d.doubleValue())));
                    videoModifierCtvFragment.binding.mainBinding.durationText.setVisibility(View.VISIBLE);
                } else {
                    videoModifierCtvFragment.binding.mainBinding.durationText.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String str = (String) p0;
                // Null or empty text does nothing; otherwise the message is sent first and only
                // then is the Dismissed event emitted.
                if (str != null && str.length() != 0) {
                    MessageController messageController = videoModifierCtvFragment.messageController;
                    // Reaching this with the controller never assigned raises Kotlin's
                    // uninitialized-property exception instead of sending.
                    if (messageController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageController");
                        throw null;
                    }
                    messageController.send(videoModifierCtvFragment, str);
                    videoModifierCtvFragment.getViewModel().emit(VideoModifierCtvViewModel.Event.Dismissed.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String newText = (String) p0;
                Editable text = videoModifierCtvFragment.binding.mainBinding.sixthCard.getText();
                // The current text becomes null when getText returns null; the new text is written
                // only when it differs, so an identical value causes no write.
                if (!Intrinsics.areEqual(text != null ? text.toString() : null, newText)) {
                    videoModifierCtvFragment.binding.mainBinding.sixthCard.setTextWithoutCallback(newText);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String query = (String) p0;
                ReferencesPopup referencesPopup = videoModifierCtvFragment.popupWindow;
                // The filter runs only when a popup exists and is showing; in every other case the
                // branch returns without touching anything.
                if (referencesPopup == null) {
                    return Unit.INSTANCE;
                }
                if (!referencesPopup.isShowing()) {
                    referencesPopup = null;
                }
                if (referencesPopup == null) {
                    return Unit.INSTANCE;
                }
                // Candidates are rebuilt on every query, then filtered: an empty query keeps all,
                // otherwise the handle with one leading "@" removed must start with the query,
                // ignoring case, so "@Anna" passes for "an".
                ArrayList authors = videoModifierCtvFragment.buildCarouselItems();
                ArrayList filteredAuthors = new ArrayList();
                Iterator iterator = authors.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Author author = (Author) next;
                    if (query.length() == 0 || StringComparisons.startsWith(StringExtensions.removePrefix(author.handle, "@"), query, true)) {
                        filteredAuthors.add(next);
                    }
                }
                ReferenceAdapterItem referenceAdapterItem = videoModifierCtvFragment.referencePopupState;
                // When the popup's list state exists, it receives the filtered list and a full
                // data-set refresh.
                if (referenceAdapterItem != null) {
                    referenceAdapterItem.items = filteredAuthors;
                    referenceAdapterItem.notifyDataSetChanged();
                }
                TextView textView = videoModifierCtvFragment.folderTextView;
                if (textView != null) {
                    // The folder text is visible only when no candidate matched.
                    ViewExtensions.setVisibleIf(textView, filteredAuthors.isEmpty());
                }
                // The popup is refreshed last, after its list and empty text are set.
                referencesPopup.refresh();
                return Unit.INSTANCE;
            }
            case 9: {
                PaywallConfig config = (PaywallConfig) p0;
                String name = config.name;
                String referenceId = config.referenceId;
                // Without a reference id, the carousel scrolls to the first PaywallConfig with the
                // same name; with one, an OpenReference event is emitted instead.
                if (referenceId == null) {
                    RecyclerView recyclerView = videoModifierCtvFragment.binding.recyclerView;
                    List<DelegateAdapterItem> currentList = ((CompositeAdapter) videoModifierCtvFragment.carouselAdapter.getValue()).getCurrentList();
                    Iterator<DelegateAdapterItem> listIterator = currentList.iterator();
                    // Counts positions until a match; items that are not PaywallConfig compare as
                    // null, so a null name matches the first such item.
                    int indexOfFirst = 0;
                    while (true) {
                        if (!listIterator.hasNext()) {
                            indexOfFirst = -1;
                            break;
                        }
                        DelegateAdapterItem item = listIterator.next();
                        PaywallConfig paywallConfig = item instanceof PaywallConfig ? (PaywallConfig) item : null;
                        if (Intrinsics.areEqual(paywallConfig != null ? paywallConfig.name : null, name)) {
                            break;
                        }
                        indexOfFirst++;
                    }
                    // An index of -1 means no match, and nothing scrolls.
                    if (indexOfFirst >= 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        View itemView = layoutManager != null ? layoutManager.s(indexOfFirst) : null;
                        if (itemView != null) {
                            // When the layout manager has a view for the index, its midpoint is
                            // used: left 300, right 500 and width 400 give 400 - 200 = 200 as the
                            // first argument to l0; otherwise m0 gets the index.
                            int left = itemView.getLeft();
                            // Scroll so that the item ends up horizontally centred
                            recyclerView.l0(((itemView.getRight() + left) / 2) - (recyclerView.getWidth() / 2), 0, false);
                        } else {
                            recyclerView.m0(indexOfFirst);
                        }
                    }
                } else {
                    videoModifierCtvFragment.getViewModel().emit(new VideoModifierCtvViewModel.Event.OpenReference(referenceId));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any unlisted variant treats the argument as a generic reference view and emits a
                // click event carrying its id.
                ReferenceGenericView referenceView = (ReferenceGenericView) p0;
                videoModifierCtvFragment.getViewModel().emit(new VideoModifierCtvViewModel.Event.GenericReferenceClicked(referenceView.getId()));
                return Unit.INSTANCE;
            }
        }
    }
}
