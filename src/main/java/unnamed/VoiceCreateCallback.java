/*
 * Routes CreateVoiceActivity callbacks through one one-argument function chosen by kind, each
 * branch reading or updating the activity's binding, view model or fields. Kind 0 switches between
 * the primary and secondary layouts, animating after the first value. Kind 1 enables the submit
 * button unless the UI state is locked. Kind 2 maps a status to the loading overlay, a finishing
 * result or an error toast. Kind 3 fills the accent field. Any other kind launches a URI import on
 * the activity's lifecycle scope.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

public final class VoiceCreateCallback implements OneArgFunction {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 takes the URI import branch.
     */
    public final byte kind;
    public final CreateVoiceActivity activity;

    public VoiceCreateCallback(CreateVoiceActivity createVoiceActivity, byte kind) {
        this.kind = kind;
        this.activity = createVoiceActivity;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                boolean showPrimary = bool.booleanValue();
                CreateVoiceActivity createVoiceActivity = this.activity;
                Boolean bool2 = createVoiceActivity.primaryVisible;
                // A repeated equal value does nothing. primaryVisible is updated before any
                // animation starts, so a value arriving mid-animation is compared against the
                // latest target, not the layout on screen.
                if (!Equality.areEqual(bool2, bool)) {
                    createVoiceActivity.primaryVisible = bool;
                    if (bool2 == null) {
                        // First state: apply directly without animating
                        AnimatorSet animatorSet = createVoiceActivity.toggleAnimator;
                        // Any animator left from an earlier toggle is cancelled and dropped so it
                        // cannot overwrite the values set directly below.
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                        createVoiceActivity.toggleAnimator = null;
                        DetailScreenBinding detailScreenBinding = createVoiceActivity.binding;
                        detailScreenBinding.getClass();
                        LinearLayout linearLayout = (LinearLayout) detailScreenBinding.primaryLayout;
                        linearLayout.setScaleX(1.0f);
                        linearLayout.setScaleY(1.0f);
                        linearLayout.setAlpha(1.0f);
                        // Exactly one layout ends visible, both at full scale and alpha: primary
                        // when the value is true, secondary when it is false.
                        linearLayout.setVisibility(showPrimary ? View.VISIBLE : View.GONE);
                        DetailScreenBinding detailScreenBinding2 = createVoiceActivity.binding;
                        detailScreenBinding2.getClass();
                        LinearLayout linearLayout2 = detailScreenBinding2.secondaryLayout;
                        linearLayout2.setScaleX(1.0f);
                        linearLayout2.setScaleY(1.0f);
                        linearLayout2.setAlpha(1.0f);
                        linearLayout2.setVisibility(showPrimary ^ true ? View.VISIBLE : View.GONE);
                    } else {
                        // Shrink out the current layout, then pop in the other one
                        DetailScreenBinding detailScreenBinding3 = createVoiceActivity.binding;
                        detailScreenBinding3.getClass();
                        // The outgoing layout is the one being hidden and the incoming layout is
                        // the other. For example, a change to true shrinks secondary and pops in
                        // primary.
                        LinearLayout linearLayout3 = showPrimary ? detailScreenBinding3.secondaryLayout : (LinearLayout) detailScreenBinding3.primaryLayout;
                        DetailScreenBinding detailScreenBinding4 = createVoiceActivity.binding;
                        detailScreenBinding4.getClass();
                        LinearLayout linearLayout4 = showPrimary ? (LinearLayout) detailScreenBinding4.primaryLayout : detailScreenBinding4.secondaryLayout;
                        AnimatorSet animatorSet2 = createVoiceActivity.toggleAnimator;
                        // Cancelling the running toggle first keeps two animator sets from driving
                        // the same views.
                        if (animatorSet2 != null) {
                            animatorSet2.cancel();
                        }
                        // The outgoing layout is reset to full size and made visible so the shrink
                        // always starts from 1.0, even if a cancelled animation left it partway.
                        linearLayout3.setScaleX(1.0f);
                        linearLayout3.setScaleY(1.0f);
                        linearLayout3.setAlpha(1.0f);
                        linearLayout3.setVisibility(View.VISIBLE);
                        AnimatorSet animatorSet3 = new AnimatorSet();
                        // Shrink-out: scale X, scale Y and alpha go from 1 to 0 together over 180
                        // ms with EasingInterpolator.
                        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(linearLayout3, View.SCALE_X, 1.0f, 0.0f);
                        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(linearLayout3, View.SCALE_Y, 1.0f, 0.0f);
                        ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(linearLayout3, View.ALPHA, 1.0f, 0.0f);
                        animatorSet3.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2, objectAnimatorOfFloat3);
                        animatorSet3.setDuration(180L);
                        animatorSet3.setInterpolator(new EasingInterpolator());
                        // The incoming layout starts at zero scale and alpha and stays GONE here;
                        // the listener added to the pop-in set receives both layouts.
                        linearLayout4.setScaleX(0.0f);
                        linearLayout4.setScaleY(0.0f);
                        linearLayout4.setAlpha(0.0f);
                        linearLayout4.setVisibility(View.GONE);
                        AnimatorSet animatorSet4 = new AnimatorSet();
                        // Pop-in: the same three properties go from 0 to 1 over 240 ms with an
                        // overshoot tension of 1.4, so the values briefly pass 1.
                        ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(linearLayout4, View.SCALE_X, 0.0f, 1.0f);
                        ObjectAnimator objectAnimatorOfFloat5 = ObjectAnimator.ofFloat(linearLayout4, View.SCALE_Y, 0.0f, 1.0f);
                        ObjectAnimator objectAnimatorOfFloat6 = ObjectAnimator.ofFloat(linearLayout4, View.ALPHA, 0.0f, 1.0f);
                        animatorSet4.playTogether(objectAnimatorOfFloat4, objectAnimatorOfFloat5, objectAnimatorOfFloat6);
                        animatorSet4.setDuration(240L);
                        animatorSet4.setInterpolator(new OvershootInterpolator(1.4f));
                        animatorSet4.addListener(new VisibilityAnimatorListener(linearLayout3, linearLayout4, (byte) 0));
                        AnimatorSet animatorSet5 = new AnimatorSet();
                        // The two sets run one after the other, about 420 ms in all. The combined
                        // set is stored in toggleAnimator so the next change can cancel it.
                        animatorSet5.playSequentially(animatorSet3, animatorSet4);
                        animatorSet5.addListener(new AnimatorEndListener(createVoiceActivity, (byte) 3));
                        animatorSet5.start();
                        createVoiceActivity.toggleAnimator = animatorSet5;
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                Boolean bool3 = (Boolean) obj;
                Set<String> set2 = CreateVoiceActivity.KEYS;
                CreateVoiceActivity createVoiceActivity2 = this.activity;
                // While the UI state is locked the flag is ignored and the submit button keeps its
                // current enabled state.
                if (!((CreateVoiceViewModel.UiState) createVoiceActivity2.getViewModel().stateHolder.flow.getValue()).isLocked) {
                    DetailScreenBinding detailScreenBinding5 = createVoiceActivity2.binding;
                    detailScreenBinding5.getClass();
                    ((MaterialButton) detailScreenBinding5.submitButton).setEnabled(bool3.booleanValue());
                }
                return UnitValue.INSTANCE;
            case 2:
                CreateVoiceViewModel.Status status = (CreateVoiceViewModel.Status) obj;
                Set<String> set3 = CreateVoiceActivity.KEYS;
                CreateVoiceActivity createVoiceActivity3 = this.activity;
                status.getClass();
                // Branches on the enum ordinal, so the mapping depends on the declaration order of
                // Status: 0 hides the overlay, 1 shows it, 2 finishes with a result, and 3 shows
                // an error. Any other ordinal goes to throwNoWhenBranch.
                int ordinal = status.ordinal();
                if (ordinal == 0) {
                    DetailScreenBinding detailScreenBinding6 = createVoiceActivity3.binding;
                    detailScreenBinding6.getClass();
                    ((FrameLayout) detailScreenBinding6.loadingOverlay).setVisibility(View.GONE);
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            ErrorHelper.throwNoWhenBranch();
                            return null;
                        }
                        DetailScreenBinding detailScreenBinding7 = createVoiceActivity3.binding;
                        detailScreenBinding7.getClass();
                        ((FrameLayout) detailScreenBinding7.loadingOverlay).setVisibility(View.GONE);
                        // The error text is the limit message when isLimitReached is set and the
                        // generic create error otherwise. After the toast, ErrorHandled is sent to
                        // the view model.
                        String string = createVoiceActivity3.getString(((CreateVoiceViewModel.UiState) createVoiceActivity3.getViewModel().stateHolder.flow.getValue()).isLimitReached ? com.daltarel.freepik.R.string.voices_create_error_limit : com.daltarel.freepik.R.string.voices_create_error);
                        string.getClass();
                        ToastUtils.show(createVoiceActivity3, 1, string);
                        createVoiceActivity3.getViewModel().onEvent(CreateVoiceViewModel.Event.ErrorHandled.INSTANCE);
                    } else {
                        DetailScreenBinding detailScreenBinding8 = createVoiceActivity3.binding;
                        detailScreenBinding8.getClass();
                        ((FrameLayout) detailScreenBinding8.loadingOverlay).setVisibility(View.GONE);
                        // The result always uses RESULT_OK. The id, trimmed name and preview path
                        // are added only when createdVoiceId is non-null, so a null id finishes
                        // with an empty intent.
                        CreateVoiceViewModel.UiState uiState = (CreateVoiceViewModel.UiState) createVoiceActivity3.getViewModel().stateHolder.flow.getValue();
                        Intent intent = new Intent();
                        Integer num = uiState.createdVoiceId;
                        if (num != null) {
                            intent.putExtra("extra_created_voice_id", num.intValue());
                            intent.putExtra("extra_created_voice_name", StringUtils2.trim(uiState.name).toString());
                            intent.putExtra("extra_created_preview_path", uiState.previewPath);
                        }
                        createVoiceActivity3.setResult(Activity.RESULT_OK, intent);
                        createVoiceActivity3.finish();
                    }
                } else {
                    DetailScreenBinding detailScreenBinding9 = createVoiceActivity3.binding;
                    detailScreenBinding9.getClass();
                    ((FrameLayout) detailScreenBinding9.loadingOverlay).setVisibility(View.VISIBLE);
                }
                return UnitValue.INSTANCE;
            case 3:
                String str = (String) obj;
                DetailScreenBinding detailScreenBinding10 = this.activity.binding;
                detailScreenBinding10.getClass();
                CreateVoiceActivity createVoiceActivity4 = this.activity;
                // The incoming text is set on the accent field together with the accent hint
                // string resource.
                createVoiceActivity4.setFieldText(detailScreenBinding10.accentField, str, com.daltarel.freepik.R.string.voices_create_accent_hint);
                return UnitValue.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                Set<String> set4 = CreateVoiceActivity.KEYS;
                uri.getClass();
                this.activity.getClass();
                // The import work is handed to UriImportTask, which is launched on the activity's
                // lifecycle scope.
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(this.activity), null, null, new UriImportTask(this.activity, uri, null), 3);
                return UnitValue.INSTANCE;
        }
    }
}
