/*
 * Packs many small no-argument callbacks into one Function0. The constructor stores two arguments
 * and a case number, and invoke() casts the arguments to the types that case expects and then runs
 * its body. Most cases forward one argument to a callback held by the other and return
 * Unit2.INSTANCE. Others build log message text, map values, delegate to credential controllers or
 * search a slot table, and return that result. Case 3 builds a nested case-4 invoker so that a
 * value computed inside observeReads can be read back after the call returns. The fields are
 * final, so each invoke() repeats its case's work.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.FragmentManager;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingInvoker implements Function0
{
    /**
     * Chooses the branch in invoke(): values 0 to 28 select their numbered case, and any other
     * value, negative ones included, runs the default slice-added branch.
     */
    public final byte caseId;
    /**
     * Its meaning depends on caseId; a value whose type does not match the cast in that case makes
     * invoke() throw ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * The arguments come first and the case number last, so the call in case 3 reads new
     * DispatchingInvoker(holder, render, (byte) 4).
     */
    public DispatchingInvoker(Object arg1, Object arg2, byte caseId)
    {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke()
    {
        switch (this.caseId)
        {
            case 0:
            {
                // Cases 0, 1, 24, 27 and the default pass one argument unchanged to a callback;
                // they differ only in which object holds the callback.
                Function1 function1 = (Function1) this.arg1;
                PresetSource event = (PresetSource) this.arg2;
                function1.invoke(event);
                return Unit2.INSTANCE;
            }

            case 1:
            {
                AgentHost holder = (AgentHost) this.arg1;
                AgentItem item = (AgentItem) this.arg2;
                holder.onItemClick.invoke(item);
                return Unit2.INSTANCE;
            }

            case 2:
            {
                AgentGuideViewModel viewModel = (AgentGuideViewModel) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                // The SupportTapped event reaches the view model before function0 runs, so
                // whatever function0 starts happens after the view model has seen the tap.
                viewModel.handleEvent(AgentGuideViewModel.UiEvent.SupportTapped.INSTANCE);
                function0.invoke();
                return Unit2.INSTANCE;
            }

            case 3:
            {
                LayerOwner layer = (LayerOwner) this.arg1;
                PriceSource text = (PriceSource) this.arg2;
                DispatchLambda2 lambda = layer.positionerCallback;
                // render is not run here; it runs inside the observeReads call below through a
                // case-4 invoker, which stores its return value in holder.
                LayerInvoker render = new LayerInvoker(layer, text, (byte) 1);
                UriSource<ComposeResult> holder = new UriSource<>();
                layer.snapshotObserver.observeReads(
                    "positioner",
                    lambda,
                    new DispatchingInvoker(
                        holder,
                        render,
                        (byte) 4));
                // holder.element is set only if observeReads ran the block before returning; if it
                // is still null, the uninitialized-property error is thrown instead of returning
                // null.
                ComposeResult result = holder.element;
                if (result == null)
                {
                    Intrinsics.throwUninitializedProperty("result");
                    throw null;
                }
                return result;
            }

            case 4:
            {
                UriSource holder = (UriSource) this.arg1;
                Function0 lambda = (Function0) this.arg2;
                // Stores whatever the wrapped function returns and yields Unit2 itself; callers
                // read the value from holder afterwards, as case 3 does.
                holder.element = lambda.invoke();
                return Unit2.INSTANCE;
            }

            case 5:
            {
                ChunkSink chunk = (ChunkSink) this.arg1;
                // arg2 is offered with no cast, so only chunk decides what it accepts.
                chunk.offer(this.arg2);
                return Unit2.INSTANCE;
            }

            case 6:
            {
                String eventName = (String) this.arg1;
                CustomEventProperties props = (CustomEventProperties) this.arg2;
                // This message, like those of cases 8, 9 and 21, is built only when invoke() runs,
                // so the concatenation costs nothing unless the invoker is called.
                return "Called logCustomEvent for custom event " + eventName + " and properties " + props;
            }

            case 7:
            {
                BrazeInstance instance = (BrazeInstance) this.arg1;
                String userId = (String) this.arg2;
                // This first log entry is written on every call, before userId is checked for null
                // or blank.
                BrazeLogMessage message = new BrazeLogMessage(userId, (byte) 2);
                LogReporter.AnalyticsEvent event = LogReporter.AnalyticsEvent.I;
                LogReporter.log(instance, event, null, false, message, 6);
                // A null or blank id only logs an entry at level W and leaves the user store
                // untouched.
                if (userId == null || StringUtils2.isBlank(userId))
                {
                    StaticLogMessage log = new StaticLogMessage((byte) 18);
                    LogReporter.log(instance, LogReporter.AnalyticsEvent.W, null, false, log, 6);
                    return Unit2.INSTANCE;
                }
                // When the store's b() already equals userId, only an entry is logged and no user
                // change happens.
                if (Intrinsics.areEqual(((bo.app.rd) instance.getUserStore()).b(), userId))
                {
                    UserLogMessage log = new UserLogMessage(userId, (byte) 3);
                    LogReporter.log(instance, event, null, false, log, 6);
                }
                else
                {
                    ((bo.app.rd) instance.getUserStore()).a(userId);
                    // For a new id the store's a(userId) has already run when h is checked; if h
                    // is null the uninitialized-property error is thrown and e() and
                    // onUserChanged() are skipped.
                    bo.app.r5 cache = ((bo.app.ci) instance.getServices()).h;
                    if (cache == null)
                    {
                        Intrinsics.throwUninitializedProperty("deviceCache");
                        throw null;
                    }
                    cache.e();
                    instance.onUserChanged();
                }
                return Unit2.INSTANCE;
            }

            case 8:
            {
                URL url = (URL) this.arg1;
                BitmapFactory.Options options = (BitmapFactory.Options) this.arg2;
                StringBuilder sb = new StringBuilder();
                sb.append("The bitmap metadata with image url ");
                sb.append(url);
                sb.append(" had bounds: (height ");
                sb.append(options.outHeight);
                sb.append(" width ");
                // Case 9 builds the same message with a Uri in place of the URL; both read
                // outHeight and outWidth from options as they stand when invoke() runs.
                return StringJoinHelper.appendAndBuild(options.outWidth, "). Returning a bitmap with no sampling.", sb);
            }

            case 9:
            {
                Uri uri = (Uri) this.arg1;
                BitmapFactory.Options options = (BitmapFactory.Options) this.arg2;
                StringBuilder sb = new StringBuilder();
                sb.append("The bitmap metadata with image uri ");
                sb.append(uri);
                sb.append(" had bounds: (height ");
                sb.append(options.outHeight);
                sb.append(" width ");
                return StringJoinHelper.appendAndBuild(options.outWidth, "). Returning a bitmap with no sampling.", sb);
            }

            case 10:
            {
                return BrazePushReceiver.Companion.y(
                    (String) this.arg1,
                    (Intent) this.arg2);
            }

            case 11:
            {
                CameraManager cameraManager = (CameraManager) this.arg1;
                CameraAvailabilityListener listener = (CameraAvailabilityListener) this.arg2;
                // Only the listener instance that was registered with cameraManager can be removed
                // this way.
                cameraManager.unregisterAvailabilityCallback(listener);
                return Unit2.INSTANCE;
            }

            case 12:
            {
                CompositionInspector inspector = (CompositionInspector) this.arg1;
                // Matches are by identity (==), either on the object itself or on the value a
                // RememberedHolder wraps, never by equals().
                Object normalized = this.arg2;
                final ChildrenSource children = inspector.source;
                final SlotTable slots = children.slotTable;
                // This reader is closed in the finally block even if the scan throws, and a second
                // reader is opened later for the path, so no reader stays open between the two
                // steps.
                final SlotReader cursor = slots.openReader();
                SlotLocation slot = null;
                try
                {
                    // The label lets a slot match leave both loops at once; a node match uses a
                    // plain break, which already exits this outer loop.
                    search:
                    for (int index = 0; index < slots.groupsSize; index++)
                    {
                        if (cursor.isNode(index))
                        {
                            Object node = cursor.node(index);
                            // The node is checked before the group's slots, so a group whose node
                            // and one of its slots both match reports the node.
                            boolean match = node == normalized;
                            if (!match)
                            {
                                RememberedHolder holder = node instanceof RememberedHolder ? (RememberedHolder) node : null;
                                match = (holder != null ? holder.getWrapped() : null) == normalized;
                            }
                            if (match)
                            {
                                // A null slot index marks the group's node itself as the match,
                                // not one of its slots.
                                slot = new SlotLocation(index, null);
                                break;
                            }
                        }

                        // Groups are stored five ints each; search the slots of this group
                        int[] groups = cursor.groups;
                        int start = SlotGroups.dataIndex(index, groups);
                        int next = index + 1;
                        // The slot count is the start of the next group's data, read from offset 4
                        // of its five ints, or slotsSize for the last group, minus this group's
                        // start. Example: start 10 and a next value of 14 give size 4, so slot
                        // indexes 0 to 3 are checked.
                        int size = (next < cursor.groupsSize ? groups[next * 5 + 4] : cursor.slotsSize) - start;
                        for (int slotIndex = 0; slotIndex < size; slotIndex++)
                        {
                            Object item = cursor.groupGet(index, slotIndex);
                            if (item != normalized)
                            {
                                RememberedHolder holder = item instanceof RememberedHolder ? (RememberedHolder) item : null;
                                if ((holder != null ? holder.getWrapped() : null) != normalized)
                                {
                                    continue;
                                }
                            }

                            slot = new SlotLocation(index, slotIndex);
                            break search;
                        }
                    }
                }
                finally
                {
                    cursor.close();
                }

                List<?> updated;
                if (slot != null)
                {
                    // These are the first match found when scanning groups in index order.
                    int slotGroup = slot.group;
                    Integer slotChild = slot.slot;
                    final SlotReader lambdaCursor = slots.openReader();
                    ArrayList path;
                    try
                    {
                        path = SlotPaths.pathTo(
                            lambdaCursor,
                            slotGroup,
                            slotChild);
                    }
                    finally
                    {
                        lambdaCursor.close();
                    }
                    // The path found inside the slot table is appended after children's parent
                    // path, so the result starts with that parent path.
                    updated = CollectionUtils2.plus(children.getParentPath(), path);
                }
                else
                {
                    // No match gives an empty path, which is still paired with children.owner.
                    updated = EmptyList.INSTANCE;
                }

                return new SlotPathResult(updated, children.owner);
            }

            case 13:
            {
                CreatePublicKeyCredentialController controller = (CreatePublicKeyCredentialController) this.arg1;
                CreateCredentialException exception = (CreateCredentialException) this.arg2;
                // Cases 13 to 17 pass the controller and the exception or response to a static
                // helper of the controller's own class and return its result unchanged.
                Object result = CreatePublicKeyCredentialController.$r8$lambda$cXqt7RJ41JfjJIeUD7hpYzA5MEM(controller, exception);
                return result;
            }

            case 14:
            {
                CredentialProviderBeginSignInController controller = (CredentialProviderBeginSignInController) this.arg1;
                GetCredentialUnknownException exception = (GetCredentialUnknownException) this.arg2;
                Object result = CredentialProviderBeginSignInController.$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4(controller, exception);
                return result;
            }

            case 15:
            {
                CredentialProviderCreatePublicKeyCredentialController controller = (CredentialProviderCreatePublicKeyCredentialController) this.arg1;
                JSONException exception = (JSONException) this.arg2;
                Object result = CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$zIoiRx81t3DKhQPivKDCKHlmFUk(controller, exception);
                return result;
            }

            case 16:
            {
                CredentialProviderCreatePublicKeyCredentialController controller = (CredentialProviderCreatePublicKeyCredentialController) this.arg1;
                CreateCredentialResponse res = (CreateCredentialResponse) this.arg2;
                Object result = CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY(controller, res);
                return result;
            }

            case 17:
            {
                CredentialProviderGetSignInIntentController controller = (CredentialProviderGetSignInIntentController) this.arg1;
                GetCredentialResponse res = (GetCredentialResponse) this.arg2;
                Object result = CredentialProviderGetSignInIntentController.$r8$lambda$aHrcgRlEsXrMYr_nCfjpRjwptf4(controller, res);
                return result;
            }

            case 18:
            {
                LabelProvider provider = (LabelProvider) this.arg1;
                String value = (String) this.arg2;
                // Cases 18 to 20 differ only in the value type they pass to SessionMapper together
                // with the provider.
                return SessionMapper.mapString(provider, value);
            }

            case 19:
            {
                LabelProvider provider = (LabelProvider) this.arg1;
                Integer value = (Integer) this.arg2;
                return SessionMapper.mapInteger(provider, value);
            }

            case 20:
            {
                LabelProvider provider = (LabelProvider) this.arg1;
                Float value = (Float) this.arg2;
                return SessionMapper.mapFloat(provider, value);
            }

            case 21:
            {
                String key = (String) this.arg1;
                BitmapCache state = (BitmapCache) this.arg2;
                return StringConcatHelper.builderOf("Got bitmap from mem cache for key ", key, "\nMemory cache stats: ")
                    .append(state.stats)
                    .toString();
            }

            case 22:
            {
                Uri uri = (Uri) this.arg1;
                String appId = (String) this.arg2;
                return DefaultInAppMessageWebViewClientListener.d(uri, appId);
            }

            case 23:
            {
                PriceSource priceSource = (PriceSource) this.arg1;
                Function0 action = (Function0) this.arg2;
                // action is invoked on every call to supply the ContentHolder; the price for that
                // holder is resolved through LazyFactory and then wrapped in a new Duration.
                long price = LazyFactory.resolve(priceSource.getPrice((ContentHolder) action.invoke()));
                Duration duration = new Duration(price);
                return duration;
            }

            case 24:
            {
                HandleCallbacks state = (HandleCallbacks) this.arg1;
                HandleInfo handle = (HandleInfo) this.arg2;
                state.onHandleChanged.invoke(handle);
                return Unit2.INSTANCE;
            }

            case 25:
            {
                UriSource host = (UriSource) this.arg1;
                DialogHost lambda = (DialogHost) this.arg2;
                // Works like case 4, but takes the value from lambda.getResult() instead of
                // invoking a function.
                host.element = lambda.getResult();
                return Unit2.INSTANCE;
            }

            case 26:
            {
                ProjectsFragment fragment = (ProjectsFragment) this.arg1;
                ProjectInfo folder = (ProjectInfo) this.arg2;
                // Reads the view model's current state; the cast throws if the flow holds a type
                // other than ListState.
                FolderContentViewModel.ListState state = (FolderContentViewModel.ListState) fragment.getViewModel().uiState.flow.getValue();
                FolderUserSettings settings = state.settings;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();

                boolean isOwner = folder.isOwner;
                boolean canDownload = settings.canDownload;
                boolean canShare = settings.canShare;
                boolean canView = settings.canView;

                // Whether or not the folder is owned, sharing is offered when view is allowed and
                // at least one of download or share is allowed; otherwise the locked screen opens.
                // Example: canView true, canDownload false and canShare true give the share
                // dialog.
                boolean has = isOwner
                    ? canView && (canDownload || canShare) && (canDownload || canShare)
                    : canView && (canDownload || canShare);
                if (has)
                {
                    ShareRequest request = new ShareRequest();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("freepik:folder", folder);
                    request.setArguments(bundle);
                    request.onResult = new ShareRequestCallback(request, (byte) 0);
                    request.show(fragment.getParentFragmentManager(), "Freepik Debug");
                }
                else
                {
                    ShareLockedFragment lockedFragment = new ShareLockedFragment();
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>("freepik:type", 3);
                    pairs[1] = new Pair<>("freepik:screen", "projects_share_locked");
                    // The locked screen gets its type and screen name through its arguments bundle
                    // and is shown on the parent fragment manager, the same one the share dialog
                    // uses.
                    lockedFragment.setArguments(BundleUtils.bundleOf(pairs));
                    lockedFragment.show(fragmentManager, "GoPremiumFragment");
                }

                return Unit2.INSTANCE;
            }

            case 27:
            {
                DropdownHost host = (DropdownHost) this.arg1;
                DropdownFieldModel item = (DropdownFieldModel) this.arg2;
                host.onItemSelected.invoke(item);
                return Unit2.INSTANCE;
            }

            case 28:
            {
                ImpressionHolder holder = (ImpressionHolder) this.arg1;
                ImpressionData data = (ImpressionData) this.arg2;
                // Only data.value is passed on, not the ImpressionData itself.
                holder.onImpression.invoke(data.value);
                return Unit2.INSTANCE;
            }

            default:
            {
                SliceListener holder = (SliceListener) this.arg1;
                AddedSlice addedSlice = (AddedSlice) this.arg2;
                holder.onSliceAdded.invoke(addedSlice);
                return Unit2.INSTANCE;
            }
        }
    }
}
