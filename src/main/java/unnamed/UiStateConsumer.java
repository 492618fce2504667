/*
 * One-argument callback tied to an SfxGeneratorFragment, whose type byte decides what happens to
 * the value. It can refresh the clear button, copy text into the prompt, send loop or folder
 * choices to the view model as events, or show or hide the credits preview. Every case returns
 * UnitValue.INSTANCE and reads the fragment's binding or view model when called.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.core.platform.views.NeonChipView;

public final class UiStateConsumer implements OneArgFunction {
    public final byte type;
    public final SfxGeneratorFragment view;

    public UiStateConsumer(final SfxGeneratorFragment sfxGeneratorFragment, final byte byte1) {
        type = byte1;
        view = sfxGeneratorFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (type) {
            case 0: {
                ((String)o).getClass();
                this.view.updateClearButtonVisibility();
                return UnitValue.INSTANCE;
            }
            case 1: {
                final String s = (String)o;
                s.getClass();
                final ViewBindings3 binding = this.view.binding;
                binding.getClass();
                binding.promptText.setText(s);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final boolean b2 = (Boolean)o;
                this.view.getViewModel().onEvent(new SfxGeneratorViewModel.UiEvent.LoopChanged(b2));
                return UnitValue.INSTANCE;
            }
            case 3: {
                final CreationItem creationItem = (CreationItem)o;
                creationItem.getClass();
                // Only the item's folderId reaches the view model.
                this.view.getViewModel().onEvent(new SfxGeneratorViewModel.UiEvent.FolderSelected(creationItem.folderId));
                return UnitValue.INSTANCE;
            }
            default: {
                final CreditsLeftView creditsLeftView = (CreditsLeftView)o;
                final ViewBindings3 binding = this.view.binding;
                // A null credits value hides the preview holder. Otherwise the holder is shown and
                // the chip shows the formatted credit count, with false passed as the formatter's
                // second argument.
                if (creditsLeftView == null) {
                    binding.getClass();
                    ((ConstraintLayout)((ViewBindings)binding.previewHolder).primary).setVisibility(View.GONE);
                }
                else {
                    binding.getClass();
                    ((ConstraintLayout)((ViewBindings)binding.previewHolder).primary).setVisibility(View.VISIBLE);
                    // binding is read again from the fragment rather than reusing the earlier
                    // local.
                    final ViewBindings3 binding2 = this.view.binding;
                    binding2.getClass();
                    ((NeonChipView)((ViewBindings)binding2.previewHolder).secondary).setText(CreditsFormatter.format(creditsLeftView.credits, false));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
