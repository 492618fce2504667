package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of res/layout/image_generator_fragment.xml. ImageGeneratorFragment looks its views
 * up itself and builds this with the constructor; bind() does the same lookups.
 */
public final class ImageGeneratorFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView aiModelBtn;
    public final ShimmerFrameLayout aiModelShimmer;
    public final MaterialButton btnGenerate;
    public final MaterialCardView chatBox;
    public final TopBorderGlowView chatBoxGlow;
    public final ImageView clearButton;
    public final ImageView expandButtonIv;
    public final ProgressBar generateProgress;
    public final InspirationViewBinding inspirationView;
    public final TextView promptCharCounterTv;
    public final ReferenceEditText promptEt;
    public final View promptShadow;
    public final RecyclerView referencesRecyclerView;
    public final ResultsViewBinding resultsView;
    public final LinearLayout resumeOptionsContainer;
    public final ShapeableImageView settingButton;
    public final MaterialToolbar toolbar;
    public final MaterialButton useImageBtn;
    public final UserCreditsBinding userCredits;
    public final VoicePromptBarView voicePromptBar;
    public final ShapeableImageView voicePromptBtn;

    public ImageGeneratorFragmentBinding(ConstraintLayout root, TextView aiModelBtn, ShimmerFrameLayout aiModelShimmer,
            MaterialButton btnGenerate, MaterialCardView chatBox, TopBorderGlowView chatBoxGlow, ImageView clearButton,
            ImageView expandButtonIv, ProgressBar generateProgress, InspirationViewBinding inspirationView,
            TextView promptCharCounterTv, ReferenceEditText promptEt, View promptShadow, RecyclerView referencesRecyclerView,
            ResultsViewBinding resultsView, LinearLayout resumeOptionsContainer, ShapeableImageView settingButton,
            MaterialToolbar toolbar, MaterialButton useImageBtn, UserCreditsBinding userCredits,
            VoicePromptBarView voicePromptBar, ShapeableImageView voicePromptBtn) {
        this.root = root;
        this.aiModelBtn = aiModelBtn;
        this.aiModelShimmer = aiModelShimmer;
        this.btnGenerate = btnGenerate;
        this.chatBox = chatBox;
        this.chatBoxGlow = chatBoxGlow;
        this.clearButton = clearButton;
        this.expandButtonIv = expandButtonIv;
        this.generateProgress = generateProgress;
        this.inspirationView = inspirationView;
        this.promptCharCounterTv = promptCharCounterTv;
        this.promptEt = promptEt;
        this.promptShadow = promptShadow;
        this.referencesRecyclerView = referencesRecyclerView;
        this.resultsView = resultsView;
        this.resumeOptionsContainer = resumeOptionsContainer;
        this.settingButton = settingButton;
        this.toolbar = toolbar;
        this.useImageBtn = useImageBtn;
        this.userCredits = userCredits;
        this.voicePromptBar = voicePromptBar;
        this.voicePromptBtn = voicePromptBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageGeneratorFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageGeneratorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_generator_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ImageGeneratorFragmentBinding bind(View rootView) {
        return new ImageGeneratorFragmentBinding((ConstraintLayout) rootView,
                find(rootView, R.id.aiModelBtn), find(rootView, R.id.aiModelShimmer), find(rootView, R.id.btn_generate),
                find(rootView, R.id.chatBox), find(rootView, R.id.chatBoxGlow), find(rootView, R.id.clearButton),
                find(rootView, R.id.expandButtonIv), find(rootView, R.id.generateProgress),
                InspirationViewBinding.bind(find(rootView, R.id.inspirationView)), find(rootView, R.id.promptCharCounterTv),
                find(rootView, R.id.promptEt), find(rootView, R.id.promptShadow), find(rootView, R.id.references_recycler_view),
                ResultsViewBinding.bind(find(rootView, R.id.resultsView)), find(rootView, R.id.resumeOptionsContainer),
                find(rootView, R.id.settingButton), find(rootView, R.id.toolbar), find(rootView, R.id.useImageBtn),
                UserCreditsBinding.bind(find(rootView, R.id.userCredits)), find(rootView, R.id.voicePromptBar),
                find(rootView, R.id.voicePromptBtn));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
