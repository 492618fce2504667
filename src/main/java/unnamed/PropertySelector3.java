/*
 * Maps a state object to one derived value, with the kind byte fixed at construction choosing both
 * the expected input type and the property to extract. The inputs span several screens' UiState
 * types, ShotView, VideoGenMode and SelectionList items. Each branch casts its input, null-checks
 * it with getClass(), and returns a field, a boxed primitive or a small computed result. An input
 * of the wrong type for the kind throws ClassCastException.
 */
package unnamed;

public final class PropertySelector3 implements ValueFunction {
    public final byte kind;

    public PropertySelector3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        // Kinds 0 to 28 each have a case. Default handles 29 and any other value as a
        // VoiceChangerViewModel state.
        switch (this.kind) {
            case 0:
                VideoGeneratorViewModel.UiState it = (VideoGeneratorViewModel.UiState) state;
                it.getClass();
                return it.showPromptLoading;
            case 1:
                ShotView it2 = (ShotView) state;
                it2.getClass();
                // Cases 1 and 2 both return a ShotView.copy of the input and differ only in the
                // last argument passed, 15 versus 27.
                return ShotView.copy(it2, null, null, null, null, 15);
            case 2:
                ShotView it3 = (ShotView) state;
                it3.getClass();
                return ShotView.copy(it3, null, null, null, null, 27);
            case 3:
                ImageEditorViewModel.UiState it4 = (ImageEditorViewModel.UiState) state;
                it4.getClass();
                return it4.error;
            case 4:
                ConversationsViewModel.UiState it5 = (ConversationsViewModel.UiState) state;
                it5.getClass();
                return it5.conversations;
            case 5:
                VideoModifierCtvViewModel.UiState it6 = (VideoModifierCtvViewModel.UiState) state;
                it6.getClass();
                MediaAsset obj5 = it6.getSelectedModel();
                // Yields the selected model's label, or null when no model is selected.
                return obj5 != null ? obj5.label : null;
            case 6:
                VideoModifierCtvViewModel.UiState it7 = (VideoModifierCtvViewModel.UiState) state;
                it7.getClass();
                return it7.getModelLabels();
            case 7:
                VideoModifierCtvViewModel.UiState it8 = (VideoModifierCtvViewModel.UiState) state;
                it8.getClass();
                return it8.cost;
            case 8:
                VideoModifierCtvViewModel.UiState it9 = (VideoModifierCtvViewModel.UiState) state;
                it9.getClass();
                return it9.costLoading;
            case 9:
                VideoModifierCtvViewModel.UiState it10 = (VideoModifierCtvViewModel.UiState) state;
                it10.getClass();
                return it10.getAspectRatioError();
            case 10:
                VideoModifierCtvViewModel.UiState it11 = (VideoModifierCtvViewModel.UiState) state;
                it11.getClass();
                // True only when the trim exceeds the duration and a local video is pending. With
                // no pending video the result is false even if the trim is too long.
                return it11.isTrimExceedingDuration() && it11.pendingLocalVideo != null;
            case 11:
                VideoModifierCtvViewModel.UiState it12 = (VideoModifierCtvViewModel.UiState) state;
                it12.getClass();
                VideoTrimRange trimRange = it12.referenceTrim;
                // With a reference trim, the result is its length clamped at zero. Start 2.0 and
                // end 7.5 give 5.5, while start 5.0 and end 3.0 give -2.0, which is returned as
                // 0.0. Without a trim, the pending video duration is returned as it is.
                if (trimRange != null) {
                    double result = trimRange.endSeconds - trimRange.startSeconds;
                    if (result < 0.0d) {
                        return 0.0d;
                    }
                    return result;
                }
                return it12.pendingVideoDurationSeconds;
            case 12:
                VideoModifierCtvViewModel.UiState it13 = (VideoModifierCtvViewModel.UiState) state;
                it13.getClass();
                return it13.paywall;
            case 13:
                VideoModifierCtvViewModel.UiState it14 = (VideoModifierCtvViewModel.UiState) state;
                it14.getClass();
                return it14.isPremiumRequired();
            case 14:
                VideoModifierViewModel.UiState it15 = (VideoModifierViewModel.UiState) state;
                it15.getClass();
                MediaAsset obj = it15.findSelectedModel();
                return obj != null ? obj.label : null;
            case 15:
                VideoModifierViewModel.UiState it16 = (VideoModifierViewModel.UiState) state;
                it16.getClass();
                return it16.selectedResolution;
            case 16:
                VideoModifierViewModel.UiState it17 = (VideoModifierViewModel.UiState) state;
                it17.getClass();
                MediaAsset obj2 = it17.findSelectedModel();
                Object tags = obj2 != null ? obj2.tags : null;
                // Falls back to EmptyValueList.INSTANCE when no model is selected or its tags are
                // null, so this kind never yields null. Case 18, unlike this one, returns null
                // when no model is selected.
                return tags == null ? EmptyValueList.INSTANCE : tags;
            case 17:
                VideoModifierViewModel.UiState it18 = (VideoModifierViewModel.UiState) state;
                it18.getClass();
                return it18.selectedAspectRatio;
            case 18:
                VideoModifierViewModel.UiState it19 = (VideoModifierViewModel.UiState) state;
                it19.getClass();
                MediaAsset obj3 = it19.findSelectedModel();
                if (obj3 != null) {
                    return obj3.resolutions;
                }
                return null;
            case 19:
                VideoModifierViewModel.UiState it20 = (VideoModifierViewModel.UiState) state;
                it20.getClass();
                return it20.isCostExceeded();
            case 20:
                VideoModifierViewModel.UiState it21 = (VideoModifierViewModel.UiState) state;
                it21.getClass();
                // Same rule as case 10, applied to the other screen: true only when the cost is
                // exceeded and a local video is pending.
                return it21.isCostExceeded() && it21.pendingLocalVideo != null;
            case 21:
                VideoModifierViewModel.UiState it22 = (VideoModifierViewModel.UiState) state;
                it22.getClass();
                return it22.bannerMessage;
            case 22:
                VideoModifierViewModel.UiState it23 = (VideoModifierViewModel.UiState) state;
                it23.getClass();
                // True for any prompt of one or more characters, whitespace-only prompts included.
                // A null prompt would throw here.
                return it23.prompt.length() > 0;
            case 23:
                VideoGenMode mode = (VideoGenMode) state;
                mode.getClass();
                return Boolean.valueOf(mode.isAutoMode);
            case 24:
                SelectionList.SelectionItem it24 = (SelectionList.SelectionItem) state;
                it24.getClass();
                return it24.selected;
            case 25:
                VoiceChangerViewModel.UiState it25 = (VoiceChangerViewModel.UiState) state;
                it25.getClass();
                return it25.userCredits;
            case 26:
                VoiceChangerViewModel.UiState it26 = (VoiceChangerViewModel.UiState) state;
                it26.getClass();
                return it26.gate;
            case 27:
                VoiceChangerViewModel.UiState it27 = (VoiceChangerViewModel.UiState) state;
                it27.getClass();
                return it27.sourcePreviewUrl;
            case 28:
                VoiceChangerViewModel.UiState it28 = (VoiceChangerViewModel.UiState) state;
                it28.getClass();
                return it28.outputFormat;
            default:
                VoiceChangerViewModel.UiState uiState = (VoiceChangerViewModel.UiState) state;
                uiState.getClass();
                String string = uiState.sourceName;
                boolean z2 = uiState.isUploading;
                String str = uiState.sourceUrl;
                // Packs the source name, the upload flag and whether a source URL is set into one
                // ValueTriple. For example, name a.mp3, not uploading and a null URL give (a.mp3,
                // false, false).
                return new ValueTriple(string, Boolean.valueOf(z2), Boolean.valueOf(str != null));
        }
    }
}
