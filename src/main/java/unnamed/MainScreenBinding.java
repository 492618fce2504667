/*
 * Holds one final reference for each view of a screen layout, plus two nested bindings, so code
 * can reach views through fields rather than by repeated lookups. The constructor takes every
 * reference by position and stores each one unchanged; nothing in the class reads or replaces them
 * afterward. Callers must pass arguments in the declared order, since many neighbouring parameters
 * share a type, and a swap would still compile but wire the wrong view to a field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.components.MotionTransferGlowView;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainScreenBinding implements ViewBinding2 {
    /**
     * The outermost layout, which holds the other views of the screen.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final MaterialCardView titleCard;
    public final ConstraintLayout contentLayout;
    /**
     * A custom glow view, separate from the two motion-transfer glows below.
     */
    public final TopBorderGlowView topBorderGlow;
    /**
     * The ordinal icon, card, text and label names carry no role; which view each one holds
     * depends only on the argument passed in that position.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final MaterialCardView fifthCard;
    public final ImageView fifthIcon;
    public final TextView fifthText;
    public final ImageView sixthIcon;
    public final ImageView seventhIcon;
    public final ImageView eighthIcon;
    public final ImageView ninthIcon;
    public final MaterialCardView sixthCard;
    public final ImageView tenthIcon;
    public final TextView sixthText;
    public final LinearLayout sixthRow;
    public final ImageView eleventhIcon;
    public final ImageView twelfthIcon;
    public final ImageView thirteenthIcon;
    public final MaterialCardView seventhCard;
    /**
     * motionGlow and overlayGlow share this type, so only the argument position keeps them apart.
     */
    public final MotionTransferGlowView motionGlow;
    public final ImageView fourteenthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final MaterialCardView eighthCard;
    public final ImageView fifteenthIcon;
    public final TextView fourthLabel;
    public final LinearLayout eighthRow;
    /**
     * The only MaterialButton in the binding.
     */
    public final MaterialButton actionButton;
    public final ProgressBar loadingBar;
    /**
     * Like chipList and overlayList, this RecyclerView shows nothing until an adapter and layout
     * manager are attached to it.
     */
    public final RecyclerView messageList;
    public final ImageView attachIcon;
    public final ImageView sendIcon;
    public final ImageView micIcon;
    public final ConstraintLayout inputLayout;
    /**
     * A custom text input type, unlike the plain TextViews used for the labels.
     */
    public final ReferenceEditText referenceInput;
    public final TextView inputHint;
    /**
     * Declared as a plain View, so any view type in the layout can fill this position.
     */
    public final View divider;
    public final LinearLayout chipRow;
    public final RecyclerView chipList;
    public final LinearLayout footerRow;
    public final ConstraintLayout footerLayout;
    public final ShapeableImageView avatarImage;
    /**
     * A nested binding object, not a View; its own fields reach the views it covers.
     */
    public final PreviewBinding previewView;
    public final TextView headerLabel;
    public final TextView subtitleLabel;
    public final LinearLayout bottomRow;
    public final TextView bottomLabel;
    public final ImageView bottomIcon;
    public final FrameLayout overlayFrame;
    public final ImageView overlayIcon;
    public final LinearLayout overlayRow;
    public final RecyclerView overlayList;
    public final MaterialCardView overlayCard;
    public final MotionTransferGlowView overlayGlow;
    public final ImageView overlayMediaIcon;
    public final TextView overlayTitle;
    public final TextView overlaySubtitle;
    public final TextView overlayCaption;
    public final MaterialCardView footerCard;
    public final ImageView footerIcon;
    public final TextView footerLabel;
    public final MaterialToolbar toolbar;
    /**
     * Also a nested binding, reached through its own fields rather than as a view.
     */
    public final PromptBinding promptBinding;
    public final LinearLayout extraRow;
    public final TextView extraLabel;
    /**
     * A custom bar view, the only field of its type.
     */
    public final VoicePromptBarView voicePromptBar;
    public final ShapeableImageView profileImage;
    /**
     * Stores each argument in the field of the same name, with no checks and no copying.
     */
    public MainScreenBinding(ConstraintLayout rootLayout, TextView titleText, MaterialCardView titleCard, ConstraintLayout contentLayout, TopBorderGlowView topBorderGlow, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, MaterialCardView fifthCard, ImageView fifthIcon, TextView fifthText, ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon, ImageView ninthIcon, MaterialCardView sixthCard, ImageView tenthIcon, TextView sixthText, LinearLayout sixthRow, ImageView eleventhIcon, ImageView twelfthIcon, ImageView thirteenthIcon, MaterialCardView seventhCard, MotionTransferGlowView motionGlow, ImageView fourteenthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel, MaterialCardView eighthCard, ImageView fifteenthIcon, TextView fourthLabel, LinearLayout eighthRow, MaterialButton actionButton, ProgressBar loadingBar, RecyclerView messageList, ImageView attachIcon, ImageView sendIcon, ImageView micIcon, ConstraintLayout inputLayout, ReferenceEditText referenceInput, TextView inputHint, View divider, LinearLayout chipRow, RecyclerView chipList, LinearLayout footerRow, ConstraintLayout footerLayout, ShapeableImageView avatarImage, PreviewBinding previewView, TextView headerLabel, TextView subtitleLabel, LinearLayout bottomRow, TextView bottomLabel, ImageView bottomIcon, FrameLayout overlayFrame, ImageView overlayIcon, LinearLayout overlayRow, RecyclerView overlayList, MaterialCardView overlayCard, MotionTransferGlowView overlayGlow, ImageView overlayMediaIcon, TextView overlayTitle, TextView overlaySubtitle, TextView overlayCaption, MaterialCardView footerCard, ImageView footerIcon, TextView footerLabel, MaterialToolbar toolbar, PromptBinding promptBinding, LinearLayout extraRow, TextView extraLabel, VoicePromptBarView voicePromptBar, ShapeableImageView profileImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.titleCard = titleCard;
        this.contentLayout = contentLayout;
        this.topBorderGlow = topBorderGlow;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthCard = fifthCard;
        this.fifthIcon = fifthIcon;
        this.fifthText = fifthText;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.sixthCard = sixthCard;
        this.tenthIcon = tenthIcon;
        this.sixthText = sixthText;
        this.sixthRow = sixthRow;
        this.eleventhIcon = eleventhIcon;
        this.twelfthIcon = twelfthIcon;
        this.thirteenthIcon = thirteenthIcon;
        this.seventhCard = seventhCard;
        this.motionGlow = motionGlow;
        this.fourteenthIcon = fourteenthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.eighthCard = eighthCard;
        this.fifteenthIcon = fifteenthIcon;
        this.fourthLabel = fourthLabel;
        this.eighthRow = eighthRow;
        this.actionButton = actionButton;
        this.loadingBar = loadingBar;
        this.messageList = messageList;
        this.attachIcon = attachIcon;
        this.sendIcon = sendIcon;
        this.micIcon = micIcon;
        this.inputLayout = inputLayout;
        this.referenceInput = referenceInput;
        this.inputHint = inputHint;
        this.divider = divider;
        this.chipRow = chipRow;
        this.chipList = chipList;
        this.footerRow = footerRow;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.previewView = previewView;
        this.headerLabel = headerLabel;
        this.subtitleLabel = subtitleLabel;
        this.bottomRow = bottomRow;
        this.bottomLabel = bottomLabel;
        this.bottomIcon = bottomIcon;
        this.overlayFrame = overlayFrame;
        this.overlayIcon = overlayIcon;
        this.overlayRow = overlayRow;
        this.overlayList = overlayList;
        this.overlayCard = overlayCard;
        this.overlayGlow = overlayGlow;
        this.overlayMediaIcon = overlayMediaIcon;
        this.overlayTitle = overlayTitle;
        this.overlaySubtitle = overlaySubtitle;
        this.overlayCaption = overlayCaption;
        this.footerCard = footerCard;
        this.footerIcon = footerIcon;
        this.footerLabel = footerLabel;
        this.toolbar = toolbar;
        this.promptBinding = promptBinding;
        this.extraRow = extraRow;
        this.extraLabel = extraLabel;
        this.voicePromptBar = voicePromptBar;
        this.profileImage = profileImage;
    }
}
