/*
 * Groups thirty selectors and small state transforms behind one OneArgFunction, with the byte
 * given at construction fixing which case invoke runs. Each case casts its argument to the type it
 * expects, so pairing a kind with the wrong input throws ClassCastException. Most cases read one
 * field from a screen's state, such as the image generator, members, invites, inbox, host, plans
 * or latest creations; the rest build new state through copy$default, test a character, pair two
 * values, pass a Boolean through, or register elements on a builder.
 */
package unnamed;

import com.daltarel.freepik.features.host.presentation.ui.HostViewModel;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.Set;
import kotlin.Unit;

/**
 * Selectors and state transforms for several screens; {@code kind} selects which one is applied.
 */
public final class PropertySelector implements OneArgFunction {
    public final byte kind;

    public PropertySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                return it.selectedModel;
            }
            case 1: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                return it.generationStatus;
            }
            case 2: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                return it.aspectRatio;
            }
            case 3: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                return it.selectedStyle;
            }
            case 4: {
                TranscriptionSaver.State it = (TranscriptionSaver.State) p1;
                return it.isTranscribing;
            }
            case 5: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                return it.creditsState;
            }
            case 6: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                // In the copy$default mask a set bit keeps the current field; -1048577 has every
                // bit set except bit 20, so only the field in slot 20 is replaced, taking the
                // false passed there, and 8388607 keeps every later field.
                return ImageGeneratorFragmentViewModel.UiState.copy$default(it, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -1048577, 8388607);
            }
            case 7: {
                ImageGeneratorFragmentViewModel.UiState it = (ImageGeneratorFragmentViewModel.UiState) p1;
                // Here the first mask -1073741825 clears only bit 30, so the copy replaces just
                // the field in slot 30 with the null passed there.
                return ImageGeneratorFragmentViewModel.UiState.copy$default(it, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -1073741825, 8388607);
            }
            case 8: {
                LoraView it = (LoraView) p1;
                // Prefixes the name with "@", e.g. a name of "ink" gives "@ink".
                return StringUtils.concat("@", it.name);
            }
            case 9: {
                MembersViewModel.State it = (MembersViewModel.State) p1;
                return Boolean.valueOf(it.isLoading);
            }
            case 10: {
                MembersViewModel.State it = (MembersViewModel.State) p1;
                // Pairs the number of selected members with the seat limit, e.g. 3 selected
                // against a limit of 5 gives the pair (3, 5).
                Integer memberCount = it.selectedMembers.size();
                Integer seatLimit = it.seatLimit;
                return new Pair2<>(memberCount, seatLimit);
            }
            case 11: {
                InviteMembersViewModel.State it = (InviteMembersViewModel.State) p1;
                return Boolean.valueOf(it.isLoading);
            }
            case 12: {
                InviteMembersViewModel.State it = (InviteMembersViewModel.State) p1;
                return Boolean.valueOf(it.isSendEnabled);
            }
            case 13: {
                InboxViewModel.UiState it = (InboxViewModel.UiState) p1;
                int requestCode = InboxActivity.requestCode;
                return it.notifications;
            }
            case 14: {
                InboxViewModel.UiState it = (InboxViewModel.UiState) p1;
                // Mask 6143 has bits 0 to 12 set except bit 11, so the copy keeps every field but
                // slot 11, which becomes the null passed there.
                return InboxViewModel.UiState.copy$default(it, false, false, false, null, null, null, 0, 0, false, null, null, null, null, 6143);
            }
            case 15: {
                InboxViewModel.UiState it = (InboxViewModel.UiState) p1;
                // Mask 8189 clears only bit 1, so the copy changes just the second field, to the
                // true passed in that slot.
                return InboxViewModel.UiState.copy$default(it, false, true, false, null, null, null, 0, 0, false, null, null, null, null, 8189);
            }
            case 16: {
                Character ch = (Character) p1;
                // Only 'T' and 't' give true; e.g. 'x' or 'F' give false.
                return Boolean.valueOf(ch.charValue() == 'T' || ch.charValue() == 't');
            }
            case 17: {
                DescriptorBuilder it = (DescriptorBuilder) p1;
                // Registers five named elements on the builder in the order primitive, null,
                // literal, object, array, each given as a LazyDescriptor over its own factory; the
                // builder is changed in place and Unit returned.
                it.element("JsonPrimitive", new LazyDescriptor(new LayoutNodeFactory((byte) 10)));
                it.element("JsonNull", new LazyDescriptor(new ConstantProvider2((byte) 19)));
                it.element("JsonLiteral", new LazyDescriptor(new ActionContext((byte) 11)));
                it.element("JsonObject", new LazyDescriptor(new DescriptorFactory((byte) 13)));
                it.element("JsonArray", new LazyDescriptor(new LayoutNodeFactory((byte) 11)));
                return Unit.INSTANCE;
            }
            case 18: {
                LatestCreationsModalViewModel.ModalUiState it = (LatestCreationsModalViewModel.ModalUiState) p1;
                return it.cells;
            }
            case 19: {
                JsonSettingsBuilder it = (JsonSettingsBuilder) p1;
                // Sets nothing on the builder and returns Unit.
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean selected = (Boolean) p1;
                boolean booleanValue = selected.booleanValue();
                Set<Integer> tabIds = MainActivity.tabMenuIds;
                // Returns the Boolean argument itself.
                return selected;
            }
            case 21: {
                HostViewModel.State it = (HostViewModel.State) p1;
                Set<Integer> tabIds = MainActivity.tabMenuIds;
                return it.currentTab;
            }
            case 22: {
                HostViewModel.State it = (HostViewModel.State) p1;
                Set<Integer> tabIds = MainActivity.tabMenuIds;
                return it.unreadCount;
            }
            case 23: {
                HostViewModel.State it = (HostViewModel.State) p1;
                Set<Integer> tabIds = MainActivity.tabMenuIds;
                return it.userProfile;
            }
            case 24: {
                SheetWriter it = (SheetWriter) p1;
                // Writes the fixed label "Screen: organization_members" through SheetLogger and
                // returns Unit.
                SheetLogger.log(it, "Screen: organization_members");
                return Unit.INSTANCE;
            }
            case 25: {
                Step it = (Step) p1;
                // Takes the step's label at index 1 and returns the result of
                // NumberParsing.parseOrNull on it.
                return NumberParsing.parseOrNull((String) it.getLabels().get(1));
            }
            case 26: {
                PlansViewModel.State it = (PlansViewModel.State) p1;
                return Boolean.valueOf(it.isLoading);
            }
            case 27: {
                PlansViewModel.State it = (PlansViewModel.State) p1;
                return it.plans;
            }
            case 28: {
                PlansViewModel.State it = (PlansViewModel.State) p1;
                return it.selectedPlan;
            }
            // Every kind outside 0 to 28 lands here, so each of them expects a
            // PlansViewModel.State.
            default: {
                PlansViewModel.State it = (PlansViewModel.State) p1;
                return it.errorMessage;
            }
        }
    }
}
