/*
 * Routes a view click to one of many screen actions, chosen by the kind byte fixed at
 * construction, so one listener class serves popups, sheets, fragments, activities and view
 * models. onClick casts target to the type that kind expects and then calls into it. The actions
 * include dismissing popups and sheets, retrying or refreshing loads, clearing searches, starting
 * voice recording, cropping and sending comments. No state is kept between clicks beyond the two
 * final fields, so each click reads fresh state from target.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.crop.CropActivity;
import com.daltarel.freepik.core.platform.crop.CropOverlayView;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsSheet;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher3 implements View.OnClickListener {
  /**
   * Selects the branch in onClick; kinds 0 to 28 have their own case, and any other value,
   * including a negative byte, reaches the default branch.
   */
  public final byte kind;

  /**
   * Cast in onClick to the type that kind expects; a mismatched pair throws ClassCastException
   * only when the click happens.
   */
  public final Object target;

  public ClickDispatcher3(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        ((ReferencesPopup) target).dismiss();
        break;
      }
      case 1: {
        AgentFragment fragment = (AgentFragment) target;
        // A click while a recording is already running does nothing; otherwise recording starts at
        // once when RECORD_AUDIO is granted, and only a missing grant sends the request through
        // the fragment's permission launcher.
        if (!fragment.voiceRecorder.isRecording()) {
          if (ContextColorResolver.checkPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            fragment.startRecording();
          } else {
            fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
          }
        }
        break;
      }
      case 2: {
        ((AgentOptionsSheet) target).getViewModel().handleIntent(new AgentViewModel.AgentIntent.SetAutonomy("low"));
        break;
      }
      case 3: {
        AppDetailMoreMenu menu = (AppDetailMoreMenu) target;
        menu.appDetailState.invoke();
        menu.popupWindow.dismiss();
        break;
      }
      case 4: {
        AudioGeneratedModalFragment modal = (AudioGeneratedModalFragment) target;
        Bundle args = modal.getArguments();
        // Missing arguments and a missing id list both fall back to an empty list, so a fragment
        // without arguments is handled like one with no ids.
        List list = args == null ? null : args.getStringArrayList("arg_creation_ids");
        if (list == null) {
          list = EmptyList.INSTANCE;
        }
        // The id at selectedIndex picks the creation to show; only a found id opens
        // CreationDetailActivity, with the id passed under the creation identifier extra.
        String creationId = (String) CollectionUtils.getOrNull(modal.selectedIndex, list);
        if (creationId != null) {
          Intent intent = new Intent(modal.requireContext(), CreationDetailActivity.class);
          intent.putExtra("freepik:creation_identifier", creationId);
          modal.startActivity(intent);
        }
        break;
      }
      case 5: {
        ((SheetController) target).eventSink.send(SheetController.dismissEvent);
        break;
      }
      case 6: {
        SearchPanelState panel = (SearchPanelState) target;
        // Clearing goes to the store first, then the soft keyboard is hidden using the field's
        // window token and focus leaves the field.
        panel.getStore().handle(SearchEvent.Action.Clear.INSTANCE);
        Object systemService = panel.requireContext().getSystemService("input_method");
        // The getClass() calls here throw NullPointerException at once if the service or the
        // search field holder is null, before either is used.
        systemService.getClass();
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        SearchFieldHolder searchFieldHolder = panel.searchField;
        searchFieldHolder.getClass();
        inputMethodManager.hideSoftInputFromWindow(searchFieldHolder.input.getWindowToken(), 0);
        SearchFieldHolder searchFieldHolder2 = panel.searchField;
        searchFieldHolder2.getClass();
        searchFieldHolder2.input.clearFocus();
        break;
      }
      case 7: {
        StreamViewModel vm = ((ViewModelHolder2) target).getStreamViewModel();
        StreamViewModel.StreamState value;
        // Retries until the compare-and-set wins, so the reset built from the value last read is
        // never lost to a concurrent update; the copy passes false flags, an empty list and nulls.
        do {} while (!vm.stateFlow.compareAndSet(value = vm.stateFlow.getValue(), StreamViewModel.StreamState.copy(value, false, EmptyList.INSTANCE, null, false, false, null, null, 2045)));
        // Page goes back to 1 before refresh, so refresh runs with page 1.
        vm.page = 1;
        vm.refresh();
        break;
      }
      case 8: {
        ((BrandKitTemplateSelectorViewModel) ((ControllerFragment) target).viewModel.getValue()).onAction(BrandKitTemplateSelectorViewModel.Action2.Retry.INSTANCE);
        break;
      }
      case 9: {
        CategoryActivity activity = (CategoryActivity) target;
        int marker = CategoryActivity.marker;
        CategoryState state = activity.categoryState;
        // An unset categoryState throws instead of refreshing.
        if (state == null) {
          Intrinsics.throwUninitializedProperty("categoryState");
          throw null;
        }
        CategoryState.refresh$default(state, null, 5);
        break;
      }
      case 10: {
        ChangePlanActivity.handleClick((ChangePlanActivity) target, v);
        break;
      }
      case 11: {
        CharactersFilterHostFragment host = (CharactersFilterHostFragment) target;
        OneArgFunction listener = host.onSelected;
        // The listener, when set, receives the current filter selection; the host closes whether
        // or not a listener exists.
        if (listener != null) {
          listener.invoke(host.getFilterState().toSelection());
        }
        host.close();
        break;
      }
      case 12: {
        SearchBar searchBar = (SearchBar) target;
        EditText input = searchBar.input;
        if (input != null) {
          Editable text = input.getText();
          // If the clicked view holds focus, focus moves to the input before its text is cleared;
          // onClearRequested runs only when the input exists.
          if (v.hasFocus()) {
            searchBar.input.requestFocus();
          }
          if (text != null) {
            text.clear();
          }
          searchBar.onClearRequested();
        }
        break;
      }
      case 13: {
        CollectionViewModel2 vm = ((CollectionViewModelHolder) target).getViewModel();
        // Page goes back to 1 and the items are replaced by a new empty list.
        vm.page = 1;
        vm.setItems(new ArrayList<>());
        break;
      }
      case 14: {
        ((ClickHolder) target).onClick.invoke();
        break;
      }
      case 15: {
        FragmentComponentHolder holder = (FragmentComponentHolder) target;
        OneArgFunction listener = holder.onSelected;
        if (listener != null) {
          ColorPaletteViewModel vm = holder.getViewModel();
          // The colour whose id equals the selected id is found by linear search that stops at the
          // first match; with no selected id or no match the listener gets null. Example: selected
          // id 7 among colours with ids 3, 7, 9 passes the second item.
          Integer selectedId = vm.stateFlow.getValue().selectedColorId;
          Object selected = null;
          if (selectedId != null) {
            int id = selectedId;
            Iterator<ColorItem> iterator = vm.colors.iterator();
            while (iterator.hasNext()) {
              ColorItem item = iterator.next();
              if (item.id == id) {
                selected = item;
                break;
              }
            }
          }
          listener.invoke(selected);
        }
        // The holder closes even when no listener is set.
        holder.close();
        break;
      }
      case 16: {
        CommentImagePinDialog dialog = (CommentImagePinDialog) target;
        // Each click flips pin mode, so two clicks restore the starting mode.
        dialog.setPinMode(!dialog.isPinMode);
        break;
      }
      case 17: {
        ((CreationDetailFragment) target).getDetailViewModel().dispatch(DetailEvent.Nav.Retry.INSTANCE);
        break;
      }
      case 18: {
        CommentInputHost host = (CommentInputHost) target;
        CommentViewModel viewModel = host.getViewModel();
        ValueState state = viewModel.stateHolder.state;
        // The text is trimmed before the checks, so "  hi " is sent as "hi" and whitespace-only
        // text sends nothing; a send already in flight also blocks a new one.
        String trim = StringUtils2.trim(state.getValue().text).toString();
        if (!StringUtils2.isBlank(trim) && !state.getValue().isSending) {
          // The attachment id goes with the trimmed text into the save coroutine, launched in the
          // view model's scope.
          String imageUUID = state.getValue().attachment.getId();
          Launch.launch$default(LayoutAlignment.getScope(viewModel), null, null, new OnSaveClickedCoroutine(viewModel, trim, imageUUID, null), 3);
        }
        break;
      }
      case 19: {
        ((EmojiPickerHost) target).close();
        break;
      }
      case 20: {
        CreationDetailPresenter presenter = (CreationDetailPresenter) target;
        MenuHost menuHost = presenter.hostMenuListener;
        // Throws when hostMenuListener is unset; otherwise the click acts as picking the recreate
        // menu item.
        if (menuHost == null) {
          Intrinsics.throwUninitializedProperty("hostMenuListener");
          throw null;
        }
        menuHost.onItemSelected(R.id.recreate_item);
        break;
      }
      case 21: {
        CropActivity activity = (CropActivity) target;
        int marker = CropActivity.marker;
        Bitmap bitmap = activity.bitmap;
        // With no bitmap loaded the click does nothing.
        if (bitmap != null) {
          DropdownBinding binding = activity.binding;
          Rect rect = ((CropOverlayView) binding.cropView).getCropRectInBitmap();
          // The crop rectangle needs positive width and height for the crop coroutine to run in
          // the activity's lifecycle scope; a 0 by 80 rectangle, for example, cancels the crop
          // instead.
          if (rect.width() > 0 && rect.height() > 0) {
            Launch.launch$default(LifecycleScopes.scopeOf(activity), null, null, new CropCoroutine(null, bitmap, rect, activity), 3);
          } else {
            activity.cancelCrop();
          }
        }
        break;
      }
      case 22: {
        ((AdapterDelegateHost) target).refresh();
        break;
      }
      case 23: {
        ((EditCollectionFragment) target).dismiss();
        break;
      }
      case 24: {
        ((ExploreHeaderDelegate) target).onClick.invoke();
        break;
      }
      case 25: {
        FolderContentFragment fragment = (FolderContentFragment) target;
        FolderContentViewModel2 vm = fragment.getViewModel();
        vm.handle(FolderContentViewModel2.Event.ClearSearch.INSTANCE);
        break;
      }
      case 26: {
        // Kinds 26 and 27 take the same path: the target's invoke runs with no argument.
        DispatchingInvoker invoker = (DispatchingInvoker) target;
        invoker.invoke();
        break;
      }
      case 27: {
        DispatchingInvoker invoker = (DispatchingInvoker) target;
        invoker.invoke();
        break;
      }
      case 28: {
        MultiActionRunnable runnable = (MultiActionRunnable) target;
        runnable.invoke();
        break;
      }
      default: {
        // Every kind not matched above lands here, so this branch needs a ComposeSheet target.
        ComposeSheet sheet = (ComposeSheet) target;
        ListController listController = sheet.getListController();
        // The list controller, if present, is released before the store receives Dismiss.
        if (listController != null) {
          listController.release();
        }
        ComposeStore store = sheet.getStore();
        store.dispatch(ComposeEvent.Action.Dismiss.INSTANCE);
        break;
      }
    }
  }
}
