/*
 * Turns a click into one of twenty actions chosen by the actionType byte. Each action is run on
 * the target object, which is cast to the type that action expects. Codes 0 to 19 have their own
 * case, and every other value falls through to the pronunciation-editor branch. The code and the
 * target are paired only when the listener is built, so a mismatched pair compiles but throws
 * ClassCastException when the view is clicked. Most branches only send an event or action to a
 * view model or callback and then return.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Player;

import com.daltarel.freepik.features.login.presentation.ui.LoginFragment;
import com.daltarel.freepik.features.login.presentation.ui.LoginUiEvent;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionUiEvent;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared click listener; {@code actionType} selects how {@code target} handles the click.
 */
public final class ActionClickListener2 implements View.OnClickListener {
   /**
    * Picks the branch in onClick, and the runtime type of target must match it. For example, 15
    * needs a BannedUserFragment, and any value outside 0 to 19 needs a PronunciationEditor.
    */
   public final byte actionType;
   public final Object target;

   /**
    * Fixes the code at 12, so a click sends VIDEO_REFERENCE to the holder's callback; the item
    * argument is not stored.
    */
   public ActionClickListener2(VideoReferenceHolder target, ReferenceItem.Video item) {
      actionType = 12;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch (actionType) {
         case 0:
            ((DismissibleDialog) target).dismiss();
            return;
         case 1:
            {
               // If collectionState is still unset the click ends in an exception: if
               // throwUninitialized returns instead of throwing, the throw null line raises a
               // NullPointerException, so state is never null below it.
               CollectionState state = ((CollectionFragment) target).collectionState;
               if (state == null) {
                  LateinitChecks.throwUninitialized("collectionState");
                  throw null;
               }
               Context context = state.context;
               CollectionNavigator.showDialog(context);
               return;
            }
         // Goes through the back-press dispatcher rather than finishing the activity, so any
         // registered back callbacks get the press first.
         case 2:
            ((BackPressFragment) target)
               .requireActivity()
               .getOnBackPressedDispatcher()
               .onBackPressed();
            return;
         case 3:
            ((ActionData) target).requireActivity().finish();
            return;
         case 4:
            {
               SearchActivity activity = (SearchActivity) target;
               int i = SearchActivity.NO_VIEW_ID;
               // The popup is anchored to the clicked view, and menu choices go to a
               // SearchMenuCallback built with this activity and tag 4.
               new PopupMenuHelper(activity, view, new SearchMenuCallback(activity, (byte) 4)).popup.show();
               return;
            }
         case 5:
            {
               NoArgFunction function = (NoArgFunction) target;
               int i = SearchActivity.NO_VIEW_ID;
               function.invoke();
               return;
            }
         case 6:
            {
               SessionActivity activity = (SessionActivity) target;
               List<String> coverImageUrls = SessionActivity.coverImageUrls;
               activity.getViewModel().onAction(SessionUiEvent.Action.ButtonClicked.INSTANCE);
               return;
            }
         case 7:
            ((LoginFragment) target).getViewModel()
               .send(new LoginUiEvent.Action.SelectAuth(AuthType.LOG_IN));
            return;
         case 8:
            {
               SignUpFragment fragment = (SignUpFragment) target;
               ToastUtils.register(fragment);
               fragment.getViewModel().dispatch(SignUpFragmentViewModel.Action.Submit.INSTANCE);
               return;
            }
         case 9:
            ((FeedbackFragment) target).getViewModel().dispatch(FeedbackEvent.Action.Submit.INSTANCE);
            return;
         case 10:
            {
               // getText on the input can be null, so a missing Editable is skipped, not cleared.
               ImageViewHolder binding = ((TagsPickerFragment) target).binding;
               Editable text = ((TextInputEditText) binding.input).getText();
               if (text != null) {
                  text.clear();
               }
               return;
            }
         case 11:
            ((TrashFragment) target).getViewModel().dispatch(TrashFragmentViewModel.Event.Clear.INSTANCE);
            return;
         case 12:
            ((VideoReferenceHolder) target).callback.invoke(Event.VIDEO_REFERENCE);
            return;
         case 13:
            ((AccountFragment) target).getViewModel().send(InitializableViewModel.Event.Click.INSTANCE);
            return;
         case 14:
            {
               BottomSheetFragment sheet = (BottomSheetFragment) target;
               // The optional onDismiss hook runs before the sheet closes; when it is null the
               // click only dismisses the sheet.
               NoArgFunction<kotlin.Unit> onDismiss = sheet.onDismiss;
               if (onDismiss != null) {
                  onDismiss.invoke();
               }
               sheet.dismiss();
               return;
            }
         case 15:
            {
               // With no player the click does nothing. For example, a position of 40000 ms seeks
               // to 25000, and 10000 ms clamps to 0.
               Player player = ((BannedUserFragment) target).player;
               if (player != null) {
                  // Rewind by 15 seconds, not before the start.
                  player.seekTo(Math.max(0L, player.getCurrentPosition() - 15000L));
               }
               return;
            }
         case 16:
            ((UiViewModel) target).reload();
            return;
         case 17:
            {
               VideoPlayerFullScreenActivity activity = (VideoPlayerFullScreenActivity) target;
               int resultCode = VideoPlayerFullScreenActivity.RESULT_CODE;
               Intent intent = new Intent();
               // Trim bounds are sent back as seconds in doubles, so a 2500 ms start becomes 2.5
               // under the start-seconds key.
               intent.putExtra("freepik:result_trim_start_seconds", activity.trimStartMs / 1000.0);
               intent.putExtra("freepik:result_trim_end_seconds", activity.trimEndMs / 1000.0);
               // The result is set before finish so that it goes back to the caller with the
               // closing activity.
               activity.setResult(Activity.RESULT_OK, intent);
               activity.finish();
               return;
            }
         case 18:
            {
               ImageGeneratorFragment fragment = (ImageGeneratorFragment) target;
               List<ValuePair<Integer, Double>> segments = ImageGeneratorFragment.SEGMENTS;
               androidx.lifecycle.z viewModelLazy = fragment.viewModelLazy;
               // Only a current UI state with a non-null overlay shows anything; otherwise the
               // click is ignored.
               OverlayData overlay = ((GenerationViewModel.UiState) ((GenerationViewModel) viewModelLazy.getValue())
                  .stateFlow.getValue()).overlay;
               if (overlay != null) {
                  CompositionHost host = fragment.compositionHost;
                  // The host is built on the first such click and cached on the fragment, so later
                  // clicks reuse the same instance.
                  if (host == null) {
                     host = new CompositionHost(fragment, new TitleObserver(fragment, (byte) 1));
                     fragment.compositionHost = host;
                  }
                  ImageGeneratorBinding binding = fragment.binding;
                  ConstraintLayout rootLayout = binding.rootLayout;
                  // Folder is read again from the current state, and its reference is passed only
                  // when a folder exists, else null.
                  ImageReference folder = ((GenerationViewModel.UiState) ((GenerationViewModel) viewModelLazy.getValue())
                     .stateFlow.getValue()).folder;
                  host.show(rootLayout, overlay, folder != null ? folder.reference : null);
               }
               return;
            }
         case 19:
            {
               VoicePromptBarView barView = (VoicePromptBarView) target;
               int state = VoicePromptBarView.UNUSED_STATE;
               VoiceRecorder recorder = barView.recorder;
               // Acts only while recording: it stops the recorder, cancels pending posts of the
               // ticker Runnable so no more ticks run, and animates progress back to 0.
               if (recorder.isRecording()) {
                  recorder.stop();
                  barView.removeCallbacks(barView.ticker);
                  barView.animateProgress(0.0F);
               }
               return;
            }
         default:
            {
               PronunciationEditor editor = (PronunciationEditor) target;
               ArrayList entries = editor.entries;
               // Both fields are trimmed before the check, so input like word "tomato" with ipa "
               // " adds nothing and leaves the fields untouched.
               String word = StringHelpers.trim(((EditText) editor.inputs.wordField).getText().toString()).toString();
               String ipa = StringHelpers.trim(((EditText) editor.inputs.ipaField).getText().toString()).toString();
               if (!StringHelpers.isBlank(word) && !StringHelpers.isBlank(ipa)) {
                  // Replace any existing entry for the same word.
                  CollectionHelpers.removeIf(entries, new NameMatcher(word, (byte) 14));
                  // The new entry is appended, so a word that replaced an older entry moves to the
                  // end of the list.
                  entries.add(new PronunciationEntry(word, ipa));
                  ((EditText) editor.inputs.wordField).getText().clear();
                  ((EditText) editor.inputs.ipaField).getText().clear();
                  editor.refresh();
                  GenerateStateObserver onChange = editor.onChange;
                  if (onChange != null) {
                     // onChange gets the entries after the add, passed through
                     // IterableHelpers.toList, and is skipped when no listener is set.
                     onChange.invoke(IterableHelpers.toList(entries));
                  }
               }
               return;
            }
      }
   }

   /**
    * Accepts any target and code without checking that they match; a mismatch shows up only on
    * click.
    */
   public ActionClickListener2(Object target, byte actionType) {
      this.actionType = actionType;
      this.target = target;
   }
}
