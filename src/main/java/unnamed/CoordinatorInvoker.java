/*
 * Routes callbacks from a video generation options screen into its fragment, and the byte kind
 * picks the branch. Kinds 0, 1 and 2 cast the argument to an aspect ratio item, a folder item or a
 * switch option. They send the matching ViewEvent to the fragment's view model, then hand the view
 * model's state to onModelChanged when one is set. Any other kind treats the argument as a message
 * string: a non-null message appears as a snackbar on the binding's root, and the view model's
 * screenState is replaced by a copy.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorInvoker implements UnaryFunction {
    public final byte kind;
    public final VideoGenerationOptionsFragment fragment;

    public CoordinatorInvoker(VideoGenerationOptionsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        VideoGenerationOptionsFragment videoGenerationOptionsFragment = this.fragment;
        switch (kind) {
            case 0: {
                AspectRatioItem item = (AspectRatioItem) o;
                // getClass() throws NullPointerException on a null item, so a null argument stops
                // here before any event is sent; the other branches do the same.
                item.getClass();
                videoGenerationOptionsFragment.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.AspectRatioChanged(item));
                StateCallback3 onModelChanged = videoGenerationOptionsFragment.onModelChanged;
                if (onModelChanged != null) {
                    // State is read only after handleEvent returns, so the callback gets whatever
                    // state the view model holds after the event.
                    onModelChanged.invoke(videoGenerationOptionsFragment.getViewModel().state);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                CreationItem item = (CreationItem) o;
                item.getClass();
                videoGenerationOptionsFragment.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.OnFolderSelected(item));
                StateCallback3 onModelChanged = videoGenerationOptionsFragment.onModelChanged;
                if (onModelChanged != null) {
                    onModelChanged.invoke(videoGenerationOptionsFragment.getViewModel().state);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                SwitchOptionView option = (SwitchOptionView) o;
                option.getClass();
                videoGenerationOptionsFragment.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.SwitchOptionChanged(option));
                StateCallback3 onModelChanged = videoGenerationOptionsFragment.onModelChanged;
                if (onModelChanged != null) {
                    onModelChanged.invoke(videoGenerationOptionsFragment.getViewModel().state);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                String message = (String) o;
                // A null message does nothing: no snackbar and no state change.
                if (message != null) {
                    ScreenBinding binding = videoGenerationOptionsFragment.binding;
                    binding.getClass();
                    CoordinatorLayout root = (CoordinatorLayout) binding.rootView;
                    root.getClass();
                    ViewExtensionsKt.showSnackbar(root, message, null, null, null, 30);
                    // Each attempt copies the value it just read, so a concurrent update between
                    // read and swap makes compareAndSet fail and the copy is rebuilt rather than
                    // overwriting that update.
                    MutableValueFlow screenState = videoGenerationOptionsFragment.getViewModel().screenState;
                    Object value;
                    // retry until the copied state is swapped in atomically
                    while (!screenState.compareAndSet(value = screenState.getValue(),
                            VideoGenerationOptionsViewModel.ScreenState.copy((VideoGenerationOptionsViewModel.ScreenState) value, null, null, null, null, false, null, 125))) {}
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
