/*
 * One function object that acts as one of thirty small lambdas, chosen by a kind byte. Most kinds
 * cast the argument to a UI state, model or enum type and return one field or value from it. A few
 * kinds do more work: build a derived value, mark an edit as failed, or delete rows from a
 * search-history table. The caller must pass an object of the type the chosen kind expects, or the
 * cast fails.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyRatingDisplayType;
import com.posthog.surveys.SurveyType;

import java.util.Arrays;
import kotlin.Unit;

public final class PropertyExtractor implements OneArgFunction {

    public final byte kind;

    /**
     * The credential request holder is not stored; this form always yields kind 11, which returns
     * Boolean.TRUE for any input.
     */
    public PropertyExtractor(GetCredentialRequestHolder credentialRequestHolder) {
        this.kind = (byte)11;
    }

    public PropertyExtractor(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorViewModel.UiState bVar;
        switch (this.kind) {
            case 0:
                bVar = (com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorViewModel.UiState) obj;
                valueOf = bVar.generations;
                return valueOf;
            case 1:
                com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageViewModel.UiState bVar2 = (com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageViewModel.UiState) obj;
                int i = FullScreenImageActivity.$stable;
                return bVar2.imageUrl;
            case 2:
                com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageViewModel.UiState bVar3 = (com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageViewModel.UiState) obj;
                int i2 = FullScreenImageActivity.$stable;
                // Only an existing image that is also marked downloadable yields true.
                if (bVar3.image == null || !bVar3.isDownloadable) {
                    return false;
                }
                return true;
            case 3:
                Author userInfo = (Author) obj;
                // Prefixes the username with "@", e.g. "anna" becomes "@anna".
                return StringUtils.concat("@", userInfo.username);
            case 4:
                Object[] args = new Object[1];
                Byte b = (Byte) obj;
                args[0] = b;
                b.byteValue();
                // Formats a byte as two lowercase hex digits: 10 gives "0a", and -1 gives "ff"
                // because the formatter treats a negative Byte as unsigned 8-bit.
                return String.format("%02x", Arrays.copyOf(args, 1));
            case 5:
                SheetWriter buildSheet = (SheetWriter) obj;
                // Logs a fixed sheet label to the given writer and returns Unit, so the result
                // carries no data.
                SheetLogger.log(buildSheet, "Sheet: group_members");
                return Unit.INSTANCE;
            case 6:
                SurveyAppearancePosition surveyAppearancePosition = (SurveyAppearancePosition) obj;
                // Kinds 6 to 9 turn a survey enum into its value through getValue.
                return surveyAppearancePosition.getValue();
            case 7:
                SurveyMatchType surveyMatchType = (SurveyMatchType) obj;
                return surveyMatchType.getValue();
            case 8:
                SurveyRatingDisplayType surveyRatingDisplayType = (SurveyRatingDisplayType) obj;
                return surveyRatingDisplayType.getValue();
            case 9:
                SurveyType surveyType = (SurveyType) obj;
                return surveyType.getValue();
            case 10:
                Database database = (Database) obj;
                // Removes every row whose query_searched equals that of the oldest row by
                // creation_time_milli. If several rows share that query, all of them go.
                Cursor2 query = database.prepare("DELETE FROM history_search_table WHERE query_searched = (SELECT query_searched FROM history_search_table ORDER BY creation_time_milli ASC LIMIT 1)");
                try {
                    // One step runs the DELETE; the count then comes from CountUtils.getChanges on
                    // the same database.
                    query.step();
                    return CountUtils.getChanges(database);
                } finally {
                    // The statement is closed in finally, so it is released even when step or the
                    // count throws.
                    query.close();
                }
            case 11:
                return Boolean.TRUE;
            case 12:
                ModelBuilder.ItemState itemState = (ModelBuilder.ItemState) obj;
                return itemState.selection;
            case 13:
                ImageEditorViewModel.EditState editState = (ImageEditorViewModel.EditState) obj;
                return editState.cameraSettings;
            case 14:
                ImageEditorViewModel.EditState editState2 = (ImageEditorViewModel.EditState) obj;
                return editState2.cameraMode;
            case 15:
                EditVersion editVersion = (EditVersion) obj;
                Logger2 logger2 = ImageEditorViewModel.defaultFilter;
                // Always copies the version with ModelFamily.FAILED as the third argument,
                // whatever its current state.
                return EditVersion.copy(editVersion, null, null, ModelFamily.FAILED, null, null, null, 0, 0L, false, 2039);
            case 16:
                EditVersion editVersion2 = (EditVersion) obj;
                Logger2 logger22 = ImageEditorViewModel.defaultFilter;
                // Unlike kind 15, only in-progress versions become failed copies; any other
                // version comes back unchanged.
                valueOf = editVersion2.isInProgress() ? EditVersion.copy(editVersion2, null, null, ModelFamily.FAILED, null, null, null, 0, 0L, false, 2039) : editVersion2;
                return valueOf;
            case 17:
                ImageGeneratorState.Content bVar4 = (ImageGeneratorState.Content) obj;
                return bVar4.images;
            case 18:
                ImageGenerationOptionsViewModel.UiState uiState = (ImageGenerationOptionsViewModel.UiState) obj;
                return uiState.optionList;
            case 19:
                ImageGenerationOptionsViewModel.UiState uiState2 = (ImageGenerationOptionsViewModel.UiState) obj;
                return uiState2.isFolderTreeLoading;
            case 20:
                PageBuilder.PagingState pagingState = (PageBuilder.PagingState) obj;
                // Pairs the number of items loaded so far with the total count; e.g. 20 items of
                // 57 gives (20, 57).
                return new Pair2(Integer.valueOf(pagingState.items.size()), pagingState.totalCount);
            case 21:
                PageBuilder.PagingState pagingState2 = (PageBuilder.PagingState) obj;
                return pagingState2.hasMore;
            case 22:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState3 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState3.prompt;
            case 23:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState4 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState4.isGenerating;
            case 24:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState5 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState5.selectedStyle;
            case 25:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState6 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState6.results;
            case 26:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState7 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState7.aspectRatio;
            case 27:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState8 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState8.errorMessage;
            case 28:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState uiState9 = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return uiState9.selectedModel;
            // Any kind above 28, or a negative byte, lands here and reads imageCount.
            default:
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState state = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState) obj;
                return state.imageCount;
        }
    }
}
