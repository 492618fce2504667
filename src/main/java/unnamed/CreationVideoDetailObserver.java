/*
 * Reacts to observed values of a video creation detail screen, with the byte given at construction
 * picking one branch per instance. Branches show or hide views in the fragment's binding, start
 * video playback, open the status picker, forward actions to the view model, or rewrite the view
 * model's uiState flow. Several instances serve different streams of the same fragment, and case 4
 * creates one with byte 12, which matches no case and so runs the default branch. Each branch
 * casts the argument to the type its stream carries, so a wrong byte for a stream fails with a
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel.CreationDetailAction;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel.UiState;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreationVideoDetailObserver implements Function1 {
    public final byte primitiveFlags;
    public final MyCreationVideoDetailFragment fragment;

    public CreationVideoDetailObserver(MyCreationVideoDetailFragment MyCreationVideoDetailFragment, byte primitiveFlags) {
        this.primitiveFlags = primitiveFlags;
        this.fragment = MyCreationVideoDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object next;
        MutableStateFlow stateFlow;
        UiState copy;
        switch (this.primitiveFlags) {
            case 0: {
                String value = (String) obj;
                // A null message is ignored; a non-null one is shown before the state is
                // rewritten.
                if (value != null) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    fragment.showErrorMessage(value);

                    stateFlow = fragment.getViewModel().uiState;
                    // Compare-and-set loop: if another writer changes uiState between getValue and
                    // compareAndSet, the copy is rebuilt from the newer value, so that writer's
                    // update is not lost.
                    do {
                        next = stateFlow.getValue();
                        UiState it = (UiState) next;
                        copy = UiState.copy(it, null, null, null, null, null, false, false, false, null,
                                false, false, null, false, null, false, null, false, null, false,
                                null, null, null, null, null, 67108351);
                    } while (!stateFlow.compareAndSet(next, copy));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                if (list != null) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    // An empty list hides the list with INVISIBLE rather than GONE, so it keeps
                    // its layout space; a null list leaves everything as it is.
                    if (!list.isEmpty()) {
                        fragment.binding.getClass();
                        fragment.binding.listView.setVisibility(View.VISIBLE);
                        fragment.metadataAdapter.submitList(list);
                    } else {
                        fragment.binding.getClass();
                        fragment.binding.listView.setVisibility(View.INVISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String value = (String) obj;
                MyCreationVideoDetailFragment fragment = this.fragment;
                // The badge shows only for a non-empty url while the view model is not loading; a
                // null or empty url, or a loading model, hides it with GONE.
                if (value != null && value.length() != 0 && !fragment.getViewModel().isLoading()) {
                    fragment.binding.getClass();
                    fragment.binding.badgeView.setVisibility(View.VISIBLE);
                    fragment.binding.getClass();
                    ImageView badgeView = fragment.binding.badgeView;
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(badgeView);
                    Unit unit = Unit.INSTANCE;
                    // Since value was checked non-empty just above, url is never null here and the
                    // image always loads from the normalized url.
                    String url = value.length() > 0 ? value : null;
                    requestBuilder.load(url != null ? TextUtilsKt.normalizeImageUrl(url) : null);
                } else {
                    fragment.binding.getClass();
                    fragment.binding.badgeView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String value = (String) obj;
                // A non-empty url shows the player and plays from position 0 with the error view
                // hidden. Otherwise the loading indicator and player are hidden, and the error
                // view is shown only when the view model is not loading.
                if (value != null && value.length() > 0) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    fragment.binding.getClass();
                    ((PlayerView) fragment.binding.playerView).setVisibility(View.VISIBLE);
                    fragment.binding.getClass();
                    fragment.playVideo(fragment.binding, value, 0L);
                    fragment.setErrorVisible(false);
                } else {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    fragment.setLoadingVisible(false);
                    fragment.binding.getClass();
                    ((PlayerView) fragment.binding.playerView).setVisibility(View.GONE);
                    if (!fragment.getViewModel().isLoading()) {
                        fragment.setErrorVisible(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                // Unboxing a null Boolean throws here; false does nothing.
                if (value) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    // Defers the work until the fragment state is ready; byte 12 matches no case,
                    // so the new observer runs the default branch.
                    fragment.getState().whenReady(new CreationVideoDetailObserver(fragment, (byte) 12));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean value = (Boolean) obj;
                if (value) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    // Sets RESULT_OK with the needs_update extra on the host activity. A follow-up
                    // action is then posted only when both a creation and the fragment view exist,
                    // and it runs later from the view's message queue.
                    intent.putExtra("freepik:needs_update", true);
                    Unit unit = Unit.INSTANCE;
                    activity.setResult(Activity.RESULT_OK, intent);

                    CreationView value2 = fragment.getViewModel().creation;
                    if (value2 != null) {
                        View view = fragment.getView();
                        if (view != null) {
                            view.post(new ViewPostAction(fragment, value2, (byte) 25));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                boolean value = (Boolean) obj;
                MyCreationVideoDetailFragment fragment = this.fragment;
                // Visibility is left as it is while loading. Otherwise false hides both header and
                // thumbnail; true with premium shows only the thumbnail; true without premium
                // shows only the header and binds its retry button.
                if (!fragment.getViewModel().isLoading()) {
                    boolean isPremium = fragment.getViewModel().isPremium();
                    if (!value) {
                        fragment.binding.getClass();
                        ((HeaderLayoutBinding) fragment.binding.headerLayout).layout.setVisibility(View.GONE);
                        fragment.binding.getClass();
                        ((ThumbnailViewBinding) fragment.binding.thumbnailView).rootView.setVisibility(View.GONE);
                    } else if (isPremium) {
                        fragment.binding.getClass();
                        ((ThumbnailViewBinding) fragment.binding.thumbnailView).rootView.setVisibility(View.VISIBLE);
                        fragment.binding.getClass();
                        ((HeaderLayoutBinding) fragment.binding.headerLayout).layout.setVisibility(View.GONE);
                    } else {
                        fragment.binding.getClass();
                        ((HeaderLayoutBinding) fragment.binding.headerLayout).layout.setVisibility(View.VISIBLE);
                        fragment.binding.getClass();
                        ((ThumbnailViewBinding) fragment.binding.thumbnailView).rootView.setVisibility(View.GONE);
                        fragment.binding.getClass();
                        View btn = (MaterialButton) ((HeaderLayoutBinding) fragment.binding.headerLayout).layout
                                .findViewById(com.daltarel.freepik.R.id.retryBtn);
                        // findViewById returns null when the header has no retryBtn, so the
                        // listener is set only when the button is found.
                        if (btn != null) {
                            btn.setOnClickListener(new ClickHandler8(fragment, (byte) 28));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                CreationTagsRowView value = (CreationTagsRowView) obj;
                value.getClass();
                String folderReference = value.folderReference;
                long creationId = value.creationId;
                MyCreationVideoDetailFragment fragment = this.fragment;
                // Tags are read from the view model's state snapshot at this moment, then copied
                // into an ArrayList because Bundle.putParcelableArrayList takes that type.
                List currentTags = ((UiState) fragment.getViewModel().state.delegate.getValue()).currentTags;
                folderReference.getClass();
                currentTags.getClass();
                StatusPickerFragment statusPicker = new StatusPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("freepik:folder_reference", folderReference);
                bundle.putLong("freepik:creation_id", creationId);
                bundle.putParcelableArrayList("freepik:current_tags", new ArrayList<>(currentTags));
                statusPicker.setArguments(bundle);
                // Shown through the child fragment manager under the tag StatusPickerBottomSheet,
                // so the picker belongs to this fragment rather than to the activity.
                statusPicker.show(fragment.getChildFragmentManager(), "StatusPickerBottomSheet");
                return Unit.INSTANCE;
            }
            case 8: {
                Long value = (Long) obj;
                MyCreationVideoDetailFragment fragment = this.fragment;

                // Null, zero or negative values hide the edit field with GONE; e.g. 3 shows it.
                boolean isVisible = value != null && value.longValue() > 0L;
                fragment.binding.getClass();
                ((FrameLayout) fragment.binding.editField).setVisibility(isVisible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean value = (Boolean) obj;
                MyCreationVideoDetailFragment fragment = this.fragment;
                // true picks the filled heart, false the outline; a null value throws at
                // booleanValue().
                int resId = value.booleanValue() ? com.daltarel.freepik.R.drawable.ic_heart_filled
                        : com.daltarel.freepik.R.drawable.ic_heart;
                fragment.binding.getClass();
                fragment.binding.iconView.setImageResource(resId);
                return Unit.INSTANCE;
            }
            case 10: {
                Triple value = (Triple) obj;
                value.getClass();
                boolean isVisible = (Boolean) value.getFirst();
                String primaryText = (String) value.getSecond();
                String secondaryText = (String) value.getThird();
                MyCreationVideoDetailFragment fragment = this.fragment;

                // Hiding uses INVISIBLE so the body keeps its space; the same happens when
                // buildCreationMetaText returns null.
                if (!isVisible) {
                    fragment.binding.getClass();
                    ((MaterialTextView) fragment.binding.bodyView).setVisibility(View.INVISIBLE);
                } else {
                    Context context = fragment.requireContext();
                    context.getClass();
                    CharSequence text = CreationMetaText.buildCreationMetaText(
                            context,
                            primaryText,
                            secondaryText,
                            new LambdaDispatcher(fragment, (byte) 6)
                    );
                    if (text == null) {
                        fragment.binding.getClass();
                        ((MaterialTextView) fragment.binding.bodyView).setVisibility(View.INVISIBLE);
                    } else {
                        fragment.binding.getClass();
                        ((MaterialTextView) fragment.binding.bodyView).setVisibility(View.VISIBLE);
                        fragment.binding.getClass();
                        ((MaterialTextView) fragment.binding.bodyView).setMovementMethod(LinkMovementMethod.getInstance());
                        fragment.binding.getClass();
                        ((MaterialTextView) fragment.binding.bodyView).setHighlightColor(0);
                        fragment.binding.getClass();
                        ((MaterialTextView) fragment.binding.bodyView).setText(text);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                CreationView value = (CreationView) obj;
                if (value != null) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    // A non-null refreshed creation is forwarded as an OnCreationRefreshed action;
                    // null is ignored.
                    fragment.getViewModel().handleAction(new CreationDetailAction.OnCreationRefreshed(value));
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) obj;
                // DeleteFile is sent only for true, but the uiState rewrite below runs for both
                // true and false.
                if (value) {
                    MyCreationVideoDetailFragment fragment = this.fragment;
                    fragment.getViewModel().handleAction(CreationDetailAction.DeleteFile.INSTANCE);
                }

                MyCreationVideoDetailFragment fragment = this.fragment;
                stateFlow = fragment.getViewModel().uiState;
                // Same retrying compare-and-set as case 0, with a different last argument to copy.
                do {
                    next = stateFlow.getValue();
                    UiState it = (UiState) next;
                    copy = UiState.copy(it, null, null, null, null, null, false, false, false, null,
                            false, false, null, false, null, false, null, false, null, false,
                            null, null, null, null, null, 67108799);
                } while (!stateFlow.compareAndSet(next, copy));
                return Unit.INSTANCE;
            }
        }
    }
}
