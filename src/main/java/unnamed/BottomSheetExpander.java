/*
 * Runs one of two deferred actions on a creation image detail fragment, chosen by the byte given
 * at construction. Byte 0 may move its bottom sheet to another state, and any other value
 * refreshes the fragment's content. Both branches return Unit, so the object serves as a Kotlin
 * no-argument function.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetExpander implements Function0 {
    public final byte action;
    public final CreationImageDetailFragment fragment;

    public BottomSheetExpander(CreationImageDetailFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CreationImageDetailFragment CreationImageDetailFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // expands the collapsed sheet when its content is taller than the peek height
                BottomSheetBehavior bottomSheetBehavior = CreationImageDetailFragment.bottomSheetBehavior;
                // With no behavior attached yet, nothing happens and Unit is still returned.
                if (bottomSheetBehavior != null) {
                    CollectionsBinding collectionsBinding = CreationImageDetailFragment.binding;
                    collectionsBinding.getClass();
                    // When g is true the limit is -1, so any measured height of zero or more
                    // passes; otherwise the height must exceed f, e.g. 600 > 400 passes but 400 >
                    // 400 does not. The state must also currently equal 4.
                    if (collectionsBinding.sheetContainer.getHeight() > ((bottomSheetBehavior.g ? -1 : bottomSheetBehavior.f)) && bottomSheetBehavior.Z == 4) {
                        bottomSheetBehavior.P(3);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                CreationImageDetailFragment.refreshContent();
                return Unit.INSTANCE;
        }
    }
}
