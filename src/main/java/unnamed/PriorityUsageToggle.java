/*
 * Handles a Boolean toggle for the video options fragment, with the byte id choosing the reaction.
 * Id 0 shows a loading text when switched on; any other id opens the priority-usage help page when
 * switched on, or turns unlimited mode off and reports the new state when switched off. Both
 * branches return VoidResult.INSTANCE.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

public final class PriorityUsageToggle implements OneArgFunction {
    public final byte $id$;
    public final VideoGenerationOptionsFragment fragment;

    public PriorityUsageToggle(VideoGenerationOptionsFragment videoGenerationOptionsFragment, byte b) {
        this.$id$ = b;
        this.fragment = videoGenerationOptionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$id$;
        VideoGenerationOptionsFragment videoGenerationOptionsFragment = this.fragment;
        // The argument must be a non-null Boolean; null or another type throws.
        boolean enabled = ((Boolean) obj).booleanValue();
        switch (b) {
            case 0:
                // A false value leaves the status text as it is.
                if (enabled) {
                    PlansBinding plansBinding = videoGenerationOptionsFragment.binding;
                    plansBinding.getClass();
                    ((TextView) plansBinding.statusText).setText(videoGenerationOptionsFragment.getString(com.daltarel.freepik.R.string.loading));
                }
                return VoidResult.INSTANCE;
            default:
                if (enabled) {
                    Context context = videoGenerationOptionsFragment.getContext();
                    // Without a context, as when the fragment is not attached, switching on does
                    // nothing.
                    if (context != null) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.app.example/ai/docs/priority-usage")).addCategory("android.intent.category.BROWSABLE");
                            context.startActivity(intent);
                            intent.getClass();
                        } catch (ActivityNotFoundException unused) {
                            TextUtilsKtKt.logInfo("ERROR, can't open url: https://www.app.example/ai/docs/priority-usage");
                        }
                    }
                } else {
                    videoGenerationOptionsFragment.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.OnUnlimitedToggled(false));
                    // State is read only after handleEvent returns, and the callback is optional.
                    kotlin.jvm.functions.Function1<CreationDetails, kotlin.Unit> stateCallback3 = videoGenerationOptionsFragment.getOnModelChanged();
                    if (stateCallback3 != null) {
                        stateCallback3.invoke(videoGenerationOptionsFragment.getViewModel().state);
                    }
                }
                return VoidResult.INSTANCE;
        }
    }
}
