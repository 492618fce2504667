/*
 * Four-argument callback whose one captured object is cast according to kind. Kind 0 wraps its
 * arguments in a Measured UI event for a OneArgFunction. Kind 1 forwards two floats and a scope to
 * a three-argument function. Any other kind opens a prompt options sheet from a
 * VideoGeneratorFragment.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class OptionsSheetLambda implements ComposeFunction4 {
    public final byte kind;
    public final Object callback;

    public OptionsSheetLambda(Object callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte kind = this.kind;
        Object callback = this.callback;
        switch (kind) {
            // The first three arguments are read as Numbers and narrowed to long, and the fourth
            // must be a Boolean.
            case 0:
                ((OneArgFunction) callback).invoke(new com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.UiEvents.Measured(((Number) first).longValue(), ((Number) second).longValue(), ((Number) third).longValue(), ((Boolean) fourth).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                ch5 action = (ch5) callback;
                Scope scope = (Scope) first;
                Float value = (Float) second;
                // Unboxing both Floats makes a null second or fourth argument throw before the
                // action runs; the first scope is not forwarded.
                value.floatValue();
                Scope scope2 = (Scope) third;
                Float value2 = (Float) fourth;
                value2.floatValue();
                action.invoke(value, scope2, value2);
                return Unit.INSTANCE;
            default:
                VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) callback;
                int groupIndex = ((Number) first).intValue();
                List options = (List) second;
                Set selectedIndices = (Set) third;
                String customText = (String) fourth;
                // The fragment is marked expanded and prompt focus is cleared before the sheet is
                // built and shown.
                videoGeneratorFragment.promptExpanded = true;
                videoGeneratorFragment.setPanelMode(PanelMode.ExpandState.EXPANDED);
                videoGeneratorFragment.clearPromptFocus();
                PromptOptionsFragment promptOptionsFragment = new PromptOptionsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_group_index", groupIndex);
                // Bundle stores ArrayList instances, so the list and the set are copied; the set
                // must hold Integers for putIntegerArrayList.
                bundle.putStringArrayList("arg_options", new ArrayList<>(options));
                bundle.putIntegerArrayList("arg_selected_indices", new ArrayList<>((Collection) selectedIndices));
                bundle.putString("arg_custom_text", customText);
                promptOptionsFragment.setArguments(bundle);
                // Selection and dismissal both report back to the same VideoGeneratorFragment, and
                // show attaches the sheet to its child fragment manager under a fixed tag.
                promptOptionsFragment.selectionListener = new ContentLambda(videoGeneratorFragment, (byte) 9);
                promptOptionsFragment.dismissListener = new ToggleAction(videoGeneratorFragment, (byte) 0);
                promptOptionsFragment.show(videoGeneratorFragment.getChildFragmentManager(), "PromptOptionsBottomFragment");
                return Unit.INSTANCE;
        }
    }
}
