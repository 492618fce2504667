/*
 * Holds direct references to the views of an agent-artifact card, so callers reach each child
 * without repeated lookups. inflate builds the layout without attaching it and finds each required
 * child by ID in a fixed order. It stops at the first child that is missing and reports that ID's
 * resource name. The fields are typed as View, ViewGroup or Object rather than the concrete widget
 * classes, so a second constructor can fill the same fields from a different set of views,
 * including a RecyclerView and a MessageLayoutBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Every field is final and set once in a constructor; callers cast to the concrete widget they
 * need.
 */
public final class AgentArtifactImageBinding implements ViewBinding {
    public final ViewGroup root;
    public final View bufferingIndicator;
    public final TextView statusChip;
    public final MaterialButton retryButton;
    public final View downloadButton;
    public final View fullscreenButton;
    public final View playIcon;
    public final ViewGroup failedGroup;
    /**
     * Object so it can hold a media3 PlayerView from the first constructor or a
     * MessageLayoutBinding from the second.
     */
    public final Object playerView;
    public final ShapeableImageView imageView;
    public final View progressBar;
    public final View shimmerLayout;

    /**
     * Parameter names do not match the fields they fill: arguments are stored by position, so each
     * field holds the view found under the ID it is named after. For example, the second argument,
     * which inflate looks up as agentArtifactBufferingPi, lands in bufferingIndicator, and the
     * twelfth, the agentArtifactStatusChip TextView, lands in statusChip.
     */
    public AgentArtifactImageBinding(MaterialCardView root, CircularProgressIndicator progressBar, ImageView playIcon, LinearLayout fullscreenButton, ImageView imageView, ShapeableImageView failedGroup, ImageView playerView, PlayerView bufferingIndicator, LinearProgressIndicator retryButton, MaterialButton downloadButton, ShimmerFrameLayout statusChip, TextView shimmerLayout) {
        this.root = root;
        this.bufferingIndicator = progressBar;
        this.downloadButton = playIcon;
        this.failedGroup = fullscreenButton;
        this.fullscreenButton = imageView;
        this.imageView = failedGroup;
        this.playIcon = playerView;
        this.playerView = bufferingIndicator;
        this.progressBar = retryButton;
        this.retryButton = downloadButton;
        this.shimmerLayout = statusChip;
        this.statusChip = shimmerLayout;
    }

    public static AgentArtifactImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root to a view group itself.
        View rootView = inflater.inflate(R.layout.item_agent_artifact_image, parent, false);
        // i always holds the ID of the lookup being attempted, so when a lookup returns null the
        // fall-through below knows which view was absent.
        int i = R.id.agentArtifactBufferingPi;
        // Each lookup nests inside the previous null check, so a later view is searched only after
        // every earlier one was found.
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) InternalUtils.findViewByIdInTree(R.id.agentArtifactBufferingPi, rootView);
        if (circularProgressIndicator != null) {
            i = R.id.agentArtifactDownloadBtn;
            ImageView imageView = (ImageView) InternalUtils.findViewByIdInTree(R.id.agentArtifactDownloadBtn, rootView);
            if (imageView != null) {
                i = R.id.agentArtifactFailedGroup;
                LinearLayout linearLayout = (LinearLayout) InternalUtils.findViewByIdInTree(R.id.agentArtifactFailedGroup, rootView);
                if (linearLayout != null) {
                    i = R.id.agentArtifactFullscreenBtn;
                    ImageView imageView2 = (ImageView) InternalUtils.findViewByIdInTree(R.id.agentArtifactFullscreenBtn, rootView);
                    if (imageView2 != null) {
                        i = R.id.agentArtifactImageIv;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) InternalUtils.findViewByIdInTree(R.id.agentArtifactImageIv, rootView);
                        if (shapeableImageView != null) {
                            i = R.id.agentArtifactPlayIcon;
                            ImageView imageView3 = (ImageView) InternalUtils.findViewByIdInTree(R.id.agentArtifactPlayIcon, rootView);
                            if (imageView3 != null) {
                                i = R.id.agentArtifactPlayerView;
                                PlayerView playerView = (PlayerView) InternalUtils.findViewByIdInTree(R.id.agentArtifactPlayerView, rootView);
                                if (playerView != null) {
                                    i = R.id.agentArtifactProgress;
                                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) InternalUtils.findViewByIdInTree(R.id.agentArtifactProgress, rootView);
                                    if (linearProgressIndicator != null) {
                                        i = R.id.agentArtifactRetryBtn;
                                        MaterialButton materialButton = (MaterialButton) InternalUtils.findViewByIdInTree(R.id.agentArtifactRetryBtn, rootView);
                                        if (materialButton != null) {
                                            i = R.id.agentArtifactShimmer;
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) InternalUtils.findViewByIdInTree(R.id.agentArtifactShimmer, rootView);
                                            if (shimmerFrameLayout != null) {
                                                i = R.id.agentArtifactStatusChip;
                                                TextView textView = (TextView) InternalUtils.findViewByIdInTree(R.id.agentArtifactStatusChip, rootView);
                                                if (textView != null) {
                                                    // The root view is cast to MaterialCardView, so the
                                                    // layout's top element must be a card or a
                                                    // ClassCastException is thrown here.
                                                    return new AgentArtifactImageBinding((MaterialCardView) rootView, circularProgressIndicator, imageView, linearLayout, imageView2, shapeableImageView, imageView3, playerView, linearProgressIndicator, materialButton, shimmerFrameLayout, textView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message names the resource entry of i, e.g.
        // the agentArtifactPlayerView name if only the player view was absent.
        WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // Callers get null only if the call above returns instead of throwing.
        return null;
    }

    /**
     * Fills the same fields from a coordinator-based layout, with each parameter going into the
     * field of the same name: root and failedGroup take CoordinatorLayouts, playIcon a
     * RecyclerView and playerView a MessageLayoutBinding.
     */
    public AgentArtifactImageBinding(CoordinatorLayout root, View bufferingIndicator, TextView statusChip, MaterialButton retryButton, TextView downloadButton, TextView fullscreenButton, RecyclerView playIcon, CoordinatorLayout failedGroup, MessageLayoutBinding playerView, ShapeableImageView imageView, TextView progressBar, TextView shimmerLayout) {
        this.root = root;
        this.bufferingIndicator = bufferingIndicator;
        this.statusChip = statusChip;
        this.retryButton = retryButton;
        this.downloadButton = downloadButton;
        this.fullscreenButton = fullscreenButton;
        this.playIcon = playIcon;
        this.failedGroup = failedGroup;
        this.playerView = playerView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
    }
}
