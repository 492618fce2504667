/*
 * Acts as one function object that reads a single value from a view-model state, a generation
 * mode, a list entry or an FPS filter. A byte opcode fixed at construction picks both the cast
 * type and the property. The caller must pass an object of the type that the opcode expects, or
 * the cast throws ClassCastException. A few cases compute values instead of reading them: derived
 * booleans, a Triple of three fields, a text label for an FPS choice, and empty-list fallbacks
 * when a value is missing.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FieldAccessor3 implements Function1 {
    /**
     * Opcodes 0 to 28 have explicit cases. Every other byte, negatives included, reaches the
     * default case and reads voiceOptions.
     */
    public final byte $opcode;

    // Reads one property of the given state object; the opcode picks which one.
    @Override
    public final Object invoke(Object it) {
        // Stays null unless case 14 finds a selected model. It is also what the FPS default branch
        // returns.
        Object result = null;
        EmptyList emptyList = EmptyList.INSTANCE;
        // A constant true that only case 13 uses as its positive result.
        boolean z = true;
        switch (this.$opcode) {
            case 0 :
                return ((GenerationViewModel.GenerationParams) it).aspectRatio;
            case 1 :
                return ((GenerationViewModel.GenerationParams) it).maxPromptLength;
            case 2 :
                return ((GenerationViewModel.GenerationParams) it).referenceImages;
            case 3 :
                return ((GenerationViewModel.GenerationParams) it).resolution;
            case 4 :
                return ((GenerationViewModel.GenerationParams) it).duration;
            case 5 :
                return ((GenerationViewModel.GenerationParams) it).modelId;
            case 6 :
                return ((ImageEditorViewModel.UiState) it).okButtonAvailable;
            case 7 :
                return ((VideoModifierCtvViewModel.UiState) it).modelsLoading;
            case 8 :
                return ((VideoModifierCtvViewModel.UiState) it).selectedAspectRatio;
            case 9 :
                return ((VideoModifierCtvViewModel.UiState) it).isTrimExceedingDuration();
            case 10 :
                return ((VideoModifierCtvViewModel.UiState) it).bannerMessage;
            case 11 :
                return ((VideoModifierCtvViewModel.UiState) it).buildResultsWithOriginal();
            case 12 :
                return Boolean.valueOf(((VideoModifierCtvViewModel.UiState) it).canGenerate());
            case 13 : {
                VideoModifierCtvViewModel.UiState uiState = (VideoModifierCtvViewModel.UiState) it;
                // Traced: with an empty list of supported types the result is false. With types
                // present but pendingLocalVideo null it is still false. Only when both are present
                // is it true.
                return Boolean.valueOf(uiState.getSupportedMediaTypes().isEmpty() || uiState.pendingLocalVideo == null ? false : z);
            }
            case 14 : {
                VideoModelOption selectedModel = ((VideoModifierViewModel.UiState) it).findSelectedModel();
                if (selectedModel != null) {
                    result = selectedModel.displayName;
                }
                // Falls back to the empty list when no model name is available.
                return result != null ? result : emptyList;
            }
            case 15 :
                return ((VideoModifierViewModel.UiState) it).creditsLeft;
            case 16 :
                return ((VideoModifierViewModel.UiState) it).pendingLocalVideo;
            case 17 :
                return ((VideoModifierViewModel.UiState) it).pendingVideoAspectRatio;
            case 18 :
                return ((VideoModifierViewModel.UiState) it).modelsLoading;
            case 19 :
                // Maps ordinals in declaration order. For example, ordinal 2 gives "30" and
                // ordinal 4 gives "gt60".
                switch (((FpsFilter) it).ordinal()) {
                    case 0 :
                        return "24";
                    case 1 :
                        return "25";
                    case 2 :
                        return "30";
                    case 3 :
                        return "60";
                    case 4 :
                        return "gt60";
                    default :
                        // Any ordinal above 4 goes to Unreachable.fail(). If that call returns,
                        // the result is null.
                        Unreachable.fail();
                        return result;
                }
            case 20 : {
                List<VideoGenModel> models = ((VideoGenMode) it).models;
                // A null models list is replaced by the shared EmptyList, so this case never
                // returns null.
                return models != null ? models : emptyList;
            }
            case 21 :
                return ((ContentListState.ListEntry) it).content;
            case 22 :
                return ((VoiceChangerViewModel.UiState) it).isSubmitting;
            case 23 :
                return ((VoiceChangerViewModel.UiState) it).userBanned;
            case 24 :
                return ((VoiceChangerViewModel.UiState) it).generatedCreationId;
            case 25 :
                return ((VoiceChangerViewModel.UiState) it).selectedVoicePreviewUrl;
            case 26 : {
                VoiceChangerViewModel.UiState uiState = (VoiceChangerViewModel.UiState) it;
                // Combines the cost estimate, the unlimited flag and the too-long flag into one
                // Triple, in that order.
                return new Triple<>(uiState.costEstimate, uiState.isUnlimited, uiState.sourceTooLong);
            }
            case 27 :
                return ((VoiceGeneratorViewModel.ViewModelState) it).selectedVoice;
            case 28 :
                return ((VoiceGeneratorViewModel.ViewModelState) it).isLoading;
            default :
                // Handles opcode 29 and every other unmatched byte.
                return ((VoiceGeneratorViewModel.ViewModelState) it).voiceOptions;
        }
    }

    public FieldAccessor3(byte opcode) {
        this.$opcode = opcode;
    }
}
