/*
 * Function1 with two roles chosen by kind. Kind 0 submits a list to the owner sheet's adapter. Any
 * other kind handles a picked LoraView: it calls the owner's selection listener if one is set,
 * then dismisses the sheet.
 */
package unnamed;

import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LoraViewCallback implements Function1 {
    public final byte kind;
    public final CreateElementBottomSheet owner;

    public LoraViewCallback(CreateElementBottomSheet owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                owner.adapter.submitList(list);
                return UnitResult.INSTANCE;
            }
            default: {
                LoraView view = (LoraView) obj;
                // A null view is ignored, so the sheet stays open; a non-null view dismisses the
                // sheet even when no listener is set.
                if (view != null) {
                    LoraSelectionListener listener = owner.onLoraSelected;
                    if (listener != null) {
                        listener.invoke(view);
                    }
                    owner.dismissSheet();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
