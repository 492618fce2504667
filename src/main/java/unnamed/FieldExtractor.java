/*
 * One-argument function whose behaviour is fixed by the id byte given at construction, so each
 * instance always runs the same case. Many cases cast the argument and return one field, a pair of
 * fields or the argument itself. A few do work instead and return Unit: they delete all rows of
 * ai_home, set a semantics property, or log an error message. An argument of the wrong type for
 * the chosen case fails with a ClassCastException, which is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.EditText;

import coil.compose.AsyncImagePainter;

import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel;
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldExtractor implements Function1 {
   public final byte id;

   public FieldExtractor(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object p1) {
      try {
         // Ids outside 0..28, including negative bytes, fall to the default case.
         switch (this.id) {
            case 0: {
               ResponseStatus status = (ResponseStatus) p1;
               // A null status gives true. Only a non-null status with code 2 gives false; code 1,
               // for example, gives true.
               return !(status != null && status.code == 2);
            }
            case 1: {
               Context context = (Context) p1;
               // Unwraps one level only: a ContextWrapper yields its base context, and any other
               // Context yields null.
               return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 2: {
               QuestionAnswer info = (QuestionAnswer) p1;
               String question = info.question;
               String answer = info.answer;
               // A null answer is passed on as Skip.
               return StringConcat.concat("q: ", question, "\na: ", answer == null ? "Skip" : answer);
            }
            case 3: {
               AgentHistoryFragmentViewModel.UiState state = (AgentHistoryFragmentViewModel.UiState) p1;
               List conversations = state.conversations;
               String query = state.query;
               return new Pair<>(conversations, query);
            }
            case 4: {
               SQLiteConnection connection = (SQLiteConnection) p1;
               // Deletes every row of ai_home; the finally block closes the statement even when
               // step throws.
               SQLiteStatement statement = connection.prepare("DELETE FROM ai_home");
               try {
                  statement.step();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 5:
               return ((AiModelSelectorViewModel.UiState) p1).selectedModel;
            case 6:
               return ((AiToolsFragmentViewModel.UiState) p1).aiToolModels;
            case 7:
               return (DisplayState) p1;
            case 8: {
               DrawState drawState = (DrawState) p1;
               PropertyDescriptor[] properties = ImageUploadHelper.properties;
               SemanticsPropertyKey key = SemanticsProperties.y;
               Unit unit = Unit.INSTANCE;
               // Sets SemanticsProperties.y to Unit on the draw state and returns that same Unit.
               drawState.set(key, unit);
               return unit;
            }
            case 9:
               return Unit.INSTANCE;
            // Cases 10 and 11 only check the argument's type through the cast; they change nothing
            // and return Unit.
            case 10: {
               DrawState drawState = (DrawState) p1;
               return Unit.INSTANCE;
            }
            case 11: {
               DrawState drawState = (DrawState) p1;
               return Unit.INSTANCE;
            }
            case 12:
               return (ExecutionState) p1;
            case 13:
               return ((AppDetailViewModel.UiState) p1).appDetail;
            case 14:
               return ((AppDetailViewModel.UiState) p1).latexEntity;
            case 15:
               return ((AppDetailViewModel.UiState) p1).detectedAppInfo();
            case 16: {
               String message = (String) p1;
               if (message != null) {
                  Timber.Forest forest = Timber.Forest;
                  forest.n("Pixelia Debug");
                  // A null message logs nothing; otherwise the message is appended to the fixed
                  // prefix.
                  forest.a("Pixelia debug - App detail error: ".concat(message));
               }
               return Unit.INSTANCE;
            }
            case 17: {
               AppDetailViewModel.UiState state = (AppDetailViewModel.UiState) p1;
               Boolean isAppInstalled = state.isAppInstalled;
               Boolean isTrackingAppForScreenshot = state.isTrackingAppForScreenshot;
               // Both values are boxed Booleans, so either side of the pair may be null.
               return new Pair<>(isAppInstalled, isTrackingAppForScreenshot);
            }
            case 18:
               return ((ContentViewModel.UiState) p1).content;
            case 19:
               return ((ContentViewModel.UiState) p1).error;
            case 20:
               return (AsyncImagePainter.State) p1;
            case 21: {
               ListScreenViewModel.UiState state = (ListScreenViewModel.UiState) p1;
               ArrayList entries = ListScreen.entries;
               return state.items;
            }
            case 22:
               return ((DetailViewModel.UiState) p1).isLoading;
            case 23:
               return ((DetailViewModel.UiState) p1).error;
            case 24:
               return ((TwoFactorViewModel.UiState) p1).error;
            case 25:
               return ((TwoFactorViewModel.UiState) p1).contextCode;
            case 26: {
               EditText editText = (EditText) p1;
               return editText.getText().toString();
            }
            case 27:
               return ((TwoFactorViewModel.UiState) p1).isLoading;
            case 28: {
               AuthorsActivityViewModel.UiState state = (AuthorsActivityViewModel.UiState) p1;
               int stable = AuthorsActivity.stable;
               return state.followingCount;
            }
            default:
               // Reads AuthorsViewModel state, a different type from the AuthorsActivityViewModel
               // state that case 28 reads.
               return ((AuthorsViewModel.UiState) p1).followingCount;
         }
      } catch (Throwable throwable) {
         // The original throwable comes out as is; sneakyThrow always throws, so this outer throw
         // never runs.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions (e.g. from statement.close()) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
