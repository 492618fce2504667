/*
 * Runs one of three callbacks on the image generator fragment, chosen by kind. One reveals the
 * panel when a result is pending, one builds an effect selector launcher on the parent fragment
 * manager, and one tears down UI objects the fragment holds. Kinds 0 and the default return
 * UnitValue.INSTANCE; kind 1 returns the new launcher.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.Objects;

public final class TtiDismissAction implements NullaryFunction {

    // Selects which action invoke performs.
    public final byte kind;
    public final ImageGeneratorFragment fragment;

    public TtiDismissAction(ImageGeneratorFragment imageGeneratorFragment, byte kind) {
        this.kind = kind;
        this.fragment = imageGeneratorFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageGeneratorFragment imageGeneratorFragment = this.fragment;
                // Acts only when the view model's current state carries a pending result;
                // otherwise nothing changes.
                if (((ImageGeneratorFragmentViewModel.GenerateImageState) imageGeneratorFragment.getViewModel().state.stateFlow.getValue()).pendingResult != null) {
                    FragmentGenerateImageBinding fragmentGenerateImageBinding = imageGeneratorFragment.binding;
                    fragmentGenerateImageBinding.getClass();
                    ((ConstraintLayout) ((PanelBinding) fragmentGenerateImageBinding.panel).root).setVisibility(View.GONE);
                    FragmentGenerateImageBinding fragmentGenerateImageBinding2 = imageGeneratorFragment.binding;
                    fragmentGenerateImageBinding2.getClass();
                    ViewExtensionsKt.animateVisibility((ConstraintLayout) ((PanelBinding) fragmentGenerateImageBinding2.panel).root, true);
                }
                return UnitValue.INSTANCE;
            case 1:
                // requireNonNull throws a NullPointerException if the parent fragment manager is
                // null, rather than building a launcher without one.
                return new EffectSelectorLauncher(Objects.requireNonNull(this.fragment.getParentFragmentManager()));
            default:
                ImageGeneratorFragment imageGeneratorFragment2 = this.fragment;
                PopupWindow popupWindow = imageGeneratorFragment2.popupWindow;
                // The popup is dismissed only if one exists, but the field is cleared either way.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                imageGeneratorFragment2.popupWindow = null;
                // Clearing these fields drops the fragment's references to its recyclers, image
                // picker and both animators, so later code finds them null.
                imageGeneratorFragment2.inspirationRecycler = null;
                imageGeneratorFragment2.referencesRecycler = null;
                imageGeneratorFragment2.resultsRecycler = null;
                imageGeneratorFragment2.imagePicker = null;
                imageGeneratorFragment2.expandAnimator = null;
                imageGeneratorFragment2.collapseAnimator = null;
                return UnitValue.INSTANCE;
        }
    }
}
