/*
 * Maps one input object to a derived value, picked by a byte code fixed at construction, so one
 * class can serve as many different Function1 lambdas. Most codes cast the input to a UI state
 * class and read one field or bundle several into a pair or triple. Others convert survey enums to
 * and from strings, format a byte as hex, uppercase a string, build a loader view or run a row
 * count query. Any throwable from a branch is rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.core.platform.views.OrbitalLoaderView;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsViewModel;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveySchedule;
import com.posthog.surveys.SurveyType;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class FieldGetter implements Function1 {
    /**
     * Selects the branch in invoke: codes 0 to 28 have their own case, and every other value,
     * including negative bytes, falls to the default triple of prompt, aspect ratio and model.
     */
    public final byte kind;

    public FieldGetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // A wrong input type for the chosen code surfaces as ClassCastException from the cast in
        // that branch.
        try {
            switch (kind) {
                case 0:
                    return ((FramePickerHistoryFragmentViewModel.UiState) value).creations;
                case 1:
                    return ((FramePickerHistoryFragmentViewModel.UiState) value).isLoading;
                case 2:
                    return ((VideoHistoryViewModel.UiState) value).videos;
                case 3:
                    return ((VideoHistoryViewModel.UiState) value).isLoading;
                case 4:
                    return ((FramePickerViewModel.UiState) value).showEmpty;
                case 5:
                    return ((FramePickerViewModel.UiState) value).frames;
                case 6:
                    return ((FramePickerUploadsViewModel.UiState) value).creations;
                case 7:
                    return ((FramePickerUploadsViewModel.UiState) value).isLoading;
                case 8: {
                    FullScreenImageViewModel.UiState state = (FullScreenImageViewModel.UiState) value;
                    int code = FullScreenImageActivity.DEFAULT_CODE;
                    String imageUrl = state.imageUrl;
                    String prompt = state.prompt;
                    // Pairs the image URL with the prompt in that order.
                    return new ValuePair<>(imageUrl, prompt);
                }
                case 9: {
                    FullScreenImageViewModel.UiState state = (FullScreenImageViewModel.UiState) value;
                    int code = FullScreenImageActivity.DEFAULT_CODE;
                    // Orders the triple as video asset, image URL, prompt.
                    return new ValueTriple<>(state.videoAsset, state.imageUrl, state.prompt);
                }
                case 10: {
                    Object[] args = new Object[1];
                    Byte b = (Byte) value;
                    args[0] = b;
                    // Formats the byte as two lowercase hex digits; Formatter treats a negative
                    // Byte as unsigned, so 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 11:
                    // Codes 11, 13 and 15 turn a string into a survey enum through its companion
                    // lookup, while 12 and 14 go the other way and read an enum's string value.
                    return SurveyAppearancePosition.Companion.fromValue((String) value);
                case 12:
                    return ((SurveyMatchType) value).getValue();
                case 13:
                    return SurveyQuestionType.Companion.fromValue((String) value);
                case 14:
                    return ((SurveySchedule) value).getValue();
                case 15:
                    return SurveyType.Companion.fromValue((String) value);
                case 16: {
                    DbConnection connection = (DbConnection) value;
                    DbStatement statement = connection.prepare("SELECT count( * ) FROM history_search_table");
                    int count;
                    try {
                        // An empty result gives 0; otherwise the first column of the first row is
                        // read as a long and narrowed to int.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        // The statement is closed even when stepping or reading the column throws.
                        statement.close();
                    }
                    return count;
                }
                case 17:
                    return ((GalleryViewModel.UiState) value).items;
                case 18:
                    return ((GalleryViewModel.UiState) value).isLoading;
                case 19:
                    return ((GalleryViewModel.UiState) value).selectedItem;
                case 20:
                    return ((GalleryItemViewModel.UiState) value).item;
                case 21:
                    return ((GenerationViewModel.UiState) value).status;
                case 22:
                    return new OrbitalLoaderView((Context) value, null, 6);
                case 23:
                    return new OrbitalLoaderView((Context) value, null, 6);
                case 24:
                    return ((ImageDetailViewModel.UiState) value).image;
                case 25:
                    return ((ImageEditorViewModel.UiState) value).isSaving;
                case 26:
                    // Locale.ROOT keeps the result independent of the device locale, so "i" always
                    // becomes "I".
                    return ((String) value).toUpperCase(Locale.ROOT);
                case 27:
                    return ((ImageUpscaleViewModel.UiState) value).image;
                case 28:
                    return ((ImageUpscaleViewModel.UiState) value).isLoading;
                default: {
                    ImageGeneratorFragmentViewModel.GenerateImageState state = (ImageGeneratorFragmentViewModel.GenerateImageState) value;
                    return new ValueTriple<>(state.prompt, state.selectedAspectRatio, state.selectedModel);
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as those from the database branch, escape invoke,
            // which cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the compiler accepts rethrowing a checked exception
        // here; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
