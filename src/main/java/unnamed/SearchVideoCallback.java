/*
 * Two callbacks on a VideosFragment, picked by variant. Variant 0 opens the given video through
 * videoState, passing the video id, its serialized tags and the SearchActivity class name. Any
 * other value takes a Boolean and shows or hides the progress bar.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import kotlin.Unit;

public final class SearchVideoCallback implements g55 {
    // Selects which callback invoke() runs
    public final byte variant;
    public final VideosFragment fragment;

    public SearchVideoCallback(VideosFragment videosFragment, byte b) {
        this.variant = b;
        this.fragment = videosFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                VideoItem videoItem = (VideoItem) obj;
                // getClass() null-checks the item before any field is read.
                videoItem.getClass();
                StyleSelectBinding styleSelectBinding = this.fragment.videoState;
                // If videoState is unset, the call ends in an exception, from throwUninitialized
                // or else from the throw null, and nothing is opened.
                if (styleSelectBinding != null) {
                    styleSelectBinding.open(videoItem.videoId, ListUtils.toSerializedList(videoItem.tags), SearchActivity.class.getName());
                } else {
                    ObjectUtilsKt.throwUninitialized("videoState");
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                VideosFragment videosFragment = this.fragment;
                // Hiding uses GONE, not INVISIBLE, so the hidden bar also gives up its layout
                // space.
                if (booleanValue) {
                    // getClass() null-checks binding before progressView is read.
                    videosFragment.binding.getClass();
                    ((ProgressBarBinding) videosFragment.binding.progressView).progressBar.setVisibility(View.VISIBLE);
                } else {
                    videosFragment.binding.getClass();
                    ((ProgressBarBinding) videosFragment.binding.progressView).progressBar.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
