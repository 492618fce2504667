/*
 * Implements a single one-argument callback whose branch is chosen by the byte kind fixed at
 * construction. Most branches cast p0 to a state type and return one of its fields. Others parse
 * survey enum values from strings, count rows in a database table, build a loader view from a
 * Context, lowercase a string, prefix a name with "@" or return a modified copy of an
 * image-generator state. Kind 29 and any value above 28 land in the default branch. Every
 * throwable raised inside a branch is rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.core.platform.views.OrbitalLoaderView;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageContract;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorViewModel;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyRatingDisplayType;
import com.posthog.surveys.SurveyType;

import java.util.Locale;

public final class SwitchFunction implements UnaryFunction {
    /**
     * Fixed per instance, so each instance always runs the same branch.
     */
    public final byte kind;

    public SwitchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // The whole switch is wrapped, so a ClassCastException from a mismatched argument
        // propagates the same way as any other failure.
        try {
            switch (kind) {
                case  0:
                    invoke_0: {SearchState2.SearchStateData searchStateData = (SearchState2.SearchStateData) p0;
                    // getClass here and in the other branches only forces a null check, so a null
                    // argument throws NullPointerException before any field is read.
                    searchStateData.getClass();
                    return searchStateData.query;}
                case  1:
                    invoke_1: {VideoGeneratorViewModel.VideoGeneratorState videoGeneratorState = (VideoGeneratorViewModel.VideoGeneratorState) p0;
                    videoGeneratorState.getClass();
                    return videoGeneratorState.prompt;}
                case  2:
                    invoke_2: {VideoGeneratorViewModel.VideoGeneratorState videoGeneratorState = (VideoGeneratorViewModel.VideoGeneratorState) p0;
                    videoGeneratorState.getClass();
                    return videoGeneratorState.isGenerating;}
                case  3:
                    invoke_3: {SearchState2.SearchStateData searchStateData = (SearchState2.SearchStateData) p0;
                    searchStateData.getClass();
                    return searchStateData.isLoading;}
                case  4:
                    invoke_4: {ResultState.ResultStateData resultStateData = (ResultState.ResultStateData) p0;
                    resultStateData.getClass();
                    return resultStateData.results;}
                case  5:
                    invoke_5: {ResultState.ResultStateData resultStateData = (ResultState.ResultStateData) p0;
                    resultStateData.getClass();
                    return resultStateData.hasMore;}
                case  6:
                    invoke_6: {FullScreenImageContract.ImageArgs imageArgs = (FullScreenImageContract.ImageArgs) p0;
                    int i = FullScreenImageActivity.stability;
                    imageArgs.getClass();
                    // Returns the image URL and prompt as a pair, in that order.
                    return new ValuePair<>(imageArgs.imageUrl, imageArgs.prompt);}
                case  7:
                    invoke_7: {SheetWriter sheetWriter = (SheetWriter) p0;
                    sheetWriter.getClass();
                    // Logs the fixed screen label through the given writer and returns
                    // UnitValue.INSTANCE.
                    SheetLogger.log(sheetWriter, "Screen: organization_groups");
                    return UnitValue.INSTANCE;}
                case  8:
                    invoke_8: {String str = (String) p0;
                    str.getClass();
                    // Kinds 8 to 11 each turn a raw string into the matching survey enum through
                    // that enum's fromValue.
                    return SurveyAppearancePosition.Companion.fromValue(str);}
                case  9:
                    invoke_9: {String str = (String) p0;
                    str.getClass();
                    return SurveyMatchType.Companion.fromValue(str);}
                case 10:
                    invoke_10: {String str = (String) p0;
                    str.getClass();
                    return SurveyRatingDisplayType.Companion.fromValue(str);}
                case 11:
                    invoke_11: {String str = (String) p0;
                    str.getClass();
                    return SurveyType.Companion.fromValue(str);}
                case 12:
                    invoke_12: {Database database = (Database) p0;
                    database.getClass();
                    Cursor2 cursor = database.prepare("SELECT count( * ) FROM history_search_table");
                    int count;
                    try {
                        // An empty result, where step returns false, yields 0. The long count is
                        // narrowed to int, so a count above Integer.MAX_VALUE would wrap.
                        count = cursor.step() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        // The cursor is closed even when step or getLong throws; a failure from
                        // close itself is rethrown through the outer catch.
                        cursor.close();
                    }
                    return count;}
                case 13:
                    invoke_13: {ModelBuilder.ItemState itemState = (ModelBuilder.ItemState) p0;
                    itemState.getClass();
                    return itemState.isSelected;}
                case 14:
                    invoke_14: {SpanModel.SpanState spanState = (SpanModel.SpanState) p0;
                    spanState.getClass();
                    return spanState.isExpanded;}
                case 15:
                    invoke_15: {FilterStore.FilterState filterState = (FilterStore.FilterState) p0;
                    filterState.getClass();
                    return filterState.selectedCount;}
                case 16:
                    invoke_16: {Context context = (Context) p0;
                    context.getClass();
                    // Kinds 16 and 17 build the same view with the same arguments.
                    return new OrbitalLoaderView(context, null, 6);}
                case 17:
                    invoke_17: {Context context = (Context) p0;
                    context.getClass();
                    return new OrbitalLoaderView(context, null, 6);}
                case 18:
                    invoke_18: {Database database = (Database) p0;
                    database.getClass();
                    Cursor2 cursor = database.prepare("SELECT COUNT(*) FROM image_generation_metadata");
                    int count;
                    try {
                        count = cursor.step() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                    // Same pattern as kind 12, applied to the image generation metadata table.
                    return count;}
                case 19:
                    invoke_19: {String str2 = (String) p0;
                    str2.getClass();
                    // Locale.ROOT keeps the result independent of the device language, so "TITLE"
                    // becomes "title" even under a Turkish locale.
                    String lowerCase = str2.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    return lowerCase;}
                case 20:
                    invoke_20: {PageBuilder.PagingState pagingState = (PageBuilder.PagingState) p0;
                    pagingState.getClass();
                    return pagingState.pageKey;}
                case 21:
                    invoke_21: {ImageGeneratorFragmentViewModel.UiState uiState = (ImageGeneratorFragmentViewModel.UiState) p0;
                    uiState.getClass();
                    // Returns prompt, aspect ratio and image count as a triple in that order, so a
                    // change to any one of them gives a different value.
                    return new ValueTriple<>(uiState.prompt, uiState.aspectRatio, uiState.imageCount);}
                case 22:
                    invoke_22: {ImageGeneratorFragmentViewModel.UiState uiState = (ImageGeneratorFragmentViewModel.UiState) p0;
                    uiState.getClass();
                    return uiState.showNsfwWarning;}
                case 23:
                    invoke_23: {ImageGeneratorFragmentViewModel.UiState uiState = (ImageGeneratorFragmentViewModel.UiState) p0;
                    uiState.getClass();
                    return uiState.isGenerating;}
                case 24:
                    invoke_24: {TranscriptionSaver.State state = (TranscriptionSaver.State) p0;
                    state.getClass();
                    return state.isSaving;}
                case 25:
                    invoke_25: {ImageGeneratorFragmentViewModel.UiState uiState = (ImageGeneratorFragmentViewModel.UiState) p0;
                    uiState.getClass();
                    return uiState.isLoading;}
                case 26:
                    invoke_26: {ImageGeneratorFragmentViewModel.UiState uiState = (ImageGeneratorFragmentViewModel.UiState) p0;
                    uiState.getClass();
                    // Builds a new UiState through copy. Apart from the state, the only non-null
                    // argument is the string "action_not_available_nsfw", and the two trailing
                    // ints must stay aligned with the argument positions.
                    return ImageGeneratorFragmentViewModel.UiState.copy(uiState, null, null, null, null,
                            null, null, null, null, null, false, 0, false, false, null, false,
                            "action_not_available_nsfw", false, null, false, null, false, null, false, null, false,
                            false, false, null, null, null, null, null, null, null, null, false, null, null, false,
                            false, false, false, null, false, null, null, -1048577, 8388607);}
                case 27:
                    invoke_27: {LoraView loraView = (LoraView) p0;
                    loraView.getClass();
                    // Prefixes the name with "@", so a name "portrait" becomes "@portrait".
                    return TextConcat.concat("@", loraView.name);}
                case 28:
                    invoke_28: {SelectionModel.SelectionState selectionState = (SelectionModel.SelectionState) p0;
                    selectionState.getClass();
                    return selectionState.selectedIndex;}
                default:
                    invoke_default: {SelectionModel.SelectionState selectionState = (SelectionModel.SelectionState) p0;
                    selectionState.getClass();
                    // Handles kind 29 and any other unmatched kind.
                    return selectionState.totalCount;}
            }
        } catch (Throwable throwable) {
            // The caught throwable is passed on as-is; rethrow never returns, and the throw
            // keyword only satisfies the compiler's flow check.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception (e.g. from closing a cursor) without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable leaves with its own
        // type, including checked ones.
        throw (T) thrown;
    }
}
