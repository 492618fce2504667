/*
 * Maps one input to one output, choosing the operation by the kind given at construction. Most
 * kinds read a single field from a view-model UI state, and several read a replay context's
 * dimensions. Others return constants, format a map entry or configure a Remote Config settings
 * builder. Only kind is stored, so one instance can be reused for any number of calls. An argument
 * whose type does not match the kind throws ClassCastException.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.posthog.PostHogEvent;

import java.util.Map;
import kotlin.Unit;

/**
 * Reads one property from its argument, selected by {@code kind}.
 */
public final class PropertyExtractor2 implements OneArgFunction {
    /**
     * Values 0 to 28 select a case below; any other value falls to the default branch.
     */
    public final byte kind;

    public PropertyExtractor2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases for the same state type sit together: 0–1 upload, 2–3 catalog, 4–7 collection
        // edit, 8–9 detail, 23–24 folder content and 25–28 editor.
        switch (this.kind) {
            case 0:
                UploadViewModel.UiState uploadState = (UploadViewModel.UiState) obj;
                return uploadState.files;
            case 1:
                UploadViewModel.UiState uploadState2 = (UploadViewModel.UiState) obj;
                return uploadState2.isUploading;
            case 2:
                CatalogViewModel.UiState catalogState = (CatalogViewModel.UiState) obj;
                return catalogState.items;
            case 3:
                CatalogViewModel.UiState catalogState2 = (CatalogViewModel.UiState) obj;
                return catalogState2.isLoading;
            case 4:
                CollectionEditViewModel.UiState input = (CollectionEditViewModel.UiState) obj;
                return input.description;
            case 5:
                CollectionEditViewModel.UiState input2 = (CollectionEditViewModel.UiState) obj;
                return input2.editingSuccessfully;
            case 6:
                CollectionEditViewModel.UiState input3 = (CollectionEditViewModel.UiState) obj;
                return input3.editCollectionEnabled;
            case 7:
                CollectionEditViewModel.UiState input4 = (CollectionEditViewModel.UiState) obj;
                return input4.isEditing;
            case 8:
                DetailViewModel.UiState detailState = (DetailViewModel.UiState) obj;
                return detailState.content;
            case 9:
                DetailViewModel.UiState detailState2 = (DetailViewModel.UiState) obj;
                return detailState2.isRefreshing;
            case 10:
                BrowseViewModel.UiState browseState = (BrowseViewModel.UiState) obj;
                return browseState.sections;
            case 11:
                // Kinds 11 and 19 ignore the argument, so even null is accepted.
                return Boolean.FALSE;
            case 12:
                ReplayPushContext replayPushContext = (ReplayPushContext) obj;
                // The (int) cast narrows the field before boxing. A fractional value loses its
                // fraction, so 2.75 becomes 2, and the same applies to width and density below.
                return Integer.valueOf((int) replayPushContext.height);
            case 13:
                // Kind 13 returns a constant label without reading the argument.
                return "snapshot";
            case 14:
                ReplayPushContext replayPushContext2 = (ReplayPushContext) obj;
                return Integer.valueOf((int) replayPushContext2.width);
            case 15:
                PostHogEvent postHogEvent = (PostHogEvent) obj;
                return Boolean.valueOf(postHogEvent.isFatalExceptionEvent());
            case 16:
                ReplayPushContext replayPushContext3 = (ReplayPushContext) obj;
                return Integer.valueOf((int) replayPushContext3.density);
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                // Formats an entry as key:value, so key "count" with value 3L gives "count:3". A
                // null key prints as "null", but a null value throws NullPointerException when
                // unboxed.
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                return str + ":" + ((Long) value).longValue();
            case 18:
                FilterViewModel.UiState filterState = (FilterViewModel.UiState) obj;
                return filterState.filters;
            case 19:
                return Boolean.FALSE;
            case 20:
                FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) obj;
                // Sets the minimum fetch interval to 3600 seconds (one hour). The builder is
                // changed in place, so Unit is returned.
                builder.setMinimumFetchIntervalInSeconds(3600L);
                return Unit.INSTANCE;
            case 21:
                // Kinds 21 and 22 ignore the argument and return Unit.
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                FolderContentViewModel2.UiState folderState = (FolderContentViewModel2.UiState) obj;
                return folderState.items;
            case 24:
                FolderContentViewModel2.UiState folderState2 = (FolderContentViewModel2.UiState) obj;
                return folderState2.isRefreshing;
            case 25:
                EditorViewModel.UiState editorState = (EditorViewModel.UiState) obj;
                return editorState.title;
            case 26:
                EditorViewModel.UiState editorState2 = (EditorViewModel.UiState) obj;
                return editorState2.items;
            case 27:
                EditorViewModel.UiState editorState3 = (EditorViewModel.UiState) obj;
                return editorState3.isLoading;
            case 28:
                EditorViewModel.UiState editorState4 = (EditorViewModel.UiState) obj;
                return editorState4.errorMessage;
            default:
                // Any unlisted kind returns a new object on each call without reading the
                // argument.
                return new androidx.navigation.fragment.a.a_2();
        }
    }
}
