/*
 * Picks one value out of a UI state or other object according to $kind, mostly a single field of a
 * view model state. Each kind that reads a field first calls getClass on its argument, so a null
 * state throws NullPointerException rather than returning null. Kinds 1 and 22 only cast and
 * return Unit.INSTANCE, and kind 4 invalidates the node as a side effect. Any kind outside 0 to 28
 * reads its argument as a CollectionViewModel2 state.
 */
package unnamed;

import androidx.credentials.provider.BeginGetCredentialOption;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailViewModel;
import kotlin.Unit;

public final class SwitchGetter implements OneArgFunction {

    public final byte $kind;

    public SwitchGetter(byte b) {
        this.$kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                ContentScreenViewModel.UiState contentState = (ContentScreenViewModel.UiState) obj;
                contentState.getClass();
                return contentState.content;
            case 1:
                AbTestRule abTestRule = (AbTestRule) obj;
                // Kind 1 only checks the argument's type and always returns Unit.INSTANCE, whatever the
                // rule holds.
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 pass the cast argument straight to
                // BeginGetCredentialUtil.Companion.t and .n and return their result, with no null
                // check here.
                return BeginGetCredentialUtil.Companion.t((CredentialEntry) obj);
            case 3:
                return BeginGetCredentialUtil.Companion.n((BeginGetCredentialOption) obj);
            case 4:
                ((InvalidatableNode) obj).invalidate();
                return Unit.INSTANCE;
            case 5:
                OverviewViewModel.UiState overviewState = (OverviewViewModel.UiState) obj;
                overviewState.getClass();
                return overviewState.sections;
            case 6:
                AiToolViewModel.UiState promptState = (AiToolViewModel.UiState) obj;
                promptState.getClass();
                // Builds a new Pair on every call, holding the prompt first and the mode second.
                return new Pair(promptState.prompt, promptState.mode);
            case 7:
                AiToolViewModel.UiState errorState = (AiToolViewModel.UiState) obj;
                errorState.getClass();
                return errorState.error;
            case 8:
                AiToolViewModel.UiState resultState = (AiToolViewModel.UiState) obj;
                resultState.getClass();
                return resultState.result;
            case 9:
                AiToolViewModel.UiState statusState = (AiToolViewModel.UiState) obj;
                statusState.getClass();
                ScreenError error = statusState.error;
                // The Triple is (loading, idle, failed), where idle requires not loading, not
                // completed and no error. With isLoading false, isCompleted false and error null
                // it gives (false, true, false); with an error and isLoading true it gives (true,
                // false, true).
                return new Triple(Boolean.valueOf(statusState.isLoading), Boolean.valueOf(!statusState.isLoading && !statusState.isCompleted && error == null), Boolean.valueOf(error != null));
            case 10:
                BrandKitSelectorViewModel.UiState uiState = (BrandKitSelectorViewModel.UiState) obj;
                uiState.getClass();
                return uiState.brandKits;
            case 11:
                BrandKitTemplateSelectorViewModel.UiState templatesState = (BrandKitTemplateSelectorViewModel.UiState) obj;
                templatesState.getClass();
                return templatesState.templates;
            case 12:
                BrandKitTemplateSelectorViewModel.UiState selectedTemplateState = (BrandKitTemplateSelectorViewModel.UiState) obj;
                selectedTemplateState.getClass();
                return selectedTemplateState.selectedTemplate;
            case 13:
                CameraViewModel.UiState captureModeState = (CameraViewModel.UiState) obj;
                // The read of CameraActivity.PERMISSIONS plays no part in the result. Kinds 13 to
                // 16 differ only in which camera state field they return.
                String[] modePermissions = CameraActivity.PERMISSIONS;
                captureModeState.getClass();
                return captureModeState.captureMode;
            case 14:
                CameraViewModel.UiState capturedImageState = (CameraViewModel.UiState) obj;
                String[] imagePermissions = CameraActivity.PERMISSIONS;
                capturedImageState.getClass();
                return capturedImageState.capturedImage;
            case 15:
                CameraViewModel.UiState capturingState = (CameraViewModel.UiState) obj;
                String[] capturingPermissions = CameraActivity.PERMISSIONS;
                capturingState.getClass();
                return capturingState.isCapturing;
            case 16:
                CameraViewModel.UiState previewState = (CameraViewModel.UiState) obj;
                String[] previewPermissions = CameraActivity.PERMISSIONS;
                previewState.getClass();
                return previewState.previewSize;
            case 17:
                LoadingStateViewModel.UiState loadingState = (LoadingStateViewModel.UiState) obj;
                loadingState.getClass();
                return loadingState.isLoading;
            case 18:
                TabSelector.State tabCountState = (TabSelector.State) obj;
                tabCountState.getClass();
                // Pairs the number of tabs, not the list itself, with selectedIndex; for example,
                // three tabs with selectedIndex 1 give Pair(3, 1).
                Integer num = tabCountState.tabs.size();
                Integer selectedIndex = tabCountState.selectedIndex;
                return new Pair(num, selectedIndex);
            case 19:
                TabSelector.State titlesState = (TabSelector.State) obj;
                titlesState.getClass();
                return titlesState.titles;
            case 20:
                ListEntry entry = (ListEntry) obj;
                entry.getClass();
                // Returns the entry itself after the null check, so the result is the same object
                // as the input.
                return entry;
            case 21:
                TabSelector.State selectedTabState = (TabSelector.State) obj;
                selectedTabState.getClass();
                return selectedTabState.selectedTab;
            case 22:
                SheetWriter sheetWriter = (SheetWriter) obj;
                // As with kind 1, the writer is only cast; nothing is read from it or written to
                // it.
                return Unit.INSTANCE;
            case 23:
                PaletteViewModel.UiState paletteState = (PaletteViewModel.UiState) obj;
                paletteState.getClass();
                return paletteState.colors;
            case 24:
                CollectionListViewModel.UiState collectionsState = (CollectionListViewModel.UiState) obj;
                collectionsState.getClass();
                return collectionsState.collections;
            case 25:
                CollectionListViewModel.UiState listLoadingState = (CollectionListViewModel.UiState) obj;
                listLoadingState.getClass();
                return listLoadingState.isLoading;
            case 26:
                CollectionListViewModel.UiState listErrorState = (CollectionListViewModel.UiState) obj;
                listErrorState.getClass();
                return listErrorState.error;
            case 27:
                CollectionListViewModel.UiState refreshState = (CollectionListViewModel.UiState) obj;
                refreshState.getClass();
                return refreshState.isRefreshing;
            case 28:
                CollectionDetailViewModel.UiState detailState = (CollectionDetailViewModel.UiState) obj;
                // The REQUEST_CODE read plays no part in the returned collection.
                int requestCode = CollectionDetailActivity.REQUEST_CODE;
                detailState.getClass();
                return detailState.collection;
            default:
                CollectionViewModel2.UiState collectionState = (CollectionViewModel2.UiState) obj;
                collectionState.getClass();
                return collectionState.items;
        }
    }
}
