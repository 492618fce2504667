package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/voice_generator.xml, the voice-over screen of VoiceGeneratorFragment. */
public final class VoiceGeneratorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView creditsTv;

    @NonNull
    public final View chatBoxGlow;

    @NonNull
    public final FrameLayout chatBox;

    @NonNull
    public final View promptShadow;

    @NonNull
    public final LinearLayout floatingSpeakerCardsContainer;

    @NonNull
    public final SpeakerCardBinding floatingSpeaker1Card;

    @NonNull
    public final SpeakerCardBinding floatingSpeaker2Card;

    @NonNull
    public final LinearLayout speakerCardsContainer;

    @NonNull
    public final SpeakerCardBinding speaker1Card;

    @NonNull
    public final SpeakerCardBinding speaker2Card;

    @NonNull
    public final EditText scriptEt;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView expandButtonIv;

    @NonNull
    public final TextView charCounterTv;

    @NonNull
    public final EditText voiceInstructionsEt;

    @NonNull
    public final MaterialButton emotionTokenBtn;

    @NonNull
    public final MaterialButton pauseTokenBtn;

    @NonNull
    public final MaterialButton sfxTokenBtn;

    @NonNull
    public final MaterialButton aiModelBtn;

    @NonNull
    public final ImageView settingButton;

    @NonNull
    public final LinearLayout resumeOptionsContainer;

    @NonNull
    public final MaterialButton btnGenerate;

    /** Upgrade banner over the generate button; hidden for paid creators (GenerationUiObserver). */
    @NonNull
    public final TextView premiumBanner;

    private VoiceGeneratorBinding(@NonNull ConstraintLayout root, @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progress, @NonNull TextView creditsTv, @NonNull View chatBoxGlow, @NonNull FrameLayout chatBox, @NonNull View promptShadow, @NonNull LinearLayout floatingSpeakerCardsContainer, @NonNull SpeakerCardBinding floatingSpeaker1Card, @NonNull SpeakerCardBinding floatingSpeaker2Card, @NonNull LinearLayout speakerCardsContainer, @NonNull SpeakerCardBinding speaker1Card, @NonNull SpeakerCardBinding speaker2Card, @NonNull EditText scriptEt, @NonNull ImageView clearButton, @NonNull ImageView expandButtonIv, @NonNull TextView charCounterTv, @NonNull EditText voiceInstructionsEt, @NonNull MaterialButton emotionTokenBtn, @NonNull MaterialButton pauseTokenBtn, @NonNull MaterialButton sfxTokenBtn, @NonNull MaterialButton aiModelBtn, @NonNull ImageView settingButton, @NonNull LinearLayout resumeOptionsContainer, @NonNull MaterialButton btnGenerate, @NonNull TextView premiumBanner) {
        this.root = root;
        this.toolbar = toolbar;
        this.progress = progress;
        this.creditsTv = creditsTv;
        this.chatBoxGlow = chatBoxGlow;
        this.chatBox = chatBox;
        this.promptShadow = promptShadow;
        this.floatingSpeakerCardsContainer = floatingSpeakerCardsContainer;
        this.floatingSpeaker1Card = floatingSpeaker1Card;
        this.floatingSpeaker2Card = floatingSpeaker2Card;
        this.speakerCardsContainer = speakerCardsContainer;
        this.speaker1Card = speaker1Card;
        this.speaker2Card = speaker2Card;
        this.scriptEt = scriptEt;
        this.clearButton = clearButton;
        this.expandButtonIv = expandButtonIv;
        this.charCounterTv = charCounterTv;
        this.voiceInstructionsEt = voiceInstructionsEt;
        this.emotionTokenBtn = emotionTokenBtn;
        this.pauseTokenBtn = pauseTokenBtn;
        this.sfxTokenBtn = sfxTokenBtn;
        this.aiModelBtn = aiModelBtn;
        this.settingButton = settingButton;
        this.resumeOptionsContainer = resumeOptionsContainer;
        this.btnGenerate = btnGenerate;
        this.premiumBanner = premiumBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_generator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceGeneratorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.creditsTv;
            TextView creditsTv = ViewBindings.findChildViewById(rootView, id);
            if (creditsTv == null) {
                break missingId;
            }
            id = R.id.chatBoxGlow;
            View chatBoxGlow = ViewBindings.findChildViewById(rootView, id);
            if (chatBoxGlow == null) {
                break missingId;
            }
            id = R.id.chatBox;
            FrameLayout chatBox = ViewBindings.findChildViewById(rootView, id);
            if (chatBox == null) {
                break missingId;
            }
            id = R.id.promptShadow;
            View promptShadow = ViewBindings.findChildViewById(rootView, id);
            if (promptShadow == null) {
                break missingId;
            }
            id = R.id.floatingSpeakerCardsContainer;
            LinearLayout floatingSpeakerCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatingSpeakerCardsContainer == null) {
                break missingId;
            }
            id = R.id.floatingSpeaker1Card;
            View floatingSpeaker1CardView = ViewBindings.findChildViewById(rootView, id);
            if (floatingSpeaker1CardView == null) {
                break missingId;
            }
            SpeakerCardBinding floatingSpeaker1Card = SpeakerCardBinding.bind(floatingSpeaker1CardView);
            id = R.id.floatingSpeaker2Card;
            View floatingSpeaker2CardView = ViewBindings.findChildViewById(rootView, id);
            if (floatingSpeaker2CardView == null) {
                break missingId;
            }
            SpeakerCardBinding floatingSpeaker2Card = SpeakerCardBinding.bind(floatingSpeaker2CardView);
            id = R.id.speakerCardsContainer;
            LinearLayout speakerCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (speakerCardsContainer == null) {
                break missingId;
            }
            id = R.id.speaker1Card;
            View speaker1CardView = ViewBindings.findChildViewById(rootView, id);
            if (speaker1CardView == null) {
                break missingId;
            }
            SpeakerCardBinding speaker1Card = SpeakerCardBinding.bind(speaker1CardView);
            id = R.id.speaker2Card;
            View speaker2CardView = ViewBindings.findChildViewById(rootView, id);
            if (speaker2CardView == null) {
                break missingId;
            }
            SpeakerCardBinding speaker2Card = SpeakerCardBinding.bind(speaker2CardView);
            id = R.id.scriptEt;
            EditText scriptEt = ViewBindings.findChildViewById(rootView, id);
            if (scriptEt == null) {
                break missingId;
            }
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.expandButtonIv;
            ImageView expandButtonIv = ViewBindings.findChildViewById(rootView, id);
            if (expandButtonIv == null) {
                break missingId;
            }
            id = R.id.charCounterTv;
            TextView charCounterTv = ViewBindings.findChildViewById(rootView, id);
            if (charCounterTv == null) {
                break missingId;
            }
            id = R.id.voiceInstructionsEt;
            EditText voiceInstructionsEt = ViewBindings.findChildViewById(rootView, id);
            if (voiceInstructionsEt == null) {
                break missingId;
            }
            id = R.id.emotionTokenBtn;
            MaterialButton emotionTokenBtn = ViewBindings.findChildViewById(rootView, id);
            if (emotionTokenBtn == null) {
                break missingId;
            }
            id = R.id.pauseTokenBtn;
            MaterialButton pauseTokenBtn = ViewBindings.findChildViewById(rootView, id);
            if (pauseTokenBtn == null) {
                break missingId;
            }
            id = R.id.sfxTokenBtn;
            MaterialButton sfxTokenBtn = ViewBindings.findChildViewById(rootView, id);
            if (sfxTokenBtn == null) {
                break missingId;
            }
            id = R.id.aiModelBtn;
            MaterialButton aiModelBtn = ViewBindings.findChildViewById(rootView, id);
            if (aiModelBtn == null) {
                break missingId;
            }
            id = R.id.settingButton;
            ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }
            id = R.id.resumeOptionsContainer;
            LinearLayout resumeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (resumeOptionsContainer == null) {
                break missingId;
            }
            id = R.id.btnGenerate;
            MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }
            id = R.id.premiumBanner;
            TextView premiumBanner = ViewBindings.findChildViewById(rootView, id);
            if (premiumBanner == null) {
                break missingId;
            }
            return new VoiceGeneratorBinding((ConstraintLayout) rootView, toolbar, progress, creditsTv, chatBoxGlow, chatBox, promptShadow, floatingSpeakerCardsContainer, floatingSpeaker1Card, floatingSpeaker2Card, speakerCardsContainer, speaker1Card, speaker2Card, scriptEt, clearButton, expandButtonIv, charCounterTv, voiceInstructionsEt, emotionTokenBtn, pauseTokenBtn, sfxTokenBtn, aiModelBtn, settingButton, resumeOptionsContainer, btnGenerate, premiumBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
