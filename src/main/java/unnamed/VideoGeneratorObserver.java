/*
 * Callback that runs one of three reactions on a video generator fragment, chosen by a kind byte.
 * It can open a video URL in the full-screen player, toggle a library button, or push a new list
 * to the fragment's adapter. Each branch returns Unit.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFragment;

import java.util.List;
import kotlin.Unit;

public final class VideoGeneratorObserver implements OneArgFunction {
    public final byte kind;
    public final VideoGeneratorFragment this_;

    public VideoGeneratorObserver(VideoGeneratorFragment aVar, byte b) {
        this.kind = b;
        this.this_ = aVar;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        VideoGeneratorFragment aVar = this.this_;
        switch (b) {
            case 0:
                Result2 result2 = (Result2) obj;
                String str = result2.videoUrl;
                // An empty URL opens nothing; any non-empty one starts the full-screen activity.
                if (str.length() > 0) {
                    int stable = VideoPlayerFullScreenActivity.$stable;
                    Context requireContext = aVar.requireContext();
                    aVar.startActivity(VideoPlayerFullScreenActivity.Companion.createIntent(requireContext, str));
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ImageSourceRow imageSourceRow = aVar.imageSourceRow;
                // Shows or hides the video library button inside the source row's binding to match
                // the Boolean.
                ViewUtils2.setVisible(((VideoLibraryBinding) imageSourceRow.context).videoLibraryBtn, booleanValue);
                return unit;
            // Every kind other than 0 and 1 lands here and expects a List.
            default:
                List list = (List) obj;
                DelegateAdapter bVar = aVar.adapter;
                bVar.submitList(list);
                // The fragment is set again as the adapter's listener after every list submission.
                bVar.listener = aVar;
                return unit;
        }
    }
}
