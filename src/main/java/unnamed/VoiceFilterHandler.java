/*
 * Routes callbacks from the voices modal to its fragment, with the type code fixed at construction
 * deciding how invoke treats its single argument. Filter, delete and position events become view
 * model actions, a Boolean toggles the status view, and a filter state rebuilds the chip row that
 * summarizes the active filters. Each branch works through the fragment's binding or view model
 * and returns Unit.INSTANCE, except an unmapped gender ordinal, which returns null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.daltarel.freepik.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ListIterator;
import kotlin.Unit;

public final class VoiceFilterHandler implements OneArgFunction {
    /**
     * Selects the invoke branch: 0 applies filters, 1 toggles the status view, 2 redraws the
     * filter chips, 3 deletes a voice, and any other code selects a position.
     */
    public final byte type;
    public final VoicesModalFragment fragment;

    public VoiceFilterHandler(VoicesModalFragment fragment1, byte type1) {
        this.type = type1;
        this.fragment = fragment1;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        VoicesModalFragment fragment = this.fragment;
        switch (type) {
            case 0:
                FilterState filterState = (FilterState) obj;
                // getClass serves as a null check, so a null filter state throws
                // NullPointerException before anything is dispatched.
                filterState.getClass();
                fragment.getViewModel().dispatch(new VoicesModalViewModel.Action.FiltersApplied(filterState));
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ToolbarSearchHolder toolbarSearchHolder = fragment.binding;
                // true shows the status view; false hides it with GONE, so it takes no space in
                // the layout.
                if (booleanValue) {
                    toolbarSearchHolder.getClass();
                    toolbarSearchHolder.statusView.setVisibility(View.VISIBLE);
                } else {
                    toolbarSearchHolder.getClass();
                    toolbarSearchHolder.statusView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2:
                FilterState filterState2 = (FilterState) obj;
                filterState2.getClass();
                ToolbarSearchHolder toolbarSearchHolder2 = fragment.binding;
                toolbarSearchHolder2.getClass();
                ((ChipGroup) toolbarSearchHolder2.root).removeAllViews();
                // Favorites appear as an icon-only chip: the text is cleared and the label goes
                // into the content description, so accessibility services can still announce it.
                if (filterState2.favoritesOnly) {
                    ToolbarSearchHolder toolbarSearchHolder3 = fragment.binding;
                    toolbarSearchHolder3.getClass();
                    ChipGroup chipGroup = (ChipGroup) toolbarSearchHolder3.root;
                    Chip chip = fragment.createChip();
                    chip.setText((CharSequence) null);
                    chip.setContentDescription(fragment.getString(R.string.voices_filter_favorites));
                    chip.setChipBackgroundColor(ContextColorResolver.getColorStateList(fragment.requireContext(), R.color.mc_new_active_state_bg));
                    chip.setChipIcon(fragment.requireContext().getDrawable(R.drawable.ic_heart));
                    chip.setChipIconTint(ContextColorResolver.getColorStateList(fragment.requireContext(), R.color.mc_new_active_state_label));
                    chip.setChipIconSize(chip.getResources().getDimension(R.dimen.gap_regular));
                    chip.setChipIconVisible(true);
                    // Zero text padding keeps the icon-only chip compact, and both sides of the
                    // chip use the small gap.
                    chip.setTextStartPadding(0.0F);
                    chip.setTextEndPadding(0.0F);
                    chip.setChipStartPadding(chip.getResources().getDimension(R.dimen.gap_small));
                    chip.setChipEndPadding(chip.getResources().getDimension(R.dimen.gap_small));
                    chipGroup.addView(chip);
                }
                // Collects the text labels in a fixed order (primary, secondary, tertiary, then
                // gender), skipping any that are null; for example, only a secondary label plus
                // female gender gives two chips.
                AdapterItemList items = AdapterItems.createListBuilder();
                String str = filterState2.primaryLabel;
                if (str != null) {
                    items.add(str);
                }
                String str2 = filterState2.secondaryLabel;
                if (str2 != null) {
                    items.add(str2);
                }
                String str3 = filterState2.tertiaryLabel;
                if (str3 != null) {
                    items.add(str3);
                }
                VoiceGender gender = filterState2.gender;
                if (gender != null) {
                    // Ordinals 0, 1 and 2 map to the male, female and neutral strings. Ordinal 3
                    // leaves num null, so no gender chip is added, and any other ordinal calls
                    // unexpectedValue and returns null before any text chip is added.
                    int ordinal = gender.ordinal();
                    Integer num = null;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    MultiHelper.unexpectedValue();
                                    return null;
                                }
                            } else {
                                num = Integer.valueOf(R.string.voices_create_gender_neutral);
                            }
                        } else {
                            num = Integer.valueOf(R.string.voices_create_gender_female);
                        }
                    } else {
                        num = Integer.valueOf(R.string.voices_create_gender_male);
                    }
                    if (num != null) {
                        String string = fragment.getString(num.intValue());
                        string.getClass();
                        items.add(string);
                    }
                }
                // Each collected label becomes its own text chip, appended after the favorites
                // chip when there is one.
                ListIterator<String> listIterator = items.build().listIterator(0);
                while (listIterator.hasNext()) {
                    String next = listIterator.next();
                    ToolbarSearchHolder toolbarSearchHolder4 = fragment.binding;
                    toolbarSearchHolder4.getClass();
                    ChipGroup chipGroup2 = (ChipGroup) toolbarSearchHolder4.root;
                    TextView chipView = fragment.createChip();
                    chipView.setText(next);
                    chipGroup2.addView(chipView);
                }
                return Unit.INSTANCE;
            case 3:
                VoiceDeleteRequest voiceDeleteRequest = (VoiceDeleteRequest) obj;
                voiceDeleteRequest.getClass();
                fragment.getViewModel().dispatch(new VoicesModalViewModel.Action.Delete(voiceDeleteRequest.voice));
                return Unit.INSTANCE;
            default:
                // Default branch: the argument is read as an int position and dispatched as
                // PositionSelected.
                int intValue = ((Integer) obj).intValue();
                fragment.getViewModel().dispatch(new VoicesModalViewModel.Action.PositionSelected(intValue));
                return Unit.INSTANCE;
        }
    }
}
