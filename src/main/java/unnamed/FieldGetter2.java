/*
 * A single Function1 whose kind byte, chosen at construction, selects which case invoke runs. Most
 * cases cast the argument and read one field or flag of a UI state, config, event or filter
 * object. The rest return constants, format a map entry, configure a Remote Config builder, log a
 * camera debug line, or clear the saved search filters table. Callers must pass an argument of the
 * type the chosen case casts to, or a ClassCastException follows.
 */
package unnamed;

import android.util.Log;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldGetter2 implements Function1 {
    public final byte kind;

    public FieldGetter2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // The bare getClass() calls throw NullPointerException on a null argument, so those cases
        // never return a value for null.
        switch (this.kind) {
            case 0:
                unnamed.TagEditorViewModel.UiState uiState = (unnamed.TagEditorViewModel.UiState) obj;
                uiState.getClass();
                return Boolean.valueOf(uiState.isLoading);
            case 1:
                unnamed.FilterViewModel2.UiState uiState2 = (unnamed.FilterViewModel2.UiState) obj;
                uiState2.getClass();
                return (unnamed.ElementTab) uiState2.filter;
            case 2:
                unnamed.Emoji emoji = (unnamed.Emoji) obj;
                emoji.getClass();
                return Integer.valueOf(emoji.id);
            // Ignores the string and always answers false.
            case 3:
                String str = (String) obj;
                return Boolean.FALSE;
            // Cases 4, 6 and 7 cast the config limits to int before boxing them.
            case 4:
                unnamed.AppConfig appConfig = (unnamed.AppConfig) obj;
                appConfig.getClass();
                return Integer.valueOf((int) appConfig.queueLimit);
            // Event and log-record cases return a fixed type tag, checking only that the argument
            // is non-null.
            case 5:
                ((com.posthog.PostHogEvent) obj).getClass();
                return "snapshot";
            case 6:
                unnamed.AppConfig appConfig2 = (unnamed.AppConfig) obj;
                appConfig2.getClass();
                return Integer.valueOf((int) appConfig2.batchLimit);
            case 7:
                unnamed.AppConfig appConfig3 = (unnamed.AppConfig) obj;
                appConfig3.getClass();
                return Integer.valueOf((int) appConfig3.flushLimit);
            case 8:
                com.posthog.PostHogEvent postHogEvent = (com.posthog.PostHogEvent) obj;
                postHogEvent.getClass();
                return Boolean.valueOf(postHogEvent.isFatalExceptionEvent());
            // Checks that both the config and its options are non-null, then returns the constant
            // 30 regardless of their contents.
            case 9:
                unnamed.AppConfig appConfig4 = (unnamed.AppConfig) obj;
                appConfig4.getClass();
                appConfig4.options.getClass();
                return 30;
            case 10:
                ((unnamed.PostHogLogRecord) obj).getClass();
                return "log";
            // Formats an entry as key:value; for example, key "events" with value 12 gives
            // "events:12". The value must be a Long.
            case 11:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                return ((String) entry.getKey()) + ":" + ((Long) entry.getValue()).longValue();
            // Deletes every row of search_filters through the given connection and returns the
            // changed-row count. The count is read before the statement closes, and the finally
            // block closes the statement even when step throws, after which the exception
            // propagates.
            case 12:
                unnamed.DbConnection connection = (unnamed.DbConnection) obj;
                connection.getClass();
                unnamed.DbStatement statement = connection.prepare("DELETE FROM search_filters");
                int changedRows;
                try {
                    statement.step();
                    changedRows = unnamed.DbUtils.getChangedRowCount(connection);
                } finally {
                    statement.close();
                }
                return Integer.valueOf(changedRows);
            case 13:
                unnamed.FiltersViewModel.ClearFilters clearFilters = (unnamed.FiltersViewModel.ClearFilters) obj;
                clearFilters.getClass();
                return Boolean.valueOf(clearFilters.filtersSaved);
            // Ignores the event's contents and always returns false, unlike case 13, which reports
            // whether filters were saved.
            case 14:
                ((unnamed.FiltersViewModel.ClearFilters) obj).getClass();
                return Boolean.FALSE;
            // Accepts any string and returns Unit without using it.
            case 15:
                String str2 = (String) obj;
                return Unit.INSTANCE;
            case 16:
                // Sets the Remote Config minimum fetch interval on the passed builder to one hour
                // (3600 seconds).
                com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder builder = (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder) obj;
                builder.getClass();
                builder.setMinimumFetchIntervalInSeconds(3600L);
                return Unit.INSTANCE;
            case 17:
                // Completion callback: the throwable is ignored, and a debug line is written only
                // when the CXCP tag is loggable at debug level.
                Throwable th = (Throwable) obj;
                if (AppLogger2.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            // Cases 18 to 22 are selectors on the folder screen state, each returning one property
            // unchanged.
            case 18:
                unnamed.FolderViewModel.UiState uiState3 = (unnamed.FolderViewModel.UiState) obj;
                uiState3.getClass();
                return uiState3.skeleton;
            case 19:
                unnamed.FolderViewModel.UiState uiState4 = (unnamed.FolderViewModel.UiState) obj;
                uiState4.getClass();
                return Boolean.valueOf(uiState4.isMultiSelectionMode);
            case 20:
                unnamed.FolderViewModel.UiState uiState5 = (unnamed.FolderViewModel.UiState) obj;
                uiState5.getClass();
                return uiState5.navigateToImageGenerator;
            case 21:
                unnamed.FolderViewModel.UiState uiState6 = (unnamed.FolderViewModel.UiState) obj;
                uiState6.getClass();
                return uiState6.navigateToAppDetail;
            case 22:
                unnamed.FolderViewModel.UiState uiState7 = (unnamed.FolderViewModel.UiState) obj;
                uiState7.getClass();
                return uiState7.foldersList;
            // Cases 23 to 26 select parts of the form state the same way.
            case 23:
                unnamed.FormUseCaseViewModel.FormUiState formUiState = (unnamed.FormUseCaseViewModel.FormUiState) obj;
                formUiState.getClass();
                return formUiState.content;
            case 24:
                unnamed.FormUseCaseViewModel.FormUiState formUiState2 = (unnamed.FormUseCaseViewModel.FormUiState) obj;
                formUiState2.getClass();
                return formUiState2.error;
            case 25:
                unnamed.FormUseCaseViewModel.FormUiState formUiState3 = (unnamed.FormUseCaseViewModel.FormUiState) obj;
                formUiState3.getClass();
                return formUiState3.selection;
            case 26:
                unnamed.FormUseCaseViewModel.FormUiState formUiState4 = (unnamed.FormUseCaseViewModel.FormUiState) obj;
                formUiState4.getClass();
                return formUiState4.result;
            case 27:
                unnamed.FramePickerViewModel.UiState uiState8 = (unnamed.FramePickerViewModel.UiState) obj;
                uiState8.getClass();
                return Boolean.valueOf(uiState8.isLoading);
            case 28:
                FramePickerHistoryFragmentViewModel.UiState uiState9 = (FramePickerHistoryFragmentViewModel.UiState) obj;
                uiState9.getClass();
                return uiState9.frames;
            // Every kind not matched above, including values beyond 29, reads the selected frame.
            default:
                FramePickerHistoryFragmentViewModel.UiState uiState10 = (FramePickerHistoryFragmentViewModel.UiState) obj;
                uiState10.getClass();
                return uiState10.selectedFrame;
        }
    }
}
