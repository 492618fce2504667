/*
 * Packs many unrelated no-argument actions into one class. A type byte selects the action, and the
 * two Object fields carry its inputs, whose expected classes differ per type and are checked only
 * by the casts inside invoke. Most branches fire a callback, update a UI state, launch a
 * coroutine, show a dialog or remove a listener, and then return Unit. A few return a value
 * instead, such as a Boolean, a search result or a helper's result. Building an instance with
 * inputs that do not match its type fails only when invoke runs, with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.braze.ui.support.ViewUtils;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsListItem;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiActionRunnable implements NoArgFunction {
   public final byte type;
   public final Object first;
   public final Object second;

   public MultiActionRunnable(Object first, Object second, byte type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      byte type = this.type;
      // These are the defaults returned by branches that end early: launched by type 9, and result
      // by the types that end on an unmatched error action.
      boolean launched = false;
      ShareEvent event = null;
      Object result = null;
      switch (type) {
         case 0:
            {
               DropdownDelegate delegate = (DropdownDelegate) this.first;
               DropdownItem item = (DropdownItem) this.second;
               // The selected item goes straight to the delegate's selection callback, with no
               // check of its own.
               delegate.onSelectionClick.invoke(item);
               return UnitResult.INSTANCE;
            }
         case 1:
            {
               ShareMediaBottomSheetDialogFragment fragment = (ShareMediaBottomSheetDialogFragment) this.first;
               EditVersion version = (EditVersion) this.second;
               EventsController eventsController = fragment.eventsController;
               // The events controller must be set before a share is tracked; otherwise the
               // uninitialized-property error is thrown.
               if (eventsController == null) {
                  RuntimeChecks.throwUninitialized("eventsController");
                  throw null;
               }
               EditOrigin origin = version.origin;
               // A version without an origin is still tracked as a share, with a null event.
               if (origin != null) {
                  event = origin.toEvent();
                  result = event;
               }
               eventsController.trackShare(event);
               return UnitResult.INSTANCE;
            }
         case 2:
            {
               ErrorInfo2 errorInfo = (ErrorInfo2) this.first;
               ImageGeneratorFragment fragment = (ImageGeneratorFragment) this.second;
               // Only ordinal 1 changes state here, by storing a UI-state copy in a retry loop.
               // Ordinals 0, 2, 3 and 4 do nothing. Any other ordinal reaches the exhaustive-when
               // failure.
               int ordinal = errorInfo.action.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                        MultiHelper.throwNoWhenBranch();
                        return result;
                     }
                  } else {
                     MutableValueFlow uiState = fragment.getViewModel().uiState;
                     Object value;
                     // Retries until the updated state is stored atomically
                     while (!uiState.compareAndSet(value = uiState.getValue(),
                           ImageGeneratorFragmentViewModel.UiState.copy((ImageGeneratorFragmentViewModel.UiState) value,
                           null, null, null, null, null, null, null, null, null, false, 0, false, true, null,
                           false, null, false, null, false, null, false, null, false, null, false, false,
                           false, null, null, null, null, null, null, null, null, false, null, null, false,
                           false, false, false, null, false, null, null, -32769, 8388607))) {}
                  }
               }
               result = UnitResult.INSTANCE;
               return result;
            }
         case 3:
            {
               OneArgFunction onEvent = (OneArgFunction) this.first;
               InviteState.Entry entry = (InviteState.Entry) this.second;
               // The entry must be the Content variant; the id of its nested entry becomes the
               // click event.
               onEvent.invoke(new InviteState.Event.EntryClicked(((InviteState.Entry.Content) entry).entry.id));
               return UnitResult.INSTANCE;
            }
         case 4:
            {
               InviteState.Screen screen = (InviteState.Screen) this.first;
               OneArgFunction onEvent = (OneArgFunction) this.second;
               // Dismiss is sent only while the screen is not marked dismissed, so a call after
               // dismissal sends nothing.
               if (!screen.dismissed) {
                  onEvent.invoke(InviteState.Event.Dismiss.INSTANCE);
               }
               return UnitResult.INSTANCE;
            }
         case 5:
            {
               BottomSheetState sheetState = (BottomSheetState) this.first;
               TaskScope scope = (TaskScope) this.second;
               // The coroutine is launched only if the sheet's confirmValueChange accepts
               // PartiallyExpanded, but the branch returns true either way.
               if (sheetState.draggableState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded).booleanValue()) {
                  Launch.launch(scope, null, null, new AwaitJobCoroutine(sheetState, null), 3);
               }
               return Boolean.TRUE;
            }
         case 6:
            {
               OneArgFunction onResult = (OneArgFunction) this.first;
               ActionRunnable action = (ActionRunnable) this.second;
               // The result callback receives true before the action runs.
               onResult.invoke(Boolean.TRUE);
               action.run();
               return UnitResult.INSTANCE;
            }
         case 7:
            {
               PendingActionQueue queue = (PendingActionQueue) this.first;
               ThunkInvoker thunk = (ThunkInvoker) this.second;
               // The thunk runs only when the pending count is exactly zero; with any pending
               // action the call is skipped and nothing is queued.
               if (queue.pendingCount.get() == 0) {
                  thunk.invoke();
               }
               return UnitResult.INSTANCE;
            }
         case 8:
            {
               ((OneArgFunction) this.first)
                     .invoke(((OriginalsListItem.Production) this.second).production);
               return UnitResult.INSTANCE;
            }
         case 9:
            {
               ToggleState toggleState = (ToggleState) this.first;
               TaskScope scope = (TaskScope) this.second;
               // The branch returns true only when the toggle was active and a coroutine was
               // launched, and false otherwise.
               if (toggleState.isActive()) {
                  Launch.launch(scope, null, null, new ToggleStateCoroutine(toggleState, null), 3);
                  launched = true;
               }
               return launched;
            }
         case 10:
            {
               ConfirmAction confirmAction = (ConfirmAction) this.first;
               ActionRunnable action = (ActionRunnable) this.second;
               // The confirmation runs before the action, in the same order as type 6.
               confirmAction.invoke();
               action.run();
               return UnitResult.INSTANCE;
            }
         case 11:
            {
               Fragment fragment = (ProjectsFragment) this.first;
               ProjectInfo project = (ProjectInfo) this.second;
               // The dialog is shown only while the fragment is added, because
               // getParentFragmentManager throws for a fragment that is not attached to a manager.
               if (fragment.isAdded()) {
                  DeleteProjectDialogFragment dialog = new DeleteProjectDialogFragment();
                  Bundle bundle = new Bundle();
                  // The arguments mark the item as a project rather than a folder, with no
                  // content. The delete listener is a CallbackAdapter of type 6 bound to this
                  // fragment, dialog and project.
                  bundle.putParcelable("freepik:folder", project);
                  bundle.putBoolean("freepik:isFolder", false);
                  bundle.putBoolean("freepik:hasContent", false);
                  dialog.setArguments(bundle);
                  dialog.onDeleteListener = new CallbackAdapter(fragment, dialog, project, (byte) 6);
                  dialog.show(fragment.getParentFragmentManager(), "DeleteProjectDialogFragment");
               }
               return UnitResult.INSTANCE;
            }
         case 12:
            // The search starts at index 0, and the matcher's result is returned as is.
            return ((RegexMatcher) this.first).find((CharSequence) this.second, 0);
         case 13:
            {
               NetworkListener listener = (NetworkListener) this.first;
               ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
               // The monitor's lock is held, so removing the listener and tearing down the shared
               // state cannot interleave with other code holding the same lock.
               synchronized (NetworkStateMonitor.lock) {
                  Map listeners = NetworkStateMonitor.listeners;
                  listeners.remove(listener);
                  // The shared callback is unregistered once no listener is left
                  if (listeners.isEmpty()) {
                     Logger3 logger = Logger3.get();
                     int logLevel = LogSettings.level;
                     logger.getClass();
                     // Once the callback is unregistered, the cached network and capabilities are
                     // cleared and the registered flag is reset, leaving the monitor in its
                     // unregistered state.
                     connectivityManager.unregisterNetworkCallback(NetworkStateMonitor.networkCallback);
                     NetworkStateMonitor.currentNetwork = null;
                     NetworkStateMonitor.currentCapabilities = null;
                     NetworkStateMonitor.registered = false;
                  }
               }
               return UnitResult.INSTANCE;
            }
         case 14:
            {
               ObservedValue observed = (ObservedValue) this.first;
               ObserverRecord record = (ObserverRecord) this.second;
               // Nothing happens while the observed value still equals the record's current one.
               // Otherwise every observer matching it is removed and the scope, if present, is
               // invalidated.
               if (!RuntimeChecks.areEqual(observed, record.current)) {
                  CollectionAddHelper.removeAll(record.observers, new MatchPredicate(observed, (byte) 21));
                  ScopeHandle scope = record.scope;
                  if (scope != null) {
                     scope.invalidate();
                  }
               }
               return UnitResult.INSTANCE;
            }
         case 15:
            return SubscriptionsActivity.closeDialog((ActionRunnable) this.first, (SubscriptionsActivity) this.second);
         case 16:
            {
               TaskScope scope = (TaskScope) this.first;
               OneArgFunction block = (OneArgFunction) this.second;
               // The block is started in UNDISPATCHED mode, so it begins running in the calling
               // thread until its first suspension.
               Launch.launch(scope, null, StartMode.UNDISPATCHED, new InvokeCoroutine(block, null), 1);
               return UnitResult.INSTANCE;
            }
         case 17:
            {
               ErrorInfo2 errorInfo = (ErrorInfo2) this.first;
               VideoGeneratorFragment fragment = (VideoGeneratorFragment) this.second;
               // Ordinal 1 navigates with the state's params, 2 opens the change-plan screen, and
               // 3 launches a view model coroutine. Ordinals 0 and 4 do nothing, and any other
               // ordinal reaches the exhaustive-when failure.
               int ordinal = errorInfo.action.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        if (ordinal != 3) {
                           if (ordinal != 4) {
                              MultiHelper.throwNoWhenBranch();
                              return result;
                           }
                        } else {
                           VideoGeneratorViewModel viewModel = fragment.getViewModel();
                           Launch.launch(LayoutAlignment.viewModelScope(viewModel), null, null, new VideoActionCoroutine(viewModel, null), 3);
                        }
                     } else {
                        ViewContext viewContext = fragment.getState();
                        AppNavigator navigator = viewContext.navigator;
                        Context context = viewContext.context;
                        navigator.getClass();
                        context.getClass();
                        context.startActivity(ChangePlanActivity.Companion.callingIntent(context));
                     }
                  } else {
                     ViewContext viewContext = fragment.getState();
                     viewContext.navigator.navigate(viewContext.context, viewContext.params);
                  }
               }
               result = UnitResult.INSTANCE;
               return result;
            }
         // Types 18 and 19 detach a listener from its view; the first field is the view and the
         // second is the listener to remove.
         case 18:
            ((ComposeHostView) this.first).removeOnAttachStateChangeListener((CompositionDisposal.OnDetached.Listener) this.second);
            return UnitResult.INSTANCE;
         case 19:
            ((EditText) this.first).removeTextChangedListener((TextChangeBinding.Watcher) this.second);
            return UnitResult.INSTANCE;
         case 20:
            // Types 20 to 25, 27, 28 and any other unmatched type forward both fields to external
            // helpers and return their results unchanged.
            return ViewUtils.f((View) this.first, (ViewGroup) this.second);
         case 21:
            return bo.app.f7.a((GetCredentialRequestHolder) this.first, (GetCredentialRequestHolder) this.second);
         case 22:
            return bo.app.f7.a((OneArgFunction) this.first, (bo.app.i7) this.second);
         case 23:
            return bo.app.f7.a((bo.app.i7) this.first, (bo.app.fa) this.second);
         case 24:
            return bo.app.h0.a((bo.app.h0) this.first, (List) this.second);
         case 25:
            return bo.app.hd.a((String) this.first, (Long) this.second);
         case 26:
            {
               Context context = (Context) this.first;
               ResourceRequest request = (ResourceRequest) this.second;
               // The request's primary and secondary values are passed to the loader, and the
               // loaded result is returned.
               return ResourceLoader.load(context, request.primary, request.secondary);
            }
         case 27:
            return bo.app.m8.a((Class) this.first, this.second);
         case 28:
            return bo.app.mh.a((bo.app.pa) this.first, (GetCredentialRequestHolder) this.second);
         default:
            return bo.app.n.a((Set) this.first, (ArrayList) this.second);
      }
   }
}
