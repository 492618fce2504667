/*
 * One-argument selector whose type byte picks what to pull from the argument: mostly single fields
 * of view-model UI state objects, plus a few handlers that only cause side effects. Each case
 * casts the argument to the type it expects, so a mismatched argument throws ClassCastException.
 * The getClass() calls serve as null checks. Any type outside 0 to 28 falls to the default case,
 * which reads the FramePickerViewModel frames.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.posthog.PostHogEvent;

public final class PropertyGetter3 implements OneArgFunction {
    public final byte type;

    public PropertyGetter3(final byte byte1) {
        type = byte1;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (type) {
            case 0: {
                ProjectEditViewModel.UiState uiState = (ProjectEditViewModel.UiState)o;
                // getClass() throws NullPointerException on a null state before the field is read,
                // and most later cases use the same pattern.
                uiState.getClass();
                return uiState.isPublic;
            }
            case 1:{
                ProjectEditViewModel.UiState uiState = (ProjectEditViewModel.UiState)o;
                uiState.getClass();
                return uiState.name;
            }
            case 2:{
                ProjectEditViewModel.UiState uiState = (ProjectEditViewModel.UiState)o;
                uiState.getClass();
                return uiState.error;
            }
            case 3:{
                SectionViewModel.UiState uiState = (SectionViewModel.UiState)o;
                uiState.getClass();
                return uiState.content;
            }
            case 4:{
                FilterViewModel2.UiState uiState2 = (FilterViewModel2.UiState)o;
                uiState2.getClass();
                // The current selection count is paired with the configured maximum. For example,
                // 3 selected with a maximum of 5 gives Pair2(3, 5).
                Integer size = uiState2.selectedIds.size();
                Integer maxSelection = uiState2.maxSelection;
                return new Pair2<>(size, maxSelection);
            }
            case 5:{
                FilterViewModel2.UiState uiState2 = (FilterViewModel2.UiState)o;
                uiState2.getClass();
                return uiState2.showGoPricing;
            }
            case 6:{
                FilterViewModel2.UiState uiState2 = (FilterViewModel2.UiState)o;
                uiState2.getClass();
                return uiState2.items;
            }
            case 7:{
                // Case 7 returns the same count as case 8 but skips the separate getClass() check,
                // so a null argument fails on the field access instead.
                return (int)((ConfigCache)o).count;
            }
            case 8: {
                ConfigCache configCache22 = (ConfigCache)o;
                configCache22.getClass();
                return (int)configCache22.count;
            }
            case 9: {
                ConfigCache configCache23 = (ConfigCache)o;
                configCache23.getClass();
                return (int)configCache23.limit;
            }
            case 10: {
                final PostHogEvent postHogEvent = (PostHogEvent)o;
                postHogEvent.getClass();
                // Built with string concatenation, so a null event name gives "Event null" instead
                // of throwing.
                return "Event " + postHogEvent.getEvent();
            }
            case 11: {
                ConfigCache configCache = (ConfigCache)o;
                configCache.getClass();
                // Checks that the cache and its source are non-null, then returns the constant 20
                // whatever their contents.
                configCache.source.getClass();
                return 20;
            }
            case 12: {
                DetailViewModel.UiState uiState = (DetailViewModel.UiState)o;
                uiState.getClass();
                return uiState.loading;
            }
            case 13: {
                com.daltarel.freepik.features.explore.presentation.ui.ExploreViewModel.UiState uiState = (com.daltarel.freepik.features.explore.presentation.ui.ExploreViewModel.UiState)o;
                uiState.getClass();
                return uiState.items;
            }
            case 14: {
                FeedViewModel.UiState uiState = (FeedViewModel.UiState)o;
                uiState.getClass();
                return uiState.error;
            }
            case 15: {
                ((Boolean)o).booleanValue();
                return UnitValue.INSTANCE;
            }
            case 16: {
                // Passes the corruption exception to a Firebase sessions helper and returns
                // whatever that helper produces.
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException)o);
            }
            case 17: {
                final Throwable exception = (Throwable)o;
                // The throwable is ignored, and the debug message is logged only when
                // AppLogger.isLoggable allows level 3 for the CXCP tag.
                if (AppLogger.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
               return UnitValue.INSTANCE;
            }
            case 18: {
                // Casts the state and then does nothing further with it.
                final ProjectsState projectsState = (ProjectsState)o;
                return UnitValue.INSTANCE;
            }
            case 19: {
                final FolderViewModel.UiState uiState3 = (FolderViewModel.UiState)o;
                uiState3.getClass();
                return uiState3.creationsList;
            }
            case 20: {
                final FolderViewModel.UiState uiState4 = (FolderViewModel.UiState)o;
                uiState4.getClass();
                return uiState4.scrollFoldersToTop;
            }
            case 21: {
                final FolderViewModel.UiState uiState5 = (FolderViewModel.UiState)o;
                uiState5.getClass();
                return uiState5.navigateToVideoGenerator;
            }
            case 22:{
                FolderViewModel.UiState uiState5 = (FolderViewModel.UiState)o;
                uiState5.getClass();
                return uiState5.deleteSuccess;
            }
            case 23: {
                FolderViewModel.UiState uiState5 = (FolderViewModel.UiState)o;
                uiState5.getClass();
                return uiState5.error;
            }
            case 24: {
                FolderTreeNode folderTreeNode = (FolderTreeNode)o;
                folderTreeNode.getClass();
                // True when the folder node has at least one child.
                return !folderTreeNode.children.isEmpty();
            }
            case 25: {
                final FormPageViewModel.UiState uiState6 = (FormPageViewModel.UiState)o;
                uiState6.getClass();
                return uiState6.formData;
            }
            case 26: {
                final FormUseCaseViewModel.FormUiState formUiState = (FormUseCaseViewModel.FormUiState)o;
                formUiState.getClass();
                return formUiState.result;
            }
            case 27: {
                final FormUseCaseViewModel.FormUiState formUiState2 = (FormUseCaseViewModel.FormUiState)o;
                formUiState2.getClass();
                return formUiState2.fields;
            }
            case 28: {
                final FormUseCaseViewModel.FormUiState formUiState3 = (FormUseCaseViewModel.FormUiState)o;
                formUiState3.getClass();
                return formUiState3.error;
            }
            default: {
                // Reached for types 29 and above and for negative byte values.
                final FramePickerViewModel.UiState uiState7 = (FramePickerViewModel.UiState)o;
                uiState7.getClass();
                return uiState7.frames;
            }
        }
    }
}
