/*
 * Shows CreationView items as large cells in a RecyclerView through the DelegateAdapter base.
 * createViewHolder inflates the cell layout, looks up each required child view and packs them into
 * the ModelItemBinding held by LargeCreationViewHolder. bindViewHolder uses that binding to show
 * the preview with a loading shimmer, an NSFW overlay, a video duration or name label, and an
 * error message. Taps on the image go to the listener given at construction, together with the
 * bound item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LatestCreationLargeAdapter extends DelegateAdapter {
    /**
     * Receives the tapped image view and the item bound to it.
     */
    public final Function2<View, CreationView, Unit> listener;

    public static final class LargeCreationViewHolder extends RecyclerView.ViewHolder {
        public final ModelItemBinding binding;
        // Target size in pixels for the loaded preview image.
        public final int cellSize;

        public LargeCreationViewHolder(ModelItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
            // This is read once per holder, and each later bind of the holder reuses it.
            this.cellSize = itemView.getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.latest_creation_cell_size);
        }

        /**
         * Stops the shimmer animation and hides it. Each bind path that starts no image load calls
         * this.
         */
        public static void hideShimmer(ModelItemBinding modelItemBinding) {
            ((ShimmerFrameLayout) modelItemBinding.imageShimmer).stopShimmer();
            ((ShimmerFrameLayout) modelItemBinding.imageShimmer).setVisibility(View.GONE);
        }
    }

    public LatestCreationLargeAdapter(Function2<View, CreationView, Unit> listener) {
        // Passes CreationView.class to the base, the type that bindViewHolder casts each item to.
        super(CreationView.class);
        this.listener = listener;
    }

    @Override
    public final void bindViewHolder(Object o, RecyclerView.ViewHolder viewHolder, List payloads) {
        CreationView item2 = (CreationView) o;
        LargeCreationViewHolder largeCreationViewHolder = (LargeCreationViewHolder) viewHolder;
        ModelItemBinding binding = largeCreationViewHolder.binding;
        ShapeableImageView imageResourceIv = (ShapeableImageView) binding.imageResourceIv;
        MaterialTextView errorMessageTv = (MaterialTextView) binding.errorMessageTv;
        // The listener is set on each bind, which replaces the previous one, so a recycled holder
        // reports the item it currently shows.
        imageResourceIv.setOnClickListener(v -> listener.invoke(v, item2));
        FrameLayout nsfwIv = (FrameLayout) binding.nsfwIv;
        ShimmerFrameLayout imageShimmer = (ShimmerFrameLayout) binding.imageShimmer;
        boolean z = item2.getNsfw();
        // NSFW items show the overlay, start no preview load and have any old image cleared.
        ViewKt.setVisible(nsfwIv, z);
        if (z) {
            imageResourceIv.setImageDrawable(null);
            LargeCreationViewHolder.hideShimmer(binding);
        } else {
            String preview = item2.getPreview();
            // An empty preview string is handled the same way as a missing one.
            String str = preview.length() > 0 ? preview : null;
            if (str == null) {
                imageResourceIv.setImageDrawable(null);
                LargeCreationViewHolder.hideShimmer(binding);
            } else {
                imageShimmer.setVisibility(View.VISIBLE);
                imageShimmer.startShimmer();
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageResourceIv);
                int i = largeCreationViewHolder.cellSize;
                // Passes cellSize as both dimensions, so the requested image is square.
                imageRequestBuilder.fetchPage(i, i);
                // The shimmer is hidden once the image loads or fails.
                imageRequestBuilder.setLoadListener(loaded -> {
                    LargeCreationViewHolder.hideShimmer(binding);
                    return Unit.INSTANCE;
                });
                Unit unit = Unit.INSTANCE;
                imageRequestBuilder.loadImage(str);
            }
        }
        ConstraintLayout videoTimeContainer = (ConstraintLayout) binding.videoTimeContainer;
        TextView videoTime = (TextView) binding.videoTime;
        ImageView playIv = (ImageView) binding.playIv;
        GalleryType galleryType = item2.getGalleryType();
        String name = item2.getName();
        ContentTypeInfo tool = item2.getTool();
        GalleryType galleryType2 = GalleryType.Video;
        // Together the two clauses cover every tool value, so the container shows exactly when the
        // gallery type is Video.
        boolean z2 = galleryType == galleryType2 && tool == ContentTypeInfo.VIDEO_GENERATOR
                || galleryType == galleryType2 && tool != ContentTypeInfo.VIDEO_GENERATOR;
        ViewKt.setVisible(videoTimeContainer, z2);
        // A VIDEO_EDITOR item with a non-empty name shows the compositions icon and its name
        // instead of a duration.
        if (tool == ContentTypeInfo.VIDEO_EDITOR && name.length() > 0) {
            playIv.setImageResource(com.daltarel.freepik.R.drawable.ic_video_compositions);
            videoTime.setText(name);
        } else {
            playIv.setImageResource(com.daltarel.freepik.R.drawable.ic_tool_video);
            int videoTime2 = item2.getVideoTime();
            if (videoTime2 < 0) {
                videoTime.setText("00:00");
            } else {
                // Splits the value into a quotient and a remainder by 60, each zero-padded: 125
                // gives 02:05 and 3725 gives 62:05. The padding is only a minimum width, so the
                // first part can exceed two digits.
                String format = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(videoTime2 / 60), Integer.valueOf(videoTime2 % 60)}, 2));
                videoTime.setText(format);
            }
        }
        // This check runs after the image branch. When isAvailable() is true, it clears the image
        // and shimmer set there and shows the error text; otherwise the text is hidden.
        if (item2.isAvailable()) {
            LargeCreationViewHolder.hideShimmer(binding);
            imageResourceIv.setImageDrawable(null);
            errorMessageTv.setVisibility(View.VISIBLE);
            return;
        }
        errorMessageTv.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View inflateView = ViewInflater.inflateView(parent, com.daltarel.freepik.R.layout.item_latest_creation_large, parent, false);
        // id always holds the view currently being looked up, so a failure names the first missing
        // child. For example, if imageShimmer is absent, the message ends with that id's resource
        // name.
        int id = com.daltarel.freepik.R.id.errorMessageTv;
        MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.errorMessageTv, inflateView);
        if (materialTextView != null) {
            id = com.daltarel.freepik.R.id.imageResourceIv;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.imageResourceIv, inflateView);
            if (shapeableImageView != null) {
                id = com.daltarel.freepik.R.id.imageShimmer;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.imageShimmer, inflateView);
                if (shimmerFrameLayout != null) {
                    id = com.daltarel.freepik.R.id.nsfwIv;
                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.nsfwIv, inflateView);
                    if (frameLayout != null) {
                        id = com.daltarel.freepik.R.id.playIv;
                        ImageView imageView = (ImageView) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.playIv, inflateView);
                        if (imageView != null) {
                            id = com.daltarel.freepik.R.id.videoTime;
                            TextView textView = (TextView) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.videoTime, inflateView);
                            if (textView != null) {
                                id = com.daltarel.freepik.R.id.videoTimeContainer;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findViewByIdInTree(com.daltarel.freepik.R.id.videoTimeContainer, inflateView);
                                if (constraintLayout != null) {
                                    // The root is cast to ConstraintLayout and becomes the
                                    // holder's itemView through the binding.
                                    return new LargeCreationViewHolder(new ModelItemBinding((ConstraintLayout) inflateView, materialTextView, shapeableImageView, shimmerFrameLayout, frameLayout, imageView, textView, constraintLayout));
                                }
                            }
                        }
                    }
                }
            }
        }
        BindingFailures.fail("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(id)));
        return null;
    }
}
