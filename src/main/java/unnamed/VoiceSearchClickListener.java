/*
 * Dispatches several chat-screen buttons through one click listener chosen by a mode byte. Modes 0
 * to 3 call the primary action, the dismiss handler twice over, or voice input, and every other
 * value calls the secondary action. Voice input sends a speech-recognition intent through the
 * fragment's result launcher. Any failure to launch it shows a short toast instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.daltarel.freepik.R;

import java.util.Locale;

public final class VoiceSearchClickListener implements View.OnClickListener {
    public final byte mode;
    public final AgentChatFragment fragment;

    public VoiceSearchClickListener(AgentChatFragment agentChatFragment, byte mode) {
        this.mode = mode;
        this.fragment = agentChatFragment;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        AgentChatFragment fragment = this.fragment;
        // Modes 1 and 2 both end in onDismissClick. Any unlisted mode reaches
        // onSecondaryActionClick.
        switch (mode) {
            case 0:
                fragment.onPrimaryActionClick();
                return;
            case 1:
                fragment.onDismissClick();
                return;
            case 2:
                fragment.onDismissClick();
                return;
            case 3:
                // The request asks for free-form recognition in the device's default locale and
                // uses a localized prompt string.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", fragment.getString(R.string.generate_content_from_this_prompt));
                // A missing launcher raises its error inside this try block. It therefore ends in
                // the same toast as a device without speech recognition, as long as what is thrown
                // is an Exception.
                try {
                    ResultLauncher<Intent> voiceSearchLauncher = fragment.voiceSearchLauncher;
                    if (voiceSearchLauncher == null) {
                        ObjectUtilsKt.throwUninitialized("voiceSearchLauncher");
                        throw null;
                    }
                    voiceSearchLauncher.launch(intent);
                } catch (Exception e) {
                    // The toast uses the fragment's current context, so it relies on the fragment
                    // still being attached when the click happens.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.voice_search_not_supported), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                fragment.onSecondaryActionClick();
                return;
        }
    }
}
