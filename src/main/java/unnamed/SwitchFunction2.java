/*
 * Works as a one-argument function whose behaviour is fixed by the caseId given at construction,
 * across thirty branches. They log or mark sheet writers, read single fields from view states,
 * capitalise strings, clear database tables, map values and mark audio generations failed. invoke
 * casts its argument to whatever the chosen branch expects, so a mismatched argument throws
 * ClassCastException. Any caseId above 28, or negative, runs the default branch.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel;
import com.daltarel.freepik.features.ai.presentation.ui.AiScreenModel;

import coil.compose.AsyncImagePainter;

import java.util.ArrayList;

import timber.log.Timber;
import kotlin.Unit;

public final class SwitchFunction2 implements OneArgFunction {
    public final byte caseId;

    public SwitchFunction2(byte b) {
        this.caseId = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // The bare getClass() calls in these branches serve only as null checks: a null argument
        // throws NullPointerException before any field is read.
        switch (this.caseId) {
            case 0:
                SheetWriter sheetWriter = (SheetWriter) obj;
                sheetWriter.getClass();
                SheetLogger.log(sheetWriter);
                return Unit.INSTANCE;
            // Case 1 only null-checks the writer and, unlike cases 0 and 2, logs nothing.
            case 1:
                SheetWriter sheetWriter2 = (SheetWriter) obj;
                sheetWriter2.getClass();
                return Unit.INSTANCE;
            case 2:
                SheetWriter sheetWriter3 = (SheetWriter) obj;
                sheetWriter3.getClass();
                SheetLogger.log(sheetWriter3);
                return Unit.INSTANCE;
            case 3:
                AgentHistoryFragmentViewModel.ViewState viewState = (AgentHistoryFragmentViewModel.ViewState) obj;
                viewState.getClass();
                // Returns a boxed Boolean that is true exactly when selected is non-null.
                return viewState.selected != null;
            case 4:
                AgentHistoryFragmentViewModel.ViewState viewState2 = (AgentHistoryFragmentViewModel.ViewState) obj;
                viewState2.getClass();
                return viewState2.loading;
            case 5:
                String str = (String) obj;
                str.getClass();
                // An empty string is returned as is; otherwise only the first char is upper-cased,
                // so "abc" becomes "Abc" and "aBC" becomes "ABC".
                if (str.length() > 0) {
                    char upperCase = Character.toUpperCase(str.charAt(0));
                    String substring = str.substring(1);
                    str = upperCase + substring;
                }
                return str;
            case 6:
                Database database = (Database) obj;
                database.getClass();
                // Empties the whole agent_sessions table; the finally block closes the query even
                // when execute throws.
                Cursor2 query = database.query("DELETE FROM agent_sessions");
                try {
                    query.execute();
                    return Unit.INSTANCE;
                } finally {
                    query.close();
                }
            case 7:
                String str2 = (String) obj;
                str2.getClass();
                if (str2.length() > 0) {
                    char charAt = str2.charAt(0);
                    // Only a lowercase first char goes through CommonUtils.capitalizeChar; any
                    // other first char is kept, and the rest of the string is never changed.
                    String valueOf = Character.isLowerCase(charAt) ? String.valueOf(CommonUtils.capitalizeChar(charAt)) : String.valueOf(charAt);
                    String substring2 = str2.substring(1);
                    str2 = valueOf + substring2;
                }
                return str2;
            case 8:
                Database database2 = (Database) obj;
                database2.getClass();
                // Same pattern as case 6 but clears ai_home, again closing the query in finally.
                Cursor2 query2 = database2.query("DELETE FROM ai_home");
                try {
                    query2.execute();
                    return Unit.INSTANCE;
                } finally {
                    query2.close();
                }
            case 9:
                AiModelSelectorViewModel.UiState uiState = (AiModelSelectorViewModel.UiState) obj;
                uiState.getClass();
                return uiState.items;
            case 10:
                AiScreenModel.State aVar = (AiScreenModel.State) obj;
                aVar.getClass();
                return aVar.selectedItems;
            case 11:
                // This is a plain cast with no null check, so null is returned unchanged; case 26
                // behaves the same way for AsyncImagePainter.State.
                return (Payload) obj;
            case 12:
                Converter converter = (Converter) obj;
                // The resources come from the value converted for CONTEXT_KEY, cast to Context.
                return ((Context) converter.convert(Keys.CONTEXT_KEY)).getResources();
            case 13:
                return Mappers.map((Source) obj);
            case 14:
                SurfaceView surfaceView = (SurfaceView) obj;
                // Cases 14, 17 and 18 only cast the argument, so they accept null and always
                // return Unit.
                return Unit.INSTANCE;
            case 15:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 16:
                SheetWriter sheetWriter4 = (SheetWriter) obj;
                Object[] delegatedProperties = SheetLogger.properties;
                // Writes Unit under SheetProperties.markerKey on the given writer; a null writer
                // throws NullPointerException at the write call.
                sheetWriter4.write(SheetProperties.markerKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                Callbacks.Listener listener = (Callbacks.Listener) obj;
                return Unit.INSTANCE;
            case 18:
                SheetWriter sheetWriter5 = (SheetWriter) obj;
                return Unit.INSTANCE;
            case 19:
                ContentViewModel.FormState formState = (ContentViewModel.FormState) obj;
                formState.getClass();
                return formState.content;
            case 20:
                ContentViewModel.FormState formState2 = (ContentViewModel.FormState) obj;
                formState2.getClass();
                // True only when count is positive; a count of zero or below gives false.
                return formState2.count > 0;
            case 21:
                ContentViewModel.FormState formState3 = (ContentViewModel.FormState) obj;
                formState3.getClass();
                return formState3.enabled;
            case 22:
                ContentViewModel.FormState formState4 = (ContentViewModel.FormState) obj;
                formState4.getClass();
                return formState4.label;
            case 23:
                // Logs a fixed debug message only for a non-null string; the string's content is
                // not part of the message.
                if (((String) obj) != null) {
                    Timber.Forest forest = Timber.Forest;
                    forest.i("Sampleapp Debug");
                }
                return Unit.INSTANCE;
            case 24:
                Options.Pair pair = (Options.Pair) obj;
                pair.getClass();
                // Cases 24 and 25 return the primary and secondary halves of the same pair.
                return pair.primary;
            case 25:
                Options.Pair pair2 = (Options.Pair) obj;
                pair2.getClass();
                return pair2.secondary;
            case 26:
                return (AsyncImagePainter.State) obj;
            case 27:
                AudioGeneration.Generation generation = (AudioGeneration.Generation) obj;
                // Builds a copy of the generation through the static copy helper with its state
                // set to FAILED; the other arguments are passed exactly as written.
                return AudioGeneration.Generation.copy(generation, AudioGeneration.GenerationState.FAILED, false, null, null, null, 124);
            case 28:
                PlayerState.PlayerStateUpdate playerStateUpdate = (PlayerState.PlayerStateUpdate) obj;
                ArrayList arrayList = AudioPlayerViewModel.queue;
                playerStateUpdate.getClass();
                return playerStateUpdate.state;
            default:
                PlayerState.PlayerStateUpdate playerStateUpdate2 = (PlayerState.PlayerStateUpdate) obj;
                ArrayList arrayList2 = AudioPlayerViewModel.queue;
                // Cases 28 and the default both null-check the update, returning its state and its
                // position respectively.
                playerStateUpdate2.getClass();
                return playerStateUpdate2.position;
        }
    }
}
