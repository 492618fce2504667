package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * View binding of res/layout/edit_chat.xml, the video generator's chat screen (VideoGeneratorFragment).
 */
public final class EditChatBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout rootContainer;
    public final MaterialToolbar toolbar;
    public final UserCreditsBinding userCredits;
    public final RecyclerView historyRecyclerView;
    public final FrameLayout loadingContainer;
    public final LinearLayout vendorCapacityWarningContainer;
    public final TextView vendorCapacityWarningTv;
    public final View promptShadow;
    public final MaterialCardView chatBox;
    public final TopBorderGlowView chatBoxGlow;
    public final LinearLayout chatBoxContent;
    public final LinearLayout floatingFrameCardsContainer;
    public final MaterialCardView floatingStartFrameCard;
    public final ImageView floatingClearStartFrameIv;
    public final MaterialCardView floatingEndFrameCard;
    public final ImageView floatingClearEndFrameIv;
    public final LinearLayout shotsBarContainer;
    public final RecyclerView shotsRecyclerView;
    public final LinearLayout shotControlsContainer;
    public final View shotFrameSlot;
    public final Chip shotDurationChip;
    public final Chip shotCameraChip;
    public final TextView shotCharCounterTv;
    public final RecyclerView referencesRecyclerView;
    public final Chip promptModeChip;
    public final ReferenceEditText promptEt;
    public final ImageView clearButton;
    public final ImageView expandButtonIv;
    public final LinearLayout frameCardsContainer;
    public final MaterialCardView startFrameCard;
    public final ImageView clearStartFrameIv;
    public final MaterialCardView endFrameCard;
    public final ImageView clearEndFrameIv;
    public final LinearLayout resumeOptionsContainer;
    public final ImageView settingsBtn;
    public final TextView aiModelBtn;
    public final MaterialButton generateVideoBtn;
    public final ProgressBar generateVideoLoadingPb;

    private EditChatBinding(ConstraintLayout rootView, FrameLayout rootContainer, MaterialToolbar toolbar, UserCreditsBinding userCredits, RecyclerView historyRecyclerView, FrameLayout loadingContainer, LinearLayout vendorCapacityWarningContainer, TextView vendorCapacityWarningTv, View promptShadow, MaterialCardView chatBox, TopBorderGlowView chatBoxGlow, LinearLayout chatBoxContent, LinearLayout floatingFrameCardsContainer, MaterialCardView floatingStartFrameCard, ImageView floatingClearStartFrameIv, MaterialCardView floatingEndFrameCard, ImageView floatingClearEndFrameIv, LinearLayout shotsBarContainer, RecyclerView shotsRecyclerView, LinearLayout shotControlsContainer, View shotFrameSlot, Chip shotDurationChip, Chip shotCameraChip, TextView shotCharCounterTv, RecyclerView referencesRecyclerView, Chip promptModeChip, ReferenceEditText promptEt, ImageView clearButton, ImageView expandButtonIv, LinearLayout frameCardsContainer, MaterialCardView startFrameCard, ImageView clearStartFrameIv, MaterialCardView endFrameCard, ImageView clearEndFrameIv, LinearLayout resumeOptionsContainer, ImageView settingsBtn, TextView aiModelBtn, MaterialButton generateVideoBtn, ProgressBar generateVideoLoadingPb) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
        this.userCredits = userCredits;
        this.historyRecyclerView = historyRecyclerView;
        this.loadingContainer = loadingContainer;
        this.vendorCapacityWarningContainer = vendorCapacityWarningContainer;
        this.vendorCapacityWarningTv = vendorCapacityWarningTv;
        this.promptShadow = promptShadow;
        this.chatBox = chatBox;
        this.chatBoxGlow = chatBoxGlow;
        this.chatBoxContent = chatBoxContent;
        this.floatingFrameCardsContainer = floatingFrameCardsContainer;
        this.floatingStartFrameCard = floatingStartFrameCard;
        this.floatingClearStartFrameIv = floatingClearStartFrameIv;
        this.floatingEndFrameCard = floatingEndFrameCard;
        this.floatingClearEndFrameIv = floatingClearEndFrameIv;
        this.shotsBarContainer = shotsBarContainer;
        this.shotsRecyclerView = shotsRecyclerView;
        this.shotControlsContainer = shotControlsContainer;
        this.shotFrameSlot = shotFrameSlot;
        this.shotDurationChip = shotDurationChip;
        this.shotCameraChip = shotCameraChip;
        this.shotCharCounterTv = shotCharCounterTv;
        this.referencesRecyclerView = referencesRecyclerView;
        this.promptModeChip = promptModeChip;
        this.promptEt = promptEt;
        this.clearButton = clearButton;
        this.expandButtonIv = expandButtonIv;
        this.frameCardsContainer = frameCardsContainer;
        this.startFrameCard = startFrameCard;
        this.clearStartFrameIv = clearStartFrameIv;
        this.endFrameCard = endFrameCard;
        this.clearEndFrameIv = clearEndFrameIv;
        this.resumeOptionsContainer = resumeOptionsContainer;
        this.settingsBtn = settingsBtn;
        this.aiModelBtn = aiModelBtn;
        this.generateVideoBtn = generateVideoBtn;
        this.generateVideoLoadingPb = generateVideoLoadingPb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditChatBinding bind(View rootView) {
        int id = R.id.rootContainer;
        missingId: {
            id = R.id.rootContainer;
            FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.userCredits;
            View userCreditsView = ViewBindings.findChildViewById(rootView, id);
            if (userCreditsView == null) break missingId;
            UserCreditsBinding userCredits = UserCreditsBinding.bind(userCreditsView);
            id = R.id.historyRecyclerView;
            RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecyclerView == null) break missingId;
            id = R.id.loadingContainer;
            FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) break missingId;
            id = R.id.vendorCapacityWarningContainer;
            LinearLayout vendorCapacityWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (vendorCapacityWarningContainer == null) break missingId;
            id = R.id.vendorCapacityWarningTv;
            TextView vendorCapacityWarningTv = ViewBindings.findChildViewById(rootView, id);
            if (vendorCapacityWarningTv == null) break missingId;
            id = R.id.promptShadow;
            View promptShadow = ViewBindings.findChildViewById(rootView, id);
            if (promptShadow == null) break missingId;
            id = R.id.chatBox;
            MaterialCardView chatBox = ViewBindings.findChildViewById(rootView, id);
            if (chatBox == null) break missingId;
            id = R.id.chatBoxGlow;
            TopBorderGlowView chatBoxGlow = ViewBindings.findChildViewById(rootView, id);
            if (chatBoxGlow == null) break missingId;
            id = R.id.chatBoxContent;
            LinearLayout chatBoxContent = ViewBindings.findChildViewById(rootView, id);
            if (chatBoxContent == null) break missingId;
            id = R.id.floatingFrameCardsContainer;
            LinearLayout floatingFrameCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatingFrameCardsContainer == null) break missingId;
            id = R.id.floatingStartFrameCard;
            MaterialCardView floatingStartFrameCard = ViewBindings.findChildViewById(rootView, id);
            if (floatingStartFrameCard == null) break missingId;
            id = R.id.floatingClearStartFrameIv;
            ImageView floatingClearStartFrameIv = ViewBindings.findChildViewById(rootView, id);
            if (floatingClearStartFrameIv == null) break missingId;
            id = R.id.floatingEndFrameCard;
            MaterialCardView floatingEndFrameCard = ViewBindings.findChildViewById(rootView, id);
            if (floatingEndFrameCard == null) break missingId;
            id = R.id.floatingClearEndFrameIv;
            ImageView floatingClearEndFrameIv = ViewBindings.findChildViewById(rootView, id);
            if (floatingClearEndFrameIv == null) break missingId;
            id = R.id.shotsBarContainer;
            LinearLayout shotsBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (shotsBarContainer == null) break missingId;
            id = R.id.shotsRecyclerView;
            RecyclerView shotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shotsRecyclerView == null) break missingId;
            id = R.id.shotControlsContainer;
            LinearLayout shotControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (shotControlsContainer == null) break missingId;
            id = R.id.shotFrameSlot;
            View shotFrameSlot = ViewBindings.findChildViewById(rootView, id);
            if (shotFrameSlot == null) break missingId;
            id = R.id.shotDurationChip;
            Chip shotDurationChip = ViewBindings.findChildViewById(rootView, id);
            if (shotDurationChip == null) break missingId;
            id = R.id.shotCameraChip;
            Chip shotCameraChip = ViewBindings.findChildViewById(rootView, id);
            if (shotCameraChip == null) break missingId;
            id = R.id.shotCharCounterTv;
            TextView shotCharCounterTv = ViewBindings.findChildViewById(rootView, id);
            if (shotCharCounterTv == null) break missingId;
            id = R.id.referencesRecyclerView;
            RecyclerView referencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (referencesRecyclerView == null) break missingId;
            id = R.id.promptModeChip;
            Chip promptModeChip = ViewBindings.findChildViewById(rootView, id);
            if (promptModeChip == null) break missingId;
            id = R.id.promptEt;
            ReferenceEditText promptEt = ViewBindings.findChildViewById(rootView, id);
            if (promptEt == null) break missingId;
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) break missingId;
            id = R.id.expandButtonIv;
            ImageView expandButtonIv = ViewBindings.findChildViewById(rootView, id);
            if (expandButtonIv == null) break missingId;
            id = R.id.frameCardsContainer;
            LinearLayout frameCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameCardsContainer == null) break missingId;
            id = R.id.startFrameCard;
            MaterialCardView startFrameCard = ViewBindings.findChildViewById(rootView, id);
            if (startFrameCard == null) break missingId;
            id = R.id.clearStartFrameIv;
            ImageView clearStartFrameIv = ViewBindings.findChildViewById(rootView, id);
            if (clearStartFrameIv == null) break missingId;
            id = R.id.endFrameCard;
            MaterialCardView endFrameCard = ViewBindings.findChildViewById(rootView, id);
            if (endFrameCard == null) break missingId;
            id = R.id.clearEndFrameIv;
            ImageView clearEndFrameIv = ViewBindings.findChildViewById(rootView, id);
            if (clearEndFrameIv == null) break missingId;
            id = R.id.resumeOptionsContainer;
            LinearLayout resumeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (resumeOptionsContainer == null) break missingId;
            id = R.id.settingsBtn;
            ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) break missingId;
            id = R.id.aiModelBtn;
            TextView aiModelBtn = ViewBindings.findChildViewById(rootView, id);
            if (aiModelBtn == null) break missingId;
            id = R.id.generateVideoBtn;
            MaterialButton generateVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (generateVideoBtn == null) break missingId;
            id = R.id.generateVideoLoadingPb;
            ProgressBar generateVideoLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (generateVideoLoadingPb == null) break missingId;
            return new EditChatBinding((ConstraintLayout) rootView, rootContainer, toolbar, userCredits, historyRecyclerView, loadingContainer, vendorCapacityWarningContainer, vendorCapacityWarningTv, promptShadow, chatBox, chatBoxGlow, chatBoxContent, floatingFrameCardsContainer, floatingStartFrameCard, floatingClearStartFrameIv, floatingEndFrameCard, floatingClearEndFrameIv, shotsBarContainer, shotsRecyclerView, shotControlsContainer, shotFrameSlot, shotDurationChip, shotCameraChip, shotCharCounterTv, referencesRecyclerView, promptModeChip, promptEt, clearButton, expandButtonIv, frameCardsContainer, startFrameCard, clearStartFrameIv, endFrameCard, clearEndFrameIv, resumeOptionsContainer, settingsBtn, aiModelBtn, generateVideoBtn, generateVideoLoadingPb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
