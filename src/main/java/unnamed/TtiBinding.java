/*
 * Holds references to the views of an inflated layout so callers can reach them without lookups.
 * Two constructors fill the same twenty final fields from different sets of view types, so a
 * field's runtime type depends on which constructor built the object. For that reason the fields
 * are declared with common supertypes such as View, ViewGroup, FrameLayout or Object, which accept
 * the views from either constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class TtiBinding implements LayoutBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout actionsLayout;
    public final View primaryButton;
    public final View dividerView;
    public final View secondaryButton;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final ImageView thumbnailImage;
    /**
     * Declared as Object because one constructor stores an ItemScrollBarBinding here and the other
     * stores a TextView.
     */
    public final Object captionText;
    public final View contentLayout;
    public final MaterialCardView cardView;
    public final ImageView badgeImage;
    public final ViewGroup containerView;
    public final View glowView;
    public final View iconView;
    public final View contentView;
    public final FrameLayout feedbackView;
    /**
     * Declared as Object because it holds either a DownloadContainerBinding or a ViewPager2,
     * depending on the constructor.
     */
    public final Object downloadContainer;

    /**
     * The parameter order differs from the field order, and each value goes to the field of the
     * same name; for example, the RecyclerView lands in containerView and the PlayerView in
     * contentView. Several parameters share a type, such as the six ImageViews, so passing them in
     * the wrong order still compiles and silently mixes up the fields.
     */
    public TtiBinding(ConstraintLayout rootLayout, RecyclerView containerView, ItemScrollBarBinding captionText,
                      TopBorderGlowView glowView, MaterialCardView cardView, LinearLayout actionsLayout, ImageView iconImage,
                      ImageView thumbnailImage, View dividerView, ImageView badgeImage, PlayerView contentView,
                      ImageView contentLayout, LinearLayout footerLayout, CircularProgressIndicator primaryButton,
                      TextView titleText, TextView subtitleText, MaterialToolbar secondaryButton, ImageView iconView,
                      MaterialCardView feedbackView, DownloadContainerBinding downloadContainer) {
        this.rootLayout = rootLayout;
        this.containerView = containerView;
        this.captionText = captionText;
        this.glowView = glowView;
        this.cardView = cardView;
        this.actionsLayout = actionsLayout;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.dividerView = dividerView;
        this.badgeImage = badgeImage;
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.feedbackView = feedbackView;
        this.downloadContainer = downloadContainer;
    }

    /**
     * Here the parameter order matches the field declarations. primaryButton and secondaryButton
     * receive MaterialButtons in this overload, whereas the other constructor stores a
     * CircularProgressIndicator and a MaterialToolbar in them.
     */
    public TtiBinding(ConstraintLayout rootLayout, TextView titleText, LinearLayout actionsLayout,
                      MaterialButton primaryButton, View dividerView, MaterialButton secondaryButton, ImageView iconImage,
                      TextView subtitleText, LinearLayout footerLayout, ImageView thumbnailImage, TextView captionText,
                      LinearLayout contentLayout, MaterialCardView cardView, ImageView badgeImage,
                      ConstraintLayout containerView, TextView glowView, FrameLayout iconView, TextView contentView,
                      TabLayout feedbackView, ViewPager2 downloadContainer) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionsLayout = actionsLayout;
        this.primaryButton = primaryButton;
        this.dividerView = dividerView;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.thumbnailImage = thumbnailImage;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.containerView = containerView;
        this.glowView = glowView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.feedbackView = feedbackView;
        this.downloadContainer = downloadContainer;
    }
}
