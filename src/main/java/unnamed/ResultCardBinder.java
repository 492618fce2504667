/*
 * Applies two kinds of UI update for a generation screen. Kind 0 records a picked folder in the
 * folder-selection state, shows its name and notifies the generation view model. Any other kind
 * syncs card, label and hint visibility to the current generation options.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultCardBinder implements OneArgFunction {
    public final byte kind;
    public final AiGenerationFragment viewModel;

    public ResultCardBinder(AiGenerationFragment viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object input) {
        byte kind = this.kind;
        // Holds View.VISIBLE's value, 0, for the hint container below.
        int visible = 0;
        AiGenerationFragment viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Folder folder = (Folder) input;
                // A null folder throws before any state changes.
                folder.getClass();
                MutableStateFlow stateFlow = ((FolderSelection) viewModel.folderSelection.getValue()).state;
                Object value;
                // Compare-and-set loop that retries until the folder is written into a copy of the
                // latest state, so a concurrent update is not overwritten.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ((FolderSelection.UiState) null).copy$default((FolderSelection.UiState) value, folder, false, 5))) {}
                AiGenerationBinding binding = viewModel.binding;
                binding.getClass();
                binding.folderName.setText(folder.name);
                viewModel.getGenerationViewModel().onAction(new AiGenerationAction.FolderSelected(folder.id));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) input;
                GenerationOptions content = ((AiGenerationState) viewModel.getGenerationViewModel().state.getValue()).content;
                // While no options are loaded, nothing changes.
                if (content != null) {
                    boolean showHint = content.showHint;
                    AiGenerationBinding binding = viewModel.binding;
                    // The promo card and the quota label are never both visible: the promo needs
                    // the quota not reached, and the label needs it reached.
                    binding.getClass();
                    ((MaterialCardView) binding.promoCard).setVisibility(content.promoVisible && !content.isQuotaReached() ? View.VISIBLE : View.GONE);
                    binding.getClass();
                    binding.quotaLabel.setVisibility(content.isQuotaReached() ? View.VISIBLE : View.GONE);
                    binding.getClass();
                    ((MaterialCardView) binding.tipCard).setVisibility(content.tipVisible ? View.VISIBLE : View.GONE);
                    binding.getClass();
                    // The hint view and its container share one flag; the container uses 8, which
                    // is View.GONE, or 0.
                    binding.hintView.setVisibility(showHint ? View.VISIBLE : View.GONE);
                    binding.getClass();
                    ((ConstraintLayout) binding.hintContainer).setVisibility(!showHint ? 8 : visible);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
