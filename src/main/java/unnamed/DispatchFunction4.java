/*
 * Packs a kind byte and up to three captured objects into one no-argument function, so one class
 * serves many unrelated deferred actions. Each constructor fixes the kind and places its arguments
 * into first, second and third. invoke switches on kind, casts the three slots to the types that
 * branch expects and runs it. Kinds 0 to 14 have their own branches, and any other kind falls to
 * the default branch. Side-effect branches return Unit, while the rest return a built value or
 * their helper's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.ViewGroup;

import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import app.data.f7;
import app.data.i7;
import app.data.m4;
import app.data.y2;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction4 implements Function0 {
    /**
     * Selects the branch in invoke; what first, second and third hold depends entirely on this
     * value.
     */
    public final byte kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 14. The exception goes in second and the function in first, which is the order
     * branch 14 reads them back in.
     */
    public DispatchFunction4(Exception exception, Function1 function1, i7 i7Value) {
        this.kind = (byte) 14;
        this.second = exception;
        this.first = function1;
        this.third = i7Value;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object _third = this.third;
        Object _second = this.second;
        Object _first = this.first;
        switch (kind) {
            case 0: {
                Function1 function1 = (Function1) _first;
                ColorRole colorRole = (ColorRole) _second;
                MutableState mutableValue = (MutableState) _third;
                function1.invoke(colorRole);
                // The state is set to false only after the callback has run with the chosen role.
                mutableValue.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                AgentDialog agentDialog = (AgentDialog) _first;
                AgentSessionSummary agentSessionSummary = (AgentSessionSummary) _second;
                final ConfirmDialog confirmDialog = (ConfirmDialog) _third;
                agentDialog.onSessionSelected.invoke(agentSessionSummary);
                // The dialog is dismissed only after the selection callback has received the
                // session summary.
                confirmDialog.dismiss2();
                return Unit.INSTANCE;
            }
            case 2: {
                CredentialManagerCallback credentialManagerCallback = (CredentialManagerCallback) _second;
                final CreatePublicKeyCredentialResponse createPublicKeyCredentialResponse = (CreatePublicKeyCredentialResponse) _third;
                Executor executor = (Executor) _first;
                // Hands executor, callback and response to a static helper on the controller and
                // returns whatever it returns.
                return CreatePublicKeyCredentialController.$r8$lambda$DBCHD8NI2Uy6ofqKR01l45B4FoY(executor, credentialManagerCallback, createPublicKeyCredentialResponse);
            }
            case 3: {
                CredentialManagerCallback credentialManagerCallback2 = (CredentialManagerCallback) _second;
                final ValueHolder6 valueHolder6 = (ValueHolder6) _third;
                Executor executor2 = (Executor) _first;
                // Same forwarding as branch 2, with a ValueHolder6 in place of the response and
                // the provider implementation's helper.
                return CredentialProviderPlayServicesImpl.$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA(executor2, credentialManagerCallback2, valueHolder6);
            }
            case 4: {
                final androidx.fragment.app.c.e effectInfo = (androidx.fragment.app.c.e) _first;
                ViewGroup viewGroup = (ViewGroup) _second;
                effectInfo.f.e(viewGroup, _third);
                return Unit.INSTANCE;
            }
            case 5: {
                final MutableState valueHolder4 = (MutableState) _third;
                final MutableState valueHolder42 = (MutableState) _first;
                final Function0 function0 = (Function0) _second;
                // Both states are read and the function is called at invoke time, so the provider
                // sees the current values. The function must return a Number, and its int value is
                // used.
                return new LazyItemProvider((QuadFunction) valueHolder4.getValue(), (Function1) valueHolder42.getValue(), ((Number) function0.invoke()).intValue());
            }
            case 6: {
                final Function2 function2 = (Function2) _first;
                final ValueHolder6 valueHolder62 = (ValueHolder6) _second;
                final NodeKey nodeKey = (NodeKey) _third;
                androidx.compose.ui.node.f layoutState = (androidx.compose.ui.node.f) valueHolder62.element;
                ControlByteHashMap controlByteHashMap = layoutState.m;
                // Creates the map on first use and stores it back in field m, so later calls for
                // any key share the same map.
                if (controlByteHashMap == null) {
                    controlByteHashMap = SwissTableUtils.createMap();
                    layoutState.m = controlByteHashMap;
                }
                Object state = controlByteHashMap.get(nodeKey);
                // On a miss, inserts a fresh inner instance for the key, so each NodeKey keeps one
                // entry across calls.
                if (state == null) {
                    state = layoutState.new a();
                    controlByteHashMap.insertEntry(nodeKey, state);
                }
                androidx.compose.ui.node.f.a nodeState = (androidx.compose.ui.node.f.a) state;
                // Flag a is cleared before function2 receives the state and its key.
                nodeState.a = false;
                function2.invoke(nodeState, nodeKey);
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 function1 = (Function1) _first;
                final androidx.compose.ui.node.j coordinator = (androidx.compose.ui.node.j) _second;
                final BooleanRef booleanRef = (BooleanRef) _third;
                // j0 is a static layer object that is reused rather than created per call.
                // function1 writes into it, and the checks below read what it wrote.
                GraphicsLayerImpl2 graphicsLayerImpl2 = androidx.compose.ui.node.j.j0;
                function1.invoke(graphicsLayerImpl2);
                // Three change checks compare the coordinator's stored V, Y and X with the layer's
                // new colorFilter, clip and outline bounds.
                boolean colorFilterChanged = !ObjectUtilsKt.objectEquals(coordinator.V, graphicsLayerImpl2.colorFilter);
                boolean clipChanged = coordinator.Y != graphicsLayerImpl2.clip;
                Shape shape = graphicsLayerImpl2.colorFilter.createOutline_Pq9zytI(graphicsLayerImpl2.size, graphicsLayerImpl2.layoutDirection, graphicsLayerImpl2.density);
                graphicsLayerImpl2.outline = shape;
                boolean outlineChanged = !ObjectUtilsKt.objectEquals(coordinator.X, shape != null ? shape.getBounds() : null);
                // Records only whether the outline bounds stayed equal, regardless of the other
                // two checks.
                booleanRef.element = !outlineChanged;
                if (colorFilterChanged || clipChanged || outlineChanged) {
                    coordinator.V = graphicsLayerImpl2.colorFilter;
                    coordinator.Y = graphicsLayerImpl2.clip;
                    shape = graphicsLayerImpl2.outline;
                    BoundsRect roundedBounds = BoundsRect.ZERO;
                    BoundsRect outlineBounds;
                    // An absent outline, or one without bounds, stores BoundsRect.ZERO in X.
                    if (shape == null || (outlineBounds = shape.getBounds()) == null) {
                        outlineBounds = roundedBounds;
                    }
                    coordinator.X = outlineBounds;
                    shape = graphicsLayerImpl2.outline;
                    if (shape != null) {
                        BoundsRect bounds = shape.getBounds();
                        if (bounds != null) {
                            // W gets the bounds rounded to integer edges; with no outline or
                            // bounds it stays BoundsRect.ZERO.
                            IntBounds intBounds = RectRounding.toIntBounds(bounds);
                            roundedBounds = new BoundsRect(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                        }
                    }
                    coordinator.W = roundedBounds;
                    // Z is false until the first run finishes, so the first invoke never reaches
                    // d0. After that, d0 runs when clip toggles, or when clip is on and
                    // colorFilter changed.
                    if (coordinator.Z && (clipChanged || (coordinator.Y && colorFilterChanged))) {
                        coordinator.u.d0();
                    }
                }
                // Set unconditionally, so every later invoke can trigger d0.
                coordinator.Z = true;
                return Unit.INSTANCE;
            }
            case 8: {
                ResponseUtils.Companion companion = (ResponseUtils.Companion) null;
                CredentialManagerCallback credentialManagerCallback3 = (CredentialManagerCallback) _second;
                final GetCredentialException getCredentialException = (GetCredentialException) _third;
                Executor executor3 = (Executor) _first;
                return companion.$r8$lambda$udknnXJUkCi6PtqNHxZRjz_MAXc(executor3, credentialManagerCallback3, getCredentialException);
            }
            case 9: {
                final TrashFragmentViewModel.SelectionUpdate selectionUpdate = (TrashFragmentViewModel.SelectionUpdate) _first;
                final TrashFragment trashFragment = (TrashFragment) _second;
                final ConfirmDialog confirmDialog2 = (ConfirmDialog) _third;
                // Maps the selection to an event: a single item becomes ConfirmDelete with a
                // one-id list, a bulk selection becomes ConfirmDelete with its ids, and empty-all
                // becomes ConfirmEmptyTrash.
                if (selectionUpdate instanceof TrashFragmentViewModel.SelectionUpdate.SingleSelection) {
                    trashFragment.getViewModel().handleEvent(new TrashFragmentViewModel.UiEvent.ConfirmDelete(UiHelpers.singletonListOf(((TrashFragmentViewModel.SelectionUpdate.SingleSelection) selectionUpdate).item.id)));
                } else if (selectionUpdate instanceof TrashFragmentViewModel.SelectionUpdate.BulkSelection) {
                    trashFragment.getViewModel().handleEvent(new TrashFragmentViewModel.UiEvent.ConfirmDelete(((TrashFragmentViewModel.SelectionUpdate.BulkSelection) selectionUpdate).ids));
                } else {
                    // Any other subtype reaches throwNoWhenBranchMatched; the null return after it
                    // is reached only if that call returns.
                    if (!(selectionUpdate instanceof TrashFragmentViewModel.SelectionUpdate.EmptyAllSelection)) {
                        PaddingInsetsListener2.throwNoWhenBranchMatched();
                        return null;
                    }
                    trashFragment.getViewModel().handleEvent(TrashFragmentViewModel.UiEvent.ConfirmEmptyTrash.INSTANCE);
                }
                // The dialog is dismissed only after one of the three events has been sent.
                confirmDialog2.dismiss2();
                return Unit.INSTANCE;
            }
            case 10: {
                final ErrorBottomSheet errorBottomSheet = (ErrorBottomSheet) _first;
                VideoGeneratedFragment videoGeneratedFragment = (VideoGeneratedFragment) _second;
                final GenerationErrorFragment generationErrorFragment = (GenerationErrorFragment) _third;
                // Ordinal 0 finishes the host activity, 1 regenerates, 2 to 4 just return Unit,
                // and anything else reaches throwNoWhenBranchMatched.
                int ordinal = errorBottomSheet.errorType.ordinal();
                if (ordinal == 0) {
                    generationErrorFragment.requireActivity().finish();
                } else if (ordinal == 1) {
                    VideoGeneratedState videoGeneratedState = videoGeneratedFragment.getVideoGeneratedState();
                    // Regenerates from the input and settings held in the fragment's current
                    // state.
                    videoGeneratedState.generator.regenerate(videoGeneratedState.input, videoGeneratedState.settings);
                } else {
                    if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                        PaddingInsetsListener2.throwNoWhenBranchMatched();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final ComposeHostView composeHostView = (ComposeHostView) _first;
                DisposeOnDetachListener disposeOnDetachListener = (DisposeOnDetachListener) _second;
                final PoolReleaseListener poolReleaseListener = (PoolReleaseListener) _third;
                // Undoes both registrations: the attach-state listener on the view and the release
                // listener in the view's listener holder.
                composeHostView.removeOnAttachStateChangeListener(disposeOnDetachListener);
                DispatcherProvider.getListenerHolder(composeHostView).listeners.remove(poolReleaseListener);
                return Unit.INSTANCE;
            }
            case 12: {
                // Builds a hex key from the product of the three objects' hash codes. For example,
                // hash codes 2, 3 and 5 give 30, which becomes "1e".
                Object[] parts = {(HttpRequest) _first, (Map) _second, (JSONObject) _third};
                SimpleDateFormat dateFormat = DateFormatHolder.dateFormat;
                long hash = 1L;
                // The product wraps on long overflow, and any zero hash code makes the result "0".
                // Because the product ignores argument order, swapping the objects gives the same
                // key.
                for (int i = 0; i < 3; i++) {
                    hash *= (long) parts[i].hashCode();
                }
                return Long.toHexString(hash);
            }
            case 13: {
                Context context = (Context) _first;
                String str = (String) _second;
                String str2 = (String) _third;
                // Looks up a resource identifier in the context from the two strings and returns
                // it.
                return CommonUtils2.getResourcesIdentifier(context, str, str2);
            }
            case 14: {
                // Passes the exception, function and i7 value to f7.a and returns its result.
                return f7.a((Exception) _second, (Function1) _first, (i7) _third);
            }
            default: {
                // Reached by every kind outside 0 to 14; the third slot must hold a String.
                y2 sessionEvent = (y2) _first;
                m4 m4Value = (m4) _second;
                return y2.a(sessionEvent, m4Value, (String) _third);
            }
        }
    }

    /**
     * General constructor: the caller picks the kind. The three objects must match the types that
     * branch casts to, or invoke throws ClassCastException.
     */
    public DispatchFunction4(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind 5. The function goes in second, the first state in third and the second state in
     * first, which is the order branch 5 reads them in.
     */
    public DispatchFunction4(Function0 function0, MutableState mutableValue, MutableState mutableValue2) {
        this.kind = (byte) 5;
        this.third = mutableValue;
        this.first = mutableValue2;
        this.second = function0;
    }
}
