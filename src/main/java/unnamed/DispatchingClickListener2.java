/*
 * Handles a click by switching on kind and casting the single target to the screen type that kind
 * expects, so a mismatched pair fails with ClassCastException only when clicked. Most branches
 * forward to a fragment, view model or callback. A few build argument bundles and show bottom
 * sheets, step back through a WebView's history, or reset paging state before reloading. Kinds 0
 * to 23 each have a branch, and any other value falls to the voices modal branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.util.LruCache;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierScreen;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DispatchingClickListener2 implements View.OnClickListener {
   public final byte kind;
   public final Object target;

   /**
    * The caller must pair kind with a target of the matching class; nothing here checks that
    * pairing.
    */
   public DispatchingClickListener2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Always selects the video reference branch (kind 21); videoTool is accepted but not stored.
    */
   public DispatchingClickListener2(ReferenceCallbackHolder holder, ToolOption.VideoOption videoTool) {
      this.kind = 21;
      this.target = holder;
   }

   @Override
   public final void onClick(View view) {
      // Only branch 18 assigns this, and it stays null when no creation is selected.
      String creationId = null;
      Object target = this.target;
      switch(this.kind) {
      case 0:
         ((PromptDetailBottomFragment)target).onPrimaryClick();
         break;
      case 1: {
         SelectableListFragment fragment = (SelectableListFragment)target;
         Set<Integer> selected = fragment.selectedPositions;
         // Select-all toggle: with 5 items, a set of size 5 is emptied, while any other size
         // rebuilds it as indices 0 to 4.
         if(selected.size() == fragment.items.size()) {
            // everything is already selected, so the click deselects all
            selected.clear();
         } else {
            // Clearing first drops any positions already held before every index is added back.
            selected.clear();
            IterableExtensions.addAll(ListExtensions.indices(fragment.items), fragment.selectedPositions);
         }

         // Both refreshes run after the set changes, so the rows and the selection controls show
         // the new state.
         fragment.refreshItems();
         fragment.updateSelectionState();
         break;
      }
      case 2: {
         PromptWarningDialog dialog = (PromptWarningDialog)target;
         // An unassigned lateinit navigator throws here, before the form is opened.
         if(dialog.navigator == null) {
            LateinitChecks.throwUninitialized("navigator");
            throw null;
         }

         Context context = dialog.requireContext();
         AppNavigator.openUrl(context, "https://forms.example/prompt-feedback");
         break;
      }
      case 3: {
         PublicCollectionDetailFragment fragment = (PublicCollectionDetailFragment)target;
         // The adapter is emptied and set back to page 1 with no highlighted row, so old rows are
         // not mixed into the reloaded first page.
         ItemAdapter adapter = fragment.adapter;
         adapter.submitList(new ArrayList());
         adapter.page = 1;
         adapter.highlightedPosition = -1;
         // Rebinding the fragment as listener keeps item callbacks routed to this screen after the
         // reset.
         adapter.listener = fragment;
         PublicCollectionViewModel viewModel = fragment.getViewModel();
         StateCell uiState = viewModel.uiState;
         Object value;
         // atomically replace the UI state before reloading from the first page
         while(!uiState.compareAndSet(value = uiState.getValue(),
               PublicCollectionViewModel.UiState.copy$default((PublicCollectionViewModel.UiState)value, true, false, null, null, false, null, 252))) {
         }

         // Both page counters go back to 1, so load fetches from the first page.
         viewModel.page = 1;
         viewModel.pendingPage = 1;
         viewModel.load();
         break;
      }
      case 4:
         ((RatingBottomSheetFragment)target).getViewModel().onEvent(RatingModalViewModel.Event.SendButtonClicked.INSTANCE);
         break;
      case 5:
         ((RenderPreviewFragment)target).requireActivity().finish();
         break;
      case 6: {
         ResourceDetailFragment fragment = (ResourceDetailFragment)target;
         // The sheet opens on the launcher's fragment manager with the image metadata, and passes
         // null for prompt and creation.
         DialogLauncher launcher = fragment.getResourceState();
         ImageMetadata metadata = fragment.getViewModel().getImageMetadata();
         FragmentManager fragmentManager = launcher.fragmentManager;
         CreationDetailFragment sheet = new CreationDetailFragment();
         Bundle arguments = new Bundle();
         arguments.putParcelable("freepik:image_data", metadata);
         arguments.putString("freepik:prompt", null);
         arguments.putParcelable("freepik:creation", null);
         sheet.setArguments(arguments);
         sheet.show(fragmentManager, "UseImageBottomSheetFragment");
         break;
      }
      case 7: {
         AiToolsFragment2 fragment = (AiToolsFragment2)target;
         WebHolder binding = fragment.binding;
         WebView webView = binding.webView;
         // Back moves through the page's own history first; the activity's back dispatcher runs
         // only when the WebView has none.
         if(webView.canGoBack()) {
            webView.goBack();
         } else {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
         }
         break;
      }
      case 8: {
         SearchNavigator state = ((SearcherOptionsFragmentPlaceholder)target).searcherState;
         if(state == null) {
            LateinitChecks.throwUninitialized("searcherState");
            throw null;
         }

         AppNavigator navigator = state.navigator;
         Context context = state.context;
         // fails fast when the navigator is missing
         navigator.getClass();
         AppNavigator.openSearch(context);
         break;
      }
      case 9: {
         SearchNavigator state = ((IconSearchResultsFragment)target).state;
         if(state == null) {
            LateinitChecks.throwUninitialized("state");
            throw null;
         }

         AppNavigator navigator = state.navigator;
         Context context = state.context;
         // fails fast when the navigator is missing
         navigator.getClass();
         AppNavigator.openSearch(context);
         break;
      }
      case 10: {
         SearcherResultFragment fragment = (SearcherResultFragment)target;
         SearchNavigator state = fragment.state;
         if(state == null) {
            LateinitChecks.throwUninitialized("state");
            throw null;
         }

         // Pushes the activity-wide search filters into this screen's search state.
         state.updateFilters(((SearchActivityViewModel)fragment.activityViewModel.getValue()).filters);
         break;
      }
      case 11: {
         // Five key/value pairs capture the current generator settings as the sheet's arguments;
         // influence is narrowed from double to float on the way.
         Pair2[] options = new Pair2[5];
         SfxGeneratorFragment fragment = (SfxGeneratorFragment)target;
         SfxGeneratorViewModel.UiState state = (SfxGeneratorViewModel.UiState)fragment.getViewModel().uiState.flow.getValue();
         int duration = state.duration;
         boolean loop = state.loop;
         int number = state.number;
         double influence = state.influence;
         String folderRef = state.folderRef;
         SfxGeneratorOptionsFragment sheet = new SfxGeneratorOptionsFragment();
         Integer boxedDuration = duration;
         options[0] = new Pair2<>("arg_duration", boxedDuration);
         Boolean boxedLoop = loop;
         options[1] = new Pair2<>("arg_loop", boxedLoop);
         Integer boxedNumber = number;
         options[2] = new Pair2<>("arg_number", boxedNumber);
         Float boxedInfluence = (float)influence;
         options[3] = new Pair2<>("arg_influence", boxedInfluence);
         options[4] = new Pair2<>("arg_folder_ref", folderRef);
         sheet.setArguments(BundleUtils.bundleOf(options));
         // Each setter wraps the generator fragment with its own kind byte, so every choice made
         // in the sheet is handed back to that fragment.
         sheet.onDurationSelected = new OptionHelper(fragment, (byte)7);
         sheet.onLoopChanged = new UiStateConsumer(fragment, (byte)2);
         sheet.onNumberSelected = new GenerateButtonBinder(fragment, (byte)2);
         sheet.onInfluenceChanged = new OptionHelper(fragment, (byte)8);
         sheet.onFolderSelected = new UiStateConsumer(fragment, (byte)3);
         sheet.show(fragment.getChildFragmentManager(), "SfxOptionsModalFragment");
         break;
      }
      case 12: {
         SfxGeneratorOptionsFragment sheet = (SfxGeneratorOptionsFragment)target;
         // The picker gets a copy of the valid durations and the currently selected one, and its
         // result is routed back to this options sheet.
         List durations = ValidDurations.DURATIONS;
         int selected = sheet.selectedDuration;
         DurationPickerFragment picker = new DurationPickerFragment();
         Bundle arguments = new Bundle();
         arguments.putIntegerArrayList("freepik:time_units", new ArrayList<>(durations));
         arguments.putInt("freepik:time_selected", selected);
         picker.setArguments(arguments);
         picker.onTimeSelected = new SwitchableHolder(sheet, (byte)3);
         picker.show(sheet.getChildFragmentManager(), "TimeSelectionModalBottomFragment");
         break;
      }
      case 13: {
         SketchFragment fragment = (SketchFragment)target;
         FragmentSketchBinding binding = fragment.getBinding();
         WebView webView = binding.webView;
         // Back leaves the screen only when neither the page nor the view model has history;
         // otherwise the page steps back once.
         if(!webView.canGoBack() && fragment.getViewModel().getHistory().isEmpty()) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
         } else {
            webView.goBack();
            // let the web page close its modal as well
            webView.evaluateJavascript("javascript:window.postMessage('" + BridgeAction.CLOSE_MODAL_ACTION.getMessage() + "', '*');",
                  null);
         }
         break;
      }
      case 14:
         ((StyleDetailFragment)target).getViewModel().onEvent(((StyleViewModel.UiEvent.OnUseStyleClick)null).INSTANCE);
         break;
      case 15:
         SubscriptionsPlansPagerFragment.handleClick((SubscriptionsPlansPagerFragment)target, view);
         break;
      case 16: {
         CreationDetailBinding binding = ((TemplateSelectorBottomSheet)target).binding;
         // Clears the input in place; a null Editable is skipped.
         Editable text = ((EditText)binding.input).getText();
         if(text != null) {
            text.clear();
         }
         break;
      }
      case 17:
         ((TrashFragment)target).getViewModel().onEvent(TrashFragmentViewModel.UiEvent.RestoreSelectedCreations.INSTANCE);
         break;
      case 18: {
         VideoGenerationOptionsFragment fragment = (VideoGenerationOptionsFragment)target;
         // Nothing opens until a folder is selected; the selected creation is optional.
         FolderTreeNode folder = ((VideoGenerationOptionsViewModel.UiState)fragment.getViewModel().uiState.getValue()).selectedFolder;
         if(folder != null) {
            CreationItem creation = ((VideoGenerationOptionsViewModel.UiState)fragment.getViewModel().uiState.getValue()).selectedCreation;
            if(creation != null) {
               creationId = creation.id;
            }

            // the presenter is created lazily on first use
            FolderLockPresenter presenter = fragment.folderPresenter;
            if(presenter == null) {
               presenter = new FolderLockPresenter(fragment, new CoordinatorInvoker(fragment, (byte)1));
               fragment.folderPresenter = presenter;
            }

            VideoOptionsBinding binding = fragment.binding;
            // The presenter is anchored to the binding's root layout and told which folder and
            // creation to show.
            presenter.show((ConstraintLayout)binding.root, folder, creationId);
         }
         break;
      }
      case 19:
         ((ImageEditorFragment)target).getViewModel().onEvent(((ImageEditorViewModel.ImageInputEvent.ResetImages)null).INSTANCE);
         break;
      case 20:
         ((VideoModifierScreen)target).refresh();
         break;
      case 21:
         ((ReferenceCallbackHolder)target).callback.invoke(InputUsage.VIDEO_REFERENCE);
         break;
      case 22: {
         VideoTrimSheet sheet = (VideoTrimSheet)target;
         LruCache<String, List<Bitmap>> thumbnailCache = VideoTrimSheet.THUMBNAIL_CACHE;
         BiCallback onTrimConfirmed = sheet.onTrimConfirmed;
         if(onTrimConfirmed != null) {
            // Start and end are converted from milliseconds to seconds (2500 becomes 2.5). The
            // sheet is dismissed whether or not a listener is set.
            onTrimConfirmed.invoke(sheet.startMs / 1000.0, sheet.endMs / 1000.0);
         }

         sheet.dismiss();
         break;
      }
      case 23:
         ((PrimaryProgressAdapterDelegate)target).action.invoke();
         break;
      default: {
         VoicesModalFragment fragment = (VoicesModalFragment)target;
         EventsController eventsController = fragment.eventsController;
         // Any kind not matched above lands here. The lateinit events controller must be assigned
         // before the paywall source is tracked.
         if(eventsController == null) {
            LateinitChecks.throwUninitialized("eventsController");
            throw null;
         }

         eventsController.track(PaywallSource.VOICE_CLONE);
         ResultLauncher<Intent> launcher = fragment.createVoiceLauncher;
         Set<String> permissions = CreateVoiceActivity.PERMISSIONS;
         Context context = fragment.requireContext();
         // The activity starts through the result launcher, so its outcome comes back to this
         // fragment.
         launcher.launch(new Intent(context, CreateVoiceActivity.class));
      }
      }

   }
}
