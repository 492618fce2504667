/*
 * Returns one of four results picked by the kind byte given at construction, each acting on the
 * held ContentFragment. Kind 0 flips the toggle flag in the view model's form state and launches a
 * ToggleTask for it. Kind 2 resets the fragment's transition views and fades the content back in.
 * Kinds 1 and above 2 read a dimension or a colour from resources.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.R;

public final class ContentPaddingSupplier implements NoArgFunction {
    public final byte kind;
    public final ContentFragment fragment;

    public ContentPaddingSupplier(ContentFragment contentFragment, byte kind) {
        this.kind = kind;
        this.fragment = contentFragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ContentFragment contentFragment = this.fragment;
        switch (kind) {
            case 0:
                ContentViewModel viewModel = contentFragment.getViewModel();
                StateFlowCollector formStateFlow = viewModel.formState;
                ContentItem item = ((ContentViewModel.FormState) formStateFlow.getValue()).item;
                if (item != null) {
                    CoroutineJob job = viewModel.toggleJob;
                    // The toggle is ignored with no item loaded or while the previous toggle job
                    // is still active, so at most one ToggleTask runs at a time.
                    if (job == null || !job.isActive()) {
                        boolean z = !((ContentViewModel.FormState) formStateFlow.getValue()).isToggled;
                        Object current = formStateFlow.getValue();
                        // The compare-and-set retries with a freshly read state until no other
                        // writer has changed it in between, so concurrent updates to other form
                        // fields are not overwritten.
                        while (!formStateFlow.compareAndSet(current, ContentViewModel.FormState.copy((ContentViewModel.FormState) current, false, null, false, false, z, null, 0, null, null, null, null, null, null, false, false, null, null, null, 262127))) {
                            current = formStateFlow.getValue();
                        }
                        viewModel.toggleTracker.onToggled(item.id, z);
                        // The job is stored so that the isActive check above can block overlapping
                        // toggles.
                        viewModel.toggleJob = CoroutineLauncher.launch(CoroutineScopes.viewModelScope(viewModel), null, null, new ToggleTask(viewModel, item, z, null), 3);
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                // Kind 1 boxes the small gap size in pixels as an Integer because invoke returns
                // Object.
                return Integer.valueOf(contentFragment.getResources().getDimensionPixelSize(R.dimen.gap_small));
            case 2:
                for (View view : contentFragment.getTransitionViews()) {
                    ViewUtils2.reset(view);
                }
                ContentViewModel.FormState formState = (ContentViewModel.FormState) contentFragment.getViewModel().uiState.flow.getValue();
                // Content is reset and faded in from alpha 0 to 1 only when a result exists and is
                // visible; otherwise only the transition views are reset.
                if (formState.hasResult && formState.isVisible) {
                    contentFragment.resetContent();
                    contentFragment.animateAlpha(contentFragment.getContentView(), 0.0f, 1.0f, null);
                }
                return UnitValue.INSTANCE;
            // Every kind value other than 0, 1 and 2 lands here, not only 3, and yields the
            // tertiary label colour.
            default:
                return Integer.valueOf(contentFragment.requireContext().getColor(R.color.mc_tertiary_label));
        }
    }
}
