/*
 * Packs thirty selector functions into one Function1, selected by the byte given at construction.
 * Most branches cast the input to a screen's UI state and return one field of it. That lets one
 * class serve many mappings from a state value to a single property. The other branches convert a
 * regex group, read a mention's display name, update a draw state, test whether a folder node has
 * content, or return a conversation only when it belongs to the entry's target.
 */
package unnamed;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class PropertySelector5 implements Function1 {
    public final byte code_01_ourEnumFieldPS5;

    public PropertySelector5(byte ourMeasurePS5) {
        this.code_01_ourEnumFieldPS5 = ourMeasurePS5;
    }

    @Override
    public final Object invoke(Object ourObject) {
        // Bytes 0 to 28 each pick one case. Any other value, including negatives, falls through to
        // the conversation check at the end.
        switch (this.code_01_ourEnumFieldPS5) {
            case 0: {
                // Returns the same Boolean it receives. A null input fails on the unboxing call.
                Boolean searchUrl = (Boolean) ourObject;
                boolean cameraOk = searchUrl.booleanValue();
                Set<Integer> destinationIds = MainActivity.destinationIds;
                return searchUrl;
            }
            case 1: {
                MainActivityViewModel.UiState uiState = (MainActivityViewModel.UiState) ourObject;
                Set<Integer> destinationIds = MainActivity.destinationIds;
                return uiState.selectedProject;
            }
            case 2: {
                MainActivityViewModel.UiState uiState2 = (MainActivityViewModel.UiState) ourObject;
                Set<Integer> destinationIds = MainActivity.destinationIds;
                return uiState2.agentTabEnabled;
            }
            case 3: {
                RegexMatch child = (RegexMatch) ourObject;
                // Passes the entry at index 1 of the match's group values to toNumberOrNull and
                // returns that result.
                return StringsKt.toNumberOrNull((String) child.getGroupValues().get(1));
            }
            case 4: {
                MentionRef mention = (MentionRef) ourObject;
                return mention.displayName;
            }
            case 5: {
                FilterItem item = (FilterItem) ourObject;
                // Accepts every item, returning true whatever the item holds.
                return true;
            }
            case 6: {
                DrawState drawState = (DrawState) ourObject;
                ImageUploadHelper.configure(drawState);
                return Unit.INSTANCE;
            }
            case 7: {
                DrawState loadCameraPoints = (DrawState) ourObject;
                KProperty<Object>[] properties = ImageUploadHelper.delegatedProperties;
                // Stores Unit under the marker key on the given draw state.
                loadCameraPoints.set(PropertyKeys.markerKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 8 to 28 each read one field from a screen's UI state. A null input fails on
            // the field access.
            case 8: {
                FolderMoveViewModel.UiState state = (FolderMoveViewModel.UiState) ourObject;
                return state.showEmpty;
            }
            case 9: {
                FolderMoveViewModel.UiState selectState = (FolderMoveViewModel.UiState) ourObject;
                return selectState.showCreateFolderPaywall;
            }
            case 10: {
                FolderTreeNode node = (FolderTreeNode) ourObject;
                // Returns true when the node has children or an item count above zero. For
                // example, no children with itemCount 3 gives true, while no children with
                // itemCount 0 gives false.
                return Boolean.valueOf(!(node.children.isEmpty() && node.folder.itemCount <= 0));
            }
            case 11: {
                MusicGeneratorViewModel.UiState state2 = (MusicGeneratorViewModel.UiState) ourObject;
                return state2.generateEnabled;
            }
            case 12: {
                MusicGeneratorViewModel.UiState state3 = (MusicGeneratorViewModel.UiState) ourObject;
                return state3.optionsResume;
            }
            case 13: {
                MusicGeneratorViewModel.UiState uiState3 = (MusicGeneratorViewModel.UiState) ourObject;
                return uiState3.gate;
            }
            case 14: {
                MusicGeneratorViewModel.UiState uiState4 = (MusicGeneratorViewModel.UiState) ourObject;
                return uiState4.generatedCreationId;
            }
            case 15: {
                MusicGeneratorViewModel.UiState uiState5 = (MusicGeneratorViewModel.UiState) ourObject;
                return uiState5.modelName;
            }
            case 16: {
                MusicGeneratorViewModel.UiState uiState6 = (MusicGeneratorViewModel.UiState) ourObject;
                return uiState6.imageUploading;
            }
            case 17: {
                MusicGeneratorViewModel.UiState stateUserInput = (MusicGeneratorViewModel.UiState) ourObject;
                return stateUserInput.modelName;
            }
            case 18: {
                MusicGeneratorViewModel.UiState uiState7 = (MusicGeneratorViewModel.UiState) ourObject;
                return uiState7.outputFormat;
            }
            case 19: {
                FolderTreeViewModel3.UiState state4 = (FolderTreeViewModel3.UiState) ourObject;
                return state4.selectedFolder;
            }
            case 20: {
                MyCreationsViewModel.UiState state5 = (MyCreationsViewModel.UiState) ourObject;
                return state5.skeleton;
            }
            case 21: {
                MyCreationsViewModel.UiState updateStateList = (MyCreationsViewModel.UiState) ourObject;
                return updateStateList.content;
            }
            case 22: {
                MyCreationsViewModel.UiState uiState8 = (MyCreationsViewModel.UiState) ourObject;
                return uiState8.navigateToVideoGenerator;
            }
            case 23: {
                MyCreationsViewModel.UiState uiState9 = (MyCreationsViewModel.UiState) ourObject;
                return uiState9.loading;
            }
            case 24: {
                MyCreationsViewModel.UiState state6 = (MyCreationsViewModel.UiState) ourObject;
                return state6.refreshing;
            }
            case 25: {
                MyUploadsViewModel.UiState uiState10 = (MyUploadsViewModel.UiState) ourObject;
                return uiState10.navigateToImageGenerator;
            }
            case 26: {
                MyUploadsViewModel.UiState uiState11 = (MyUploadsViewModel.UiState) ourObject;
                return uiState11.error;
            }
            case 27: {
                MyUploadsViewModel.UiState error = (MyUploadsViewModel.UiState) ourObject;
                return error.listAdapter;
            }
            case 28: {
                MyUploadsViewModel.UiState state7 = (MyUploadsViewModel.UiState) ourObject;
                return state7.selectedCreationsCount;
            }
            default: {
                ConversationEntry entry = (ConversationEntry) ourObject;
                Conversation conversation = entry.conversation;
                // Returns the entry's conversation only when its source id equals the entry's
                // target id. A null conversation or a mismatch gives null.
                return conversation == null || conversation.source.id != entry.target.id ? null : conversation;
            }
        }
    }
}
