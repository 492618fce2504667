/*
 * Handles three events of a video generator fragment, chosen by the byte kind: kind 0 shows a new
 * item list, 1 opens a video full screen, and any other value shows or hides the collapse-expand
 * row. Each branch casts its argument to that event's type and returns VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.core.platform.delegateadapter.DelegateListAdapter;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFragment;

import java.util.List;

public final class VideoGeneratorCallback
implements OneArgFunction {
    public final byte kind;
    public final VideoGeneratorFragment fragment;

    public VideoGeneratorCallback(VideoGeneratorFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                List list = (List) object;
                DelegateListAdapter adapter = this.fragment.adapter;
                adapter.submitList(list);
                // The fragment is set as the adapter's listener on every list update, after the
                // list is submitted.
                adapter.listener = this.fragment;
                return VoidResult.INSTANCE;
            }
            case 1: {
                Result2 result = (Result2) object;
                String url = result.videoUrl;
                // An empty video URL opens nothing; any nonempty URL starts the full-screen player
                // activity.
                if (url.length() > 0) {
                    int launchMode = VideoPlayerFullScreenActivity.launchMode;
                    Context context = this.fragment.requireContext();
                    this.fragment.startActivity(VideoPlayerFullScreenActivity.IntentFactory.create(context, url));
                }
                return VoidResult.INSTANCE;
            }
            default: {
                boolean visibility = (Boolean) object;
                SearchQueryRowBinding binding = this.fragment.binding;
                ViewUtils2.setVisible(((CollapseExpandRowBinding) binding.collapseExpandRow).root, visibility);
                return VoidResult.INSTANCE;
            }
        }
    }
}
