/*
 * One Function1 class whose behaviour is chosen by the id byte given at construction. invoke
 * switches on that id and casts the argument to the type the case expects, so a mismatched
 * argument throws ClassCastException. Most cases read one field of a state or item object. Others
 * build strings, return constants, canonicalise a file path, log a tracking event, parse survey
 * enum values, or clear a search-history table. Any id without a case returns null.
 */
package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoOptionsModel;
import com.posthog.PostHogEvent;
import com.posthog.surveys.SurveyAppearanceWidgetType;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveySchedule;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueExtractor2 implements Function1 {
    /**
     * Defined cases run from 0 to 28; any other value makes invoke return null.
     */
    public final byte id;

    public ValueExtractor2(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object arg) {
        switch (id) {
            case 0: {
                PostHogEvent it = (PostHogEvent) arg;
                return Boolean.valueOf(it.isFatalExceptionEvent());
            }

            case 1: {
                ReplayPushContext it = (ReplayPushContext) arg;
                // Narrows count with an int cast before boxing.
                return Integer.valueOf((int) it.count);
            }

            case 2:
                return "Event " + ((PostHogEvent) arg).getEvent();

            case 3:
                // Returns a boxed 1000 whatever the argument.
                return 1000;

            case 4:
                return "log";

            case 5: {
                File it = (File) arg;
                try {
                    // getCanonicalFile can throw IOException. sneakyThrow rethrows it unchanged,
                    // so invoke need not declare it.
                    return new FileUri(it.getCanonicalFile().getAbsolutePath());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            case 6:
                return ((ToolsModel.State) arg).items;

            case 7:
                // Ignores its argument.
                return null;

            case 8:
                return ((PromptModel.State) arg).items;

            case 9:
                return ((GalleryModel.State) arg).items;

            case 10:
                return ((GalleryModel.State) arg).selection;

            case 11:
                return ((GalleryModel.State) arg).status;

            case 12:
                return ((GalleryModel.State) arg).filters;

            case 13:
                return ((VideoGeneratorModel.State) arg).options;

            case 14:
                return ((VideoGeneratorModel.State) arg).prompt;

            case 15:
                return ((MediaModel.State) arg).items;

            case 16:
                return ((DetailModel.State) arg).items;

            case 17:
                return ((VideoOptionsModel.State) arg).options;

            case 18:
                return ((TextItem) arg).text;

            case 19:
                return "user:".concat(((User) arg).id);

            case 20:
                // Logs the fixed label against the tracking context and returns Kotlin's Unit as
                // the no-value result.
                ready.log((TrackingContext) arg, "Button: Create group");
                return Unit.INSTANCE;

            case 21:
                return SurveyAppearanceWidgetType.Companion.fromValue((String) arg);

            case 22:
                return SurveyQuestionType.Companion.fromValue((String) arg);

            case 23:
                return SurveySchedule.Companion.fromValue((String) arg);

            case 24: {
                Database it = (Database) arg;
                int changed;
                // Deletes every row of history_search_table. The statement is closed in finally
                // even if step throws, and the count from SqlUtils.changes is returned boxed.
                Cursor2 c = it.prepare("DELETE FROM history_search_table");

                try {
                    c.step();
                    changed = SqlUtils.changes(it);
                } finally {
                    c.close();
                }

                return changed;
            }

            case 25:
                return ((FeedModel.State) arg).items;

            case 26:
                return ((FeedModel.State) arg).query;

            case 27:
                return ((FeedModel.State) arg).filters;

            case 28:
                return ((SuggestionModel.Suggestion) arg).text;

            default:
                return null;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this throws the original checked exception as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), which ends
        // the branch for the compiler.
        throw (T) thrown;
    }
}
