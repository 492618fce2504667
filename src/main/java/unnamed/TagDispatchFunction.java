/*
 * Maps one argument to one result through a branch chosen by the byte tag fixed at construction.
 * Most branches read a field from a view-model state, and some return an altered state copy.
 * Others test a character, register JSON element descriptors, build a g77 from a two-number list,
 * or only null-check their input. The argument must be the type its branch casts to, or a
 * ClassCastException results. Any tag not listed, including a negative one, falls to the default
 * branch.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.tti.presentation.ui.GenerateImageViewModel;

import java.util.List;
import kotlin.Unit;

public final class TagDispatchFunction implements g55 {
    /**
     * Fixed at construction, so each instance always takes the same branch of invoke.
     */
    public final byte tag;

    public TagDispatchFunction(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                GenerateImageViewModel.GenerateImageState generateImageState = (GenerateImageViewModel.GenerateImageState) obj;
                // getClass() serves as a null check in these branches, so a null state throws
                // NullPointerException before the field read.
                generateImageState.getClass();
                return generateImageState.aspectRatio;
            case 1:
                GenerateImageViewModel.GenerateImageState generateImageState2 = (GenerateImageViewModel.GenerateImageState) obj;
                generateImageState2.getClass();
                return generateImageState2.style;
            case 2:
                GenerateImageViewModel.GenerateImageState generateImageState3 = (GenerateImageViewModel.GenerateImageState) obj;
                generateImageState3.getClass();
                return generateImageState3.images;
            case 3:
                GenerateImageViewModel.GenerateImageState generateImageState4 = (GenerateImageViewModel.GenerateImageState) obj;
                generateImageState4.getClass();
                return generateImageState4.credits;
            case 4:
                GenerateImageViewModel.GenerateImageState generateImageState5 = (GenerateImageViewModel.GenerateImageState) obj;
                generateImageState5.getClass();
                return generateImageState5.prompt;
            case 5:
                GenerateImageViewModel.GenerateImageState state = (GenerateImageViewModel.GenerateImageState) obj;
                state.getClass();
                // Tags 5 and 6 are identical: both copy the state with the same two masks and pass
                // "action_not_available_nsfw" in the same argument slot.
                return GenerateImageViewModel.GenerateImageState.copy(state, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, "action_not_available_nsfw", false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
            case 6:
                GenerateImageViewModel.GenerateImageState state2 = (GenerateImageViewModel.GenerateImageState) obj;
                state2.getClass();
                return GenerateImageViewModel.GenerateImageState.copy(state2, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, "action_not_available_nsfw", false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
            case 7:
                GenerateImageViewModel.GenerateImageState state3 = (GenerateImageViewModel.GenerateImageState) obj;
                state3.getClass();
                // Uses the same masks as tags 5 and 6 but passes null in the slot that held
                // "action_not_available_nsfw".
                return GenerateImageViewModel.GenerateImageState.copy(state3, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
            case 8:
                GenerateImageViewModel.GenerateImageState state4 = (GenerateImageViewModel.GenerateImageState) obj;
                state4.getClass();
                // Differs from tag 7 only in the first mask, -268435457 instead of -524289.
                return GenerateImageViewModel.GenerateImageState.copy(state4, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -268435457, 2097151);
            case 9:
                LoraView loraView = (LoraView) obj;
                loraView.getClass();
                // Prefixes the name with "@", so a LoraView named "anime" gives "@anime".
                return Strings.concat("@", loraView.name);
            case 10:
                StateValue2 stateValue2 = (StateValue2) obj;
                stateValue2.getClass();
                // Returns the argument itself once it passes the null check, so the result is the
                // same object that came in.
                return stateValue2;
            case 11:
                ItemListViewModel.ItemState itemState = (ItemListViewModel.ItemState) obj;
                itemState.getClass();
                return itemState.items;
            case 12:
                ItemListViewModel.ItemState itemState2 = (ItemListViewModel.ItemState) obj;
                itemState2.getClass();
                return itemState2.selectedItem;
            case 13:
                ProgressViewModel.ProgressState progressState = (ProgressViewModel.ProgressState) obj;
                progressState.getClass();
                return progressState.progress;
            case 14:
                ProgressViewModel.ProgressState progressState2 = (ProgressViewModel.ProgressState) obj;
                progressState2.getClass();
                return progressState2.status;
            case 15:
                ProgressViewModel.ProgressState progressState3 = (ProgressViewModel.ProgressState) obj;
                progressState3.getClass();
                return progressState3.message;
            case 16:
                ResultViewModel.ResultHolder resultHolder = (ResultViewModel.ResultHolder) obj;
                // Ignores the argument beyond the cast, so null passes and always returns Unit.INSTANCE.
                return Unit.INSTANCE;
            case 17:
                SelectionViewModel.SelectionState selectionState = (SelectionViewModel.SelectionState) obj;
                selectionState.getClass();
                return selectionState.selection;
            case 18:
                InboxViewModel.InboxStateData inboxStateData = (InboxViewModel.InboxStateData) obj;
                int i = InboxActivity.stableFlags;
                inboxStateData.getClass();
                return inboxStateData.selectedTab;
            case 19:
                InboxViewModel.InboxStateData inboxStateData2 = (InboxViewModel.InboxStateData) obj;
                int i2 = InboxActivity.stableFlags;
                inboxStateData2.getClass();
                // True only when loading and no notifications are present. For example, loading
                // with an empty list gives true, and loading with three notifications gives false.
                return Boolean.valueOf(inboxStateData2.isLoading && inboxStateData2.notifications.isEmpty());
            case 20:
                InboxViewModel.InboxStateData inboxStateData3 = (InboxViewModel.InboxStateData) obj;
                inboxStateData3.getClass();
                // Passes false as the first value with mask 6143.
                return InboxViewModel.InboxStateData.copy$default(inboxStateData3, false, false, false, null, null, null, 0, 0, false, null, null, null, null, 6143);
            case 21:
                InboxViewModel.InboxStateData inboxStateData4 = (InboxViewModel.InboxStateData) obj;
                inboxStateData4.getClass();
                // Passes true as the first value with mask 8190, unlike tag 20's false and 6143.
                return InboxViewModel.InboxStateData.copy$default(inboxStateData4, true, false, false, null, null, null, 0, 0, false, null, null, null, null, 8190);
            case 22:
                // Tags 22 and 23 compare the unboxed character, so a null argument throws
                // NullPointerException rather than returning false.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 23:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 24:
                // Registers one descriptor element per JSON element kind
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                jsonBuilder.getClass();
                // Each serializer is built with its own byte tag and wrapped in a
                // SerializerWrapper before being added under its element name.
                JsonPrimitiveSerializer jsonPrimitiveSerializer = new JsonPrimitiveSerializer((byte) 18);
                jsonBuilder.addElement("JsonPrimitive", new SerializerWrapper(jsonPrimitiveSerializer));
                JsonSerializerFactory jsonSerializerFactory = new JsonSerializerFactory((byte) 6);
                jsonBuilder.addElement("JsonNull", new SerializerWrapper(jsonSerializerFactory));
                JsonLiteralSerializer jsonLiteralSerializer = new JsonLiteralSerializer((byte) 28);
                jsonBuilder.addElement("JsonLiteral", new SerializerWrapper(jsonLiteralSerializer));
                JsonPrimitiveSerializer jsonPrimitiveSerializer2 = new JsonPrimitiveSerializer((byte) 19);
                jsonBuilder.addElement("JsonObject", new SerializerWrapper(jsonPrimitiveSerializer2));
                JsonSerializerFactory jsonSerializerFactory2 = new JsonSerializerFactory((byte) 7);
                jsonBuilder.addElement("JsonArray", new SerializerWrapper(jsonSerializerFactory2));
                return Unit.INSTANCE;
            case 25:
                ((LayoutNode) obj).E = true;
                return Unit.INSTANCE;
            case 26:
                List range = (List) obj;
                // Only elements 0 and 1 are read, and intValue truncates, so [3, 7.9, 5] gives 3
                // and 7. A list with fewer than two elements throws IndexOutOfBoundsException.
                return new g77(((Number) range.get(0)).intValue(), ((Number) range.get(1)).intValue());
            case 27:
                ((Integer) obj).getClass();
                // Only null-checks the Integer and then returns null, not Unit.
                return null;
            case 28:
                List list = (List) obj;
                // Ignores the list's contents, so an empty list also returns Unit.INSTANCE.
                return Unit.INSTANCE;
            default:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
