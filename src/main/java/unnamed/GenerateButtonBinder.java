/*
 * Callback for the audio generator fragment. Its mode byte picks one of four reactions: open the
 * result sheet when creation ids arrive, restyle the generate button for the premium or regular
 * case, forward a chosen audio count, or rebuild the footer list of generator options. Each branch
 * reads the fragment's binding or view model and returns Unit. Modes 0 and 2 report back to the
 * view model through onEvent.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class GenerateButtonBinder implements g55 {
    /**
     * Chooses the branch in invoke: 0 opens results, 1 styles the button, 2 forwards the count,
     * and any other value rebuilds the footer.
     */
    public final byte $mode;
    public final SfxGeneratorFragment this$0;

    public GenerateButtonBinder(SfxGeneratorFragment sfxGeneratorFragment, byte b) {
        this.$mode = b;
        this.this$0 = sfxGeneratorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$mode) {
            case 0:
                List<String> list = (List<String>) obj;
                // A null list means nothing arrived, so no sheet opens and no event is sent.
                if (list != null) {
                    SfxGeneratorFragment sfxGeneratorFragment = this.this$0;
                    String str = ((SfxGeneratorViewModel.UiState) sfxGeneratorFragment.getViewModel().uiState.getValue()).prompt;
                    // The prompt comes from the current UI state, and a null prompt throws here
                    // before the sheet is built.
                    str.getClass();
                    AudioGeneratorResultFragment audioGeneratorResultFragment = new AudioGeneratorResultFragment();
                    hq8[] pair2Arr = new hq8[3];
                    // The ids are copied into a new ArrayList before they go into the arguments
                    // bundle, next to the prompt text and the fixed copy parameters.
                    pair2Arr[0] = new hq8("arg_creation_ids", new ArrayList(list));
                    pair2Arr[1] = new hq8("arg_text", str);
                    pair2Arr[2] = new hq8("arg_copy", SfxGeneratorFragment.SFX_PARAMS);
                    audioGeneratorResultFragment.setArguments(fyd.k(pair2Arr));
                    audioGeneratorResultFragment.show(sfxGeneratorFragment.getChildFragmentManager(), "AudioGeneratedModalFragment");
                    // Reports the navigation as handled only after the sheet has been shown.
                    sfxGeneratorFragment.getViewModel().onEvent(SfxGeneratorViewModel.UiEvent.NavigationHandled.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SfxGeneratorFragment sfxGeneratorFragment2 = this.this$0;
                // True hides the progress view and styles the action button as premium, with
                // clicks going to an ActionInvoker in mode 16. The label stays the generate
                // string.
                if (booleanValue) {
                    ViewBindings3 viewBindings3 = sfxGeneratorFragment2.binding2;
                    viewBindings3.getClass();
                    ((ProgressBar) viewBindings3.progressView).setVisibility(View.GONE);
                    ViewBindings3 viewBindings32 = sfxGeneratorFragment2.binding2;
                    viewBindings32.getClass();
                    ViewExtensionsKt.styleAsPremiumButton((MaterialButton) viewBindings32.actionButton, new ActionInvoker(sfxGeneratorFragment2, (byte) 16));
                    ViewBindings3 viewBindings33 = sfxGeneratorFragment2.binding2;
                    viewBindings33.getClass();
                    ((MaterialButton) viewBindings33.actionButton).setText(com.daltarel.freepik.R.string.generate);
                } else {
                    // False restores the regular look from the tints saved on the fragment and
                    // sets the AI stars icon and a click listener. The button is enabled only when
                    // the current state's generateEnabled is true.
                    ViewBindings3 viewBindings34 = sfxGeneratorFragment2.binding2;
                    viewBindings34.getClass();
                    MaterialButton materialButton = (MaterialButton) viewBindings34.actionButton;
                    materialButton.setBackgroundTintList(sfxGeneratorFragment2.generateButtonTint);
                    ColorStateList colorStateList = sfxGeneratorFragment2.generateButtonTextColors;
                    // Text colours are applied only if they were saved. Otherwise the button keeps
                    // its current text colour.
                    if (colorStateList != null) {
                        materialButton.setTextColor(colorStateList);
                    }
                    materialButton.setIcon(sfxGeneratorFragment2.requireContext().getDrawable(com.daltarel.freepik.R.drawable.ic_ai_stars));
                    materialButton.setIconTint(sfxGeneratorFragment2.generateButtonIconTint);
                    materialButton.setText(com.daltarel.freepik.R.string.generate);
                    materialButton.setOnClickListener(new SheetClickListener(sfxGeneratorFragment2, (byte) 3));
                    materialButton.setEnabled(((SfxGeneratorViewModel.UiState) sfxGeneratorFragment2.getViewModel().stateStore.state.getValue()).generateEnabled);
                }
                return Unit.INSTANCE;
            case 2:
                SfxGeneratorFragment sfxGeneratorFragment3 = this.this$0;
                // The boxed integer is unboxed and wrapped in a NumberOfAudiosChanged event.
                sfxGeneratorFragment3.getViewModel().onEvent(new SfxGeneratorViewModel.UiEvent.NumberOfAudiosChanged(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            default:
                List<GeneratorInfo> list2 = (List) obj;
                // A null list throws here, before the footer is cleared.
                list2.getClass();
                ViewBindings3 viewBindings35 = this.this$0.binding2;
                viewBindings35.getClass();
                ((LinearLayout) viewBindings35.footerContainer).removeAllViews();
                // Running index that only decides separator visibility. It turns negative only on
                // int overflow, which the check below rejects.
                int i3 = 0;
                for (GeneratorInfo generatorInfo : list2) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        bod.E();
                        throw null;
                    }
                    GeneratorInfo generatorInfo2 = generatorInfo;
                    LayoutInflater layoutInflater = LayoutInflater.from(this.this$0.requireContext());
                    ViewBindings3 viewBindings37 = this.this$0.binding2;
                    viewBindings37.getClass();
                    // Each row is inflated against the footer for layout parameters, without
                    // attaching. It is added at the end of the loop, so rows keep list order.
                    View inflate = layoutInflater.inflate(com.daltarel.freepik.R.layout.tti_resume_option_item_view, (LinearLayout) viewBindings37.footerContainer, false);
                    ((TextView) inflate.findViewById(com.daltarel.freepik.R.id.titleTv)).setText(generatorInfo2.title);
                    Integer icon = generatorInfo2.icon;
                    ImageView imageView = (ImageView) inflate.findViewById(com.daltarel.freepik.R.id.iconIv);
                    // An icon of null or 0 hides the image view instead of setting a resource.
                    if (icon != null && icon.intValue() != 0) {
                        imageView.setImageResource(icon.intValue());
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.getClass();
                        imageView.setVisibility(View.GONE);
                    }
                    // The first item has no separator above it.
                    ImageView imageView2 = (ImageView) inflate.findViewById(com.daltarel.freepik.R.id.separatorIv);
                    imageView2.getClass();
                    // With three options, index 0 hides its separator and indexes 1 and 2 show
                    // one. Both branches advance the index.
                    if (i3 == 0) {
                        imageView2.setVisibility(View.GONE);
                        i3 = i4;
                    } else {
                        imageView2.setVisibility(View.VISIBLE);
                        i3 = i4;
                    }
                    ViewBindings3 viewBindings36 = this.this$0.binding2;
                    viewBindings36.getClass();
                    ((LinearLayout) viewBindings36.footerContainer).addView(inflate);
                }
                return Unit.INSTANCE;
        }
    }
}
