/*
 * Handles two kinds of data pushed to the full-screen image screen, chosen by a mode byte. Mode 0
 * takes a Boolean load result and uses it to end the postponed shared-element transition. Any
 * other mode takes a triple of before, after and thumbnail URLs and shows either the plain preview
 * or the before/after compare view. Both modes return Unit, as a Kotlin Function1 must.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullScreenImageObserver implements Function1 {
    public final byte mode;
    public final FullScreenImageActivity activity;

    public FullScreenImageObserver(FullScreenImageActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        FullScreenImageActivity activity = this.activity;
        switch (mode) {
            // Mode 0 expects a Boolean; any other value type fails at the cast.
            case 0: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                int initialState = FullScreenImageActivity.INITIAL_STATE;
                activity.startPostponedEnterTransition();
                // The enter transition is always released first, and only a false result then
                // closes the screen through the exit transition.
                if (!booleanValue) {
                    activity.finishAfterTransition();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any non-zero mode expects a ValueTriple whose three slots hold, in order, the
                // before URL, the after URL and an optional thumbnail URL.
                ValueTriple triple = (ValueTriple) value;
                int initialState = FullScreenImageActivity.INITIAL_STATE;
                triple.getClass();
                String beforeUrl = (String) triple.getFirst();
                String afterUrl = (String) triple.getSecond();
                String thumbnailUrl = (String) triple.getThird();
                PreviewViews binding = activity.binding;
                if (binding != null) {
                    View previewImage = (ImageView) binding.previewImage;
                    BeforeAfterCompareView compareView = (BeforeAfterCompareView) binding.compareView;
                    // The preview image is shown exactly when a before URL exists, and it becomes
                    // GONE otherwise.
                    previewImage.setVisibility(beforeUrl != null ? View.VISIBLE : View.GONE);
                    // The click listeners are set and the images loaded only when both URLs are
                    // present. A triple with only one of them changes the preview's visibility and
                    // nothing else.
                    if (beforeUrl != null && afterUrl != null) {
                        previewImage.setOnClickListener(new FullScreenClickListener(activity, (byte) 1));
                        compareView.setOnClickListener(new FullScreenCloseListener(activity, (byte) 1));
                        ImageView beforeImageView = compareView.getBeforeImageView();
                        beforeImageView.getClass();
                        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(beforeImageView);
                        // The before image's thumbnail always comes from appendPreviewParam. If
                        // that returns null, the image loads with no thumbnail. The thumbnail is
                        // set on the builder before loadImage is called.
                        String appendPreviewParam = TextUtilsKt.appendPreviewParam(beforeUrl);
                        if (appendPreviewParam != null) {
                            imageRequestBuilder.setThumbnail(appendPreviewParam, 1, null);
                        }
                        Unit unit = Unit.INSTANCE;
                        imageRequestBuilder.loadImage(beforeUrl);
                        ImageView afterImageView = compareView.getAfterImageView();
                        afterImageView.getClass();
                        ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(afterImageView);
                        // An explicit thumbnail URL in the triple wins. Only when it is null does
                        // the after image derive one from afterUrl the same way the before image
                        // does.
                        if (thumbnailUrl == null) {
                            thumbnailUrl = TextUtilsKt.appendPreviewParam(afterUrl);
                        }
                        if (thumbnailUrl != null) {
                            imageRequestBuilder2.setThumbnail(thumbnailUrl, 1, null);
                        }
                        imageRequestBuilder2.loadImage(afterUrl);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
