/*
 * A general holder with five Object slots (root, primary, secondary, tertiary, extra) that
 * implements LayoutBinding. Its many constructors fill those slots with different view or
 * collaborator types for different screens. Two static factories inflate a layout, look up each
 * required child by id and build a holder. openImageEditor reads extra as a ToolPickerLauncher and
 * openLink reads root as an AppNavigator, so these methods only work on instances whose slots hold
 * those types.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity;
import com.google.android.material.slider.RangeSlider;

public final class ContentViewBinding implements LayoutBinding {
    /**
     * The slots are typed Object so each constructor can store different types in them; any reader
     * must cast to whatever its constructor put there.
     */
    public final Object root;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;
    public final Object extra;

    public ContentViewBinding(AppNavigator navigator,
                              Context context,
                              EventsController tracker,
                              FragmentManager fragmentManager,
                              ToolPickerLauncher launcher) {
        // The getClass calls act as null checks, so a null navigator, context or launcher throws
        // NullPointerException at construction. The tracker and fragmentManager are not checked.
        navigator.getClass();
        context.getClass();
        launcher.getClass();
        this.root = navigator;
        this.primary = context;
        this.secondary = tracker;
        this.tertiary = fragmentManager;
        this.extra = launcher;
    }

    /**
     * Inflates fragment_community_content without attaching it to parent, then looks up each
     * required child in order. The id is updated before each lookup so that the exception names
     * the first missing view.
     */
    public static ContentViewBinding inflateContent(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_community_content, parent, false);
        int id = R.id.contentRecyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.contentRecyclerView);
        if (recyclerView != null) {
            id = R.id.emptyStateView;
            View emptyStateView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.emptyStateView);
            if (emptyStateView != null) {
                // The empty state view is cast to LinearLayout and wrapped. The skeleton
                // ShimmerFrameLayout is passed twice to ShimmerBinding, as both its root and its
                // content.
                LayoutHolder2 emptyStateView_component = new LayoutHolder2((LinearLayout) emptyStateView);
                id = R.id.skeletonView;
                View skeletonView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.skeletonView);
                if (skeletonView != null) {
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) skeletonView;
                    ShimmerBinding skeletonView_component = new ShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        // With these argument types the all-Object constructor is chosen. The
                        // result holds the RecyclerView in primary, the empty state holder in
                        // secondary, the shimmer binding in tertiary and the SwipeRefreshLayout in
                        // extra.
                        return new ContentViewBinding((ConstraintLayout) root, recyclerView, emptyStateView_component, skeletonView_component, swipeRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Inflates references_selector_bottom_fragment and checks five children in order, naming the
     * first missing one in the exception. titleTv and topGuide must exist but are not stored.
     */
    public static ContentViewBinding inflateBottomSheet(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.references_selector_bottom_fragment, parent, false);
        int id = R.id.counterTv;
        TextView counterTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.counterTv);
        if (counterTv != null) {
            id = R.id.handleBar;
            View handleBar = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.handleBar);
            if (handleBar != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView);
                if (recyclerView != null) {
                    ConstraintLayout rootConstraint = (ConstraintLayout) root;
                    id = R.id.titleTv;
                    TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.titleTv);
                    if (titleTv != null) {
                        id = R.id.topGuide;
                        Guideline topGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.topGuide);
                        if (topGuide != null) {
                            // This call resolves to the all-Object constructor. Root and extra
                            // both hold the root ConstraintLayout, primary holds counterTv,
                            // secondary holds the handle bar and tertiary holds the RecyclerView.
                            return new ContentViewBinding(rootConstraint, counterTv, handleBar, recyclerView, rootConstraint);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * When the use case has no metadata, every image argument passed to the intent is null. For
     * example, metadata with no large preview makes the preview and image URI strings both equal
     * the source URI. The activity starts from the launcher's context, not from a slot of this
     * holder.
     */
    public void openImageEditor(UseCaseView useCaseView, EditJobType type) {
        ImageMetadata imageMetadata = useCaseView.getImageMetadata();
        ToolPickerLauncher launcher = (ToolPickerLauncher) this.extra;

        // Prefer the large preview, falling back to the source image
        Uri imagePreviewUri = null;
        if (imageMetadata != null) {
            Uri preview = imageMetadata.getLargePreview();
            imagePreviewUri = preview != null ? preview : imageMetadata.getSourceUri();
        }
        String imagePreviewUriString = imagePreviewUri != null ? imagePreviewUri.toString() : null;

        Uri sourceUri = imageMetadata != null ? imageMetadata.getSourceUri() : null;
        String imageUri = sourceUri != null ? sourceUri.toString() : null;

        Long creationId = imageMetadata != null ? imageMetadata.getCreationId() : null;
        String identifier = imageMetadata != null ? imageMetadata.getIdentifier() : null;
        String family = imageMetadata != null ? imageMetadata.getFamily() : null;

        // The navigator is fetched only so the getClass call can null-check it; it is not passed
        // on.
        AppNavigator appNavigator = launcher.getListener();
        Context context = launcher.getContext();
        appNavigator.getClass();
        context.getClass();
        context.startActivity(ImageEditorActivity.IntentFactory.INSTANCE.newIntent(
                context,
                imagePreviewUriString,
                imageUri,
                creationId,
                identifier,
                family,
                type
        ));
    }

    /**
     * The link is null-checked first. Root must hold an AppNavigator, as the first collaborator
     * constructor sets it, while the context comes from the caller.
     */
    public void openLink(Context context, String link) {
        link.getClass();
        ((AppNavigator) this.root).openCustomTab(context, link);
    }

    /**
     * The text view goes to primary and the first plain view to secondary, not in parameter order.
     */
    public ContentViewBinding(ViewGroup group, View firstView, TextView textView, View secondView, View thirdView) {
        this.root = group;
        this.secondary = firstView;
        this.primary = textView;
        this.tertiary = secondView;
        this.extra = thirdView;
    }

    public ContentViewBinding(ConstraintLayout layout, Object first, Object second, View view, TextView textView) {
        this.root = layout;
        this.secondary = first;
        this.tertiary = second;
        this.extra = view;
        this.primary = textView;
    }

    public ContentViewBinding(Object root, Object primary, Object secondary, Object tertiary, Object extra) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    public ContentViewBinding(ViewGroup group, View firstView, View secondView, TextView textView, View thirdView) {
        this.root = group;
        this.secondary = firstView;
        this.tertiary = secondView;
        this.primary = textView;
        this.extra = thirdView;
    }

    /**
     * The slots differ from the other collaborator constructor: root holds the Context and primary
     * holds the AppNavigator. Context, navigator and eventsController are null-checked; launcher
     * and fragmentManager are not.
     */
    public ContentViewBinding(EventsController eventsController, ToolPickerLauncher launcher, AppNavigator navigator, Context context, FragmentManager fragmentManager) {
        context.getClass();
        navigator.getClass();
        eventsController.getClass();
        this.root = context;
        this.primary = navigator;
        this.secondary = eventsController;
        this.tertiary = fragmentManager;
        this.extra = launcher;
    }

    /**
     * The scroll view is not stored. The first text view goes to primary and the second to root,
     * so root holds a TextView here.
     */
    public ContentViewBinding(HorizontalScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.primary = textView;
        this.root = textView2;
        this.secondary = textView3;
        this.tertiary = textView4;
        this.extra = textView5;
    }

    /**
     * The inner layout is not stored, and the deploy section binding goes to extra.
     */
    public ContentViewBinding(ConstraintLayout rootLayout, ConstraintLayout innerLayout, RangeSlider rangeSlider, TextView textView, TextView textView2, DeploySectionBinding deploySectionBinding) {
        this.root = rootLayout;
        this.secondary = rangeSlider;
        this.primary = textView;
        this.tertiary = textView2;
        this.extra = deploySectionBinding;
    }

    /**
     * The title and subtitle views are dropped; only the number text view is kept, in primary.
     */
    public ContentViewBinding(LinearLayout rootView, ImageView imageView, TextView titleTv, ImageButton firstButton, TextView subtitleTv, TextView numberTv, ImageButton secondButton) {
        this.root = rootView;
        this.secondary = imageView;
        this.tertiary = firstButton;
        this.primary = numberTv;
        this.extra = secondButton;
    }
}
