/*
 * A no-argument Kotlin function bound to an ImageEditorFragment, whose kind byte chooses between
 * triggering the activity's back-press dispatcher and opening a CharacterSelectorBottomSheet for a
 * single choice.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import kotlin.Unit;

public final class BackPressAndPickerAction implements kotlin.jvm.functions.Function0 {
    public final byte kind;
    public final ImageEditorFragment fragment;

    public BackPressAndPickerAction(ImageEditorFragment imageEditorFragment, byte b) {
        this.kind = b;
        this.fragment = imageEditorFragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ImageEditorFragment editorFragment = this.fragment;
        // Kind 0 takes the back-press path; any other value opens the picker.
        switch (b) {
            case 0:
                editorFragment.requireActivity().getOnBackPressedDispatcher().d();
                return Unit.INSTANCE;
            default:
                // getClass() throws if the fragment is null, before anything is built.
                editorFragment.getClass();
                CharacterSelectorBottomSheet characterSelectorBottomSheet = new CharacterSelectorBottomSheet();
                Bundle bundle = new Bundle();
                // The picker opens with an empty selected list and allows at most one character.
                bundle.putParcelableArrayList("freepik:selected_characters", new ArrayList<>(java.util.Collections.emptyList()));
                bundle.putInt("freepik:max_selection", 1);
                characterSelectorBottomSheet.setArguments(bundle);
                // The selection callback is a kind-1 FragmentActionHandler on the same fragment,
                // and it is set before show.
                characterSelectorBottomSheet.onSelectionChanged = new FragmentActionHandler(editorFragment, (byte) 1);
                characterSelectorBottomSheet.show(editorFragment.getChildFragmentManager(), "CharacterSelectorBottomFragment");
                return Unit.INSTANCE;
        }
    }
}
