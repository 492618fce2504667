/*
 * The state object passed to invoke must be of the class its tag expects, or the cast throws
 * ClassCastException. Most tags read one field; tags 18, 25 and 26 compute a value instead: the
 * first item obtained through a Converter, UI models for every voice with playback progress, and
 * the first selected subtitle track.
 */
package unnamed;

import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

// Selects one property of a screen state, chosen by tag
public final class PropertySelector2 implements OneArgFunction {
    public final byte tag;

    public PropertySelector2(byte b) {
        this.tag = b;
    }

    @Override
    public final Object invoke(Object t) {
        // tag is a signed byte, so any value above 28 and any negative value reach the default
        // branch and read moveSnackbar.
        switch (this.tag) {
            case 0:
                // Neighbouring tags generally share one state class, as 0 to 2, 5 to 7, 10 to 12
                // and 15 to 17 do.
                return ((ContentListViewModel.State) t).content;
            case 1:
                return ((ContentListViewModel.State) t).header;
            case 2:
                return ((ContentListViewModel.State) t).status;
            case 3:
                // Tag 3 returns a String argument unchanged; anything else fails the cast.
                return (String) t;
            case 4:
                int requestCode = CommunityCreationDetailActivity.requestCode;
                return ((com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailViewModel.UiState) t).creation;
            case 5:
                return ((CreationFeedViewModel.State) t).selectedFilter;
            case 6:
                return ((CreationFeedViewModel.State) t).creations;
            case 7:
                return ((CreationFeedViewModel.State) t).isRefreshing;
            case 8:
                return ((EventType.State) t).events;
            case 9:
                return ((EventType.State) t).selectedEvent;
            case 10:
                return ((GalleryViewModel.State) t).images;
            case 11:
                return ((GalleryViewModel.State) t).query;
            case 12:
                return ((GalleryViewModel.State) t).page;
            case 13:
                return ((ProfileViewModel.State) t).profile;
            case 14:
                return ((ProfileViewModel.State) t).isEditing;
            case 15:
                return ((SettingsViewModel.State) t).options;
            case 16:
                return ((SettingsViewModel.State) t).selection;
            case 17:
                return ((SettingsViewModel.State) t).message;
            case 18:
                // The Converter is applied to CompositionLocals.itemsLocal, and whatever
                // CollectionUtils.firstOrNull yields for that result is cast to SelectionEntry.
                return (SelectionEntry) CollectionUtils.firstOrNull((Iterable) ((Converter) t).convert(CompositionLocals.itemsLocal));
            case 19:
                return ((CreateCharacterBottomViewModel.State) t).characters;
            case 20:
                return ((CharacterListViewModel.State) t).characters;
            case 21:
                return ((CharacterListViewModel.State) t).selectedCharacter;
            case 22:
                return ((com.daltarel.freepik.features.create.presentation.ui.CreateViewModel.State) t).tools;
            case 23:
                return ((com.daltarel.freepik.features.create.presentation.ui.CreateViewModel.State) t).selectedTool;
            case 24:
                Set<String> permissions = CreateVoiceActivity.requiredPermissions;
                return ((com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.State) t).status;
            case 25:
                Set<String> voicePermissions = CreateVoiceActivity.requiredPermissions;
                com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.State voiceState = (com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.State) t;
                Iterable<VoiceItem> voices = voiceState.voices;
                ArrayList items = new ArrayList(ListUtils.sizeOrDefault(voices, 10));
                for (VoiceItem voice : voices) {
                    String id = voice.id;
                    long duration = voice.duration;
                    // Only the voice whose id matches playingVoiceId gets the playback position
                    // and a non-zero progress; every other voice shows position 0 and progress 0.
                    boolean areEqual = Intrinsics.areEqual(id, voiceState.playingVoiceId);
                    long currentPosition = areEqual ? voiceState.playbackPosition : 0L;
                    float n = 0.0f;
                    // The duration check keeps progress at 0 for zero or negative durations
                    // instead of dividing by them; otherwise the fraction is clamped to 0..1, so
                    // position 30000 of duration 120000 gives 0.25 and a position past the end
                    // gives 1.
                    if (areEqual && duration > 0L) {
                        float progressFraction = (float) currentPosition / duration;
                        n = MathUtils.coerceIn(progressFraction, 0.0f, 1.0f);
                    }
                    // The label puts the formatted position before the formatted total, so a voice
                    // that is not playing shows a formatted zero followed by its length.
                    items.add(new VoiceItemUiModel(voice.id, voice.name,
                            ContinuationErrors.concat(com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.State.formatDuration(currentPosition), " / ",
                                    com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.State.formatDuration(duration)),
                            voice.avatar, areEqual, n));
                }
                return items;
            case 26:
                // Returns the first subtitle whose selected flag is true, or null when none is
                // selected or the list is empty; later selected tracks are ignored.
                Iterator<VideoSubtitle> subtitleIterator = ((CreationCommentsViewModel.State) t).subtitles.iterator();
                while (true) {
                    VideoSubtitle track;
                    if (subtitleIterator.hasNext()) {
                        track = subtitleIterator.next();
                        if (!track.selected) {
                            continue;
                        }
                    } else {
                        track = null;
                    }
                    return track;
                }
            case 27:
                return ((CreationCommentsViewModel.State) t).playerState;
            case 28:
                TextPattern pattern = CreationDetailActivity.folderIdPattern;
                return ((com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel.UiState) t).focusCreationId;
            default:
                TextPattern defaultPattern = CreationDetailActivity.folderIdPattern;
                return ((com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel.UiState) t).moveSnackbar;
        }
    }
}
