package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public final class LatestCreationLargeAdapter extends DelegateAdapter {
    public final DispatchLambda4 listener;

    public static final class LargeCreationViewHolder extends RecyclerView.ViewHolder {
        public final ModelItemBinding binding;
        // Target size in pixels for the loaded preview image.
        public final int cellSize;

        public LargeCreationViewHolder(ModelItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
            // This is read once per holder, not on each bind.
            this.cellSize = itemView.getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.latest_creation_cell_size);
        }

        public static void hideShimmer(ModelItemBinding modelItemBinding) {
            ((ShimmerFrameLayout) modelItemBinding.imageShimmer).c();
            ((ShimmerFrameLayout) modelItemBinding.imageShimmer).setVisibility(8);
        }
    }

    public LatestCreationLargeAdapter(DispatchLambda4 dispatchLambda4) {
        super(CreationModel.class);
        this.listener = dispatchLambda4;
    }

    @Override
    public final void bindViewHolder(Object o, RecyclerView.ViewHolder viewHolder, List payloads) {
        CreationModel item2 = (CreationModel) o;
        LargeCreationViewHolder largeCreationViewHolder = (LargeCreationViewHolder) viewHolder;
        ModelItemBinding binding = largeCreationViewHolder.binding;
        ShapeableImageView imageResourceIv = (ShapeableImageView) binding.imageResourceIv;
        MaterialTextView errorMessageTv = (MaterialTextView) binding.errorMessageTv;
        // The listener is set on every bind so a recycled holder points to the current item.
        imageResourceIv.setOnClickListener(new ClickListener(this, item2, (byte) 16));
        FrameLayout nsfwIv = (FrameLayout) binding.nsfwIv;
        ShimmerFrameLayout imageShimmer = (ShimmerFrameLayout) binding.imageShimmer;
        boolean z = item2.nsfw;
        ViewUtils.setVisible(nsfwIv, z);
        // NSFW items never load a preview. The image is cleared so a recycled view does not show
        // the previous item.
        if (z) {
            imageResourceIv.setImageDrawable(null);
            LargeCreationViewHolder.hideShimmer(binding);
        } else {
            String preview = item2.preview;
            // An empty preview string is treated the same as no preview.
            String str = preview.length() > 0 ? preview : null;
            if (str == null) {
                imageResourceIv.setImageDrawable(null);
                LargeCreationViewHolder.hideShimmer(binding);
            } else {
                // 0 is VISIBLE. The shimmer shows while the request runs, and LoadCallback gets
                // the holder and binding.
                imageShimmer.setVisibility(0);
                imageShimmer.b();
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageResourceIv);
                int i = largeCreationViewHolder.cellSize;
                // This requests a square image, cellSize by cellSize.
                imageRequestBuilder.fetchPage(i, i);
                imageRequestBuilder.loadListener = new LoadCallback(largeCreationViewHolder, binding, (byte) 9);
                Unit unit = Unit.INSTANCE;
                imageRequestBuilder.loadImage(str);
            }
        }
        ConstraintLayout videoTimeContainer = (ConstraintLayout) binding.videoTimeContainer;
        TextView videoTime = (TextView) binding.videoTime;
        ImageView playIv = (ImageView) binding.playIv;
        GalleryType galleryType = item2.galleryType;
        String name = item2.name;
        ContentTypeInfo tool = item2.tool;
        GalleryType galleryType2 = GalleryType.Video;
        // Both clauses reduce to galleryType == Video, so tool does not affect visibility.
        boolean z2 = galleryType == galleryType2 && tool == ContentTypeInfo.VIDEO_GENERATOR
                || galleryType == galleryType2 && tool != ContentTypeInfo.VIDEO_GENERATOR;
        ViewUtils.setVisible(videoTimeContainer, z2);
        // Editor items with a non-empty name show the name instead of a duration.
        if (tool == ContentTypeInfo.VIDEO_EDITOR && name.length() > 0) {
            playIv.setImageResource(com.daltarel.freepik.R.drawable.ic_video_compositions);
            videoTime.setText(name);
        } else {
            playIv.setImageResource(com.daltarel.freepik.R.drawable.ic_tool_video);
            int videoTime2 = item2.videoTime;
            // Negative durations display as 00:00.
            if (videoTime2 < 0) {
                videoTime.setText("00:00");
            } else {
                // Seconds are split into minutes and seconds: 125 gives "02:05". Minutes are not
                // capped, so 6000 gives "100:00".
                String format = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(videoTime2 / 60), Integer.valueOf(videoTime2 % 60)}, 2));
                videoTime.setText(format);
            }
        }
        if (item2.isAvailable()) {
            LargeCreationViewHolder.hideShimmer(binding);
            imageResourceIv.setImageDrawable(null);
            errorMessageTv.setVisibility(0);
            return;
        }
        // This is reset on every bind so a recycled holder does not keep a shown error.
        errorMessageTv.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View inflateView = ObjectFactory.inflateView(parent, com.daltarel.freepik.R.layout.item_latest_creation_large, parent, false);
        // id always holds the view being looked up, so the error names the first one missing.
        int id = com.daltarel.freepik.R.id.errorMessageTv;
        MaterialTextView materialTextView = (MaterialTextView) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.errorMessageTv, inflateView);
        if (materialTextView != null) {
            id = com.daltarel.freepik.R.id.imageResourceIv;
            ShapeableImageView shapeableImageView = (ShapeableImageView) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.imageResourceIv, inflateView);
            if (shapeableImageView != null) {
                id = com.daltarel.freepik.R.id.imageShimmer;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.imageShimmer, inflateView);
                if (shimmerFrameLayout != null) {
                    id = com.daltarel.freepik.R.id.nsfwIv;
                    FrameLayout frameLayout = (FrameLayout) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.nsfwIv, inflateView);
                    if (frameLayout != null) {
                        id = com.daltarel.freepik.R.id.playIv;
                        ImageView imageView = (ImageView) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.playIv, inflateView);
                        if (imageView != null) {
                            id = com.daltarel.freepik.R.id.videoTime;
                            TextView textView = (TextView) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.videoTime, inflateView);
                            if (textView != null) {
                                id = com.daltarel.freepik.R.id.videoTimeContainer;
                                ConstraintLayout constraintLayout = (ConstraintLayout) InternalUtils.findViewByIdInTree(com.daltarel.freepik.R.id.videoTimeContainer, inflateView);
                                if (constraintLayout != null) {
                                    return new LargeCreationViewHolder(new ModelItemBinding((ConstraintLayout) inflateView, materialTextView, shapeableImageView, shimmerFrameLayout, frameLayout, imageView, textView, constraintLayout));
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. No holder is created.
        dxb.r("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(id)));
        return null;
    }
}
