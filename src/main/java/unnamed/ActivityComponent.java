package unnamed;

import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;
import com.daltarel.freepik.features.videos.presentation.ui.VideoDetailActivity;

/** Implemented by the component that injects the fields of CollectionDetailActivity, CreateVoiceActivity, ImageGeneratorResultsActivity, VideoDetailActivity. */
public interface ActivityComponent {
    void inject(CollectionDetailActivity activity);
    void inject(CreateVoiceActivity activity);
    void injectActivity(ImageGeneratorResultsActivity activity);
    void injectVideoDetailActivity(VideoDetailActivity activity);
}
