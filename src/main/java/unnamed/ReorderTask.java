/*
 * Deferred no-argument action holding five captured values whose types depend on kind. Kind 0
 * shows a window through a WindowController, passing the other four values. Any other kind merges
 * author selections into a video generator's state, but only when the primary list is non-empty
 * and the view model has no video identifiers; it then fills two of its maps and runs three
 * refresh steps.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;

public final class ReorderTask
    implements NoArgFunction {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable fourth;
    public final Serializable fifth;
    public final byte kind;

    /**
     * Slots are untyped; invoke casts them per kind, so the values must match the chosen kind.
     */
    public ReorderTask(Object obj, Object obj1, Object obj2, Serializable serializable, Serializable serializable1, byte byte0) {
        kind = byte0;
        first = obj;
        second = obj1;
        third = obj2;
        fourth = serializable;
        fifth = serializable1;
    }

    @Override
    public final Object invoke() {
        byte byte0 = kind;
        Serializable serializable = fifth;
        Serializable serializable1 = fourth;
        Object obj = third;
        Object obj1 = second;
        Object obj2 = first;
        switch (byte0) {
            default:
                ArrayList primary = (ArrayList) obj2;
                VideoGeneratorViewModel viewModel = (VideoGeneratorViewModel) obj1;
                ArrayList secondary = (ArrayList) obj;
                ArrayList refSources = (ArrayList) serializable1;
                ArrayList videoInfos = (ArrayList) serializable;
                if (!primary.isEmpty() && viewModel.getVideoIdentifiers().isEmpty()) {
                    ImageInputMetadata imageinputmetadata = viewModel.state.videoParams.contentState.imageMetadata;
                    // Missing metadata is replaced by a default instance so its author lists can
                    // still be extended.
                    if (imageinputmetadata == null) {
                        imageinputmetadata = new ImageInputMetadata(null, null, null, 0, false, null, null, null, null, null, null, 8191);
                    }
                    ArrayList arraylist = CollectionUtils.plus(secondary, imageinputmetadata.excludedAuthors);
                    // The secondary list followed by the existing excluded authors is renumbered
                    // from 1: the loop passes next, so the author at position 2 gets 3 in its tag.
                    ArrayList arraylist1 = new ArrayList<>(ListUtils.collectionSizeOrDefault(arraylist, 10));
                    int i = 0;
                    for (Object item : arraylist) {
                        int next = i + 1;
                        // i starts at 0 and only grows by one, so this trips only if the counter
                        // overflows int.
                        if (i < 0) {
                            AdapterItems.throwIndexOverflow();
                            throw null;
                        }
                        Author author = (Author) item;
                        arraylist1.add(Author.copy(author, null, JsonUtils.indexedTag(next, VideoGeneratorViewModel.mediaTag(author)), null, 29));
                        i = next;
                    }
                    GenerationState state = viewModel.state;
                    VideoParams videoParams = state.videoParams;
                    // The replaced state appends primary to the selected authors and stores the
                    // renumbered list as the excluded authors.
                    viewModel.state = GenerationState.copy(state, null,
                            VideoParams.copy(videoParams, 0L, 0, null, null, null, null, null, null,
                            ContentState.copy(videoParams.contentState, null,
                            ImageInputMetadata.copy(imageinputmetadata, null, null, CollectionUtils.plus(primary, imageinputmetadata.selectedAuthors), arraylist1, null, null, null, 7423), 1), null,
                            null, null, null, 253951), false, false, false, null, null, null, null, false, 2045);
                    // The maps are filled and the refresh calls run after the new state is
                    // assigned, so they see it.
                    MapsKt.setAll(viewModel.videoRefSources, refSources);
                    MapsKt.setAll(viewModel.sourceVideoInfos, videoInfos);
                    viewModel.prepareVideoOptions();
                    viewModel.syncAspectRatio();
                    viewModel.ensureAiModelsConfiguration();
                }
                return Unit.INSTANCE;

            case 0: // '\0'
                ((WindowController)obj2).show((NoArgFunction)obj1, (WindowFlagsState)obj, (String)serializable1, (Painter)serializable);
                break;
        }
        return Unit.INSTANCE;
    }
}
