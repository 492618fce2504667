/*
 * Holds a receiver, an argument and a kind byte, and when invoked runs the single action that kind
 * selects. The actions include reading feature-flag values, building log messages, forwarding UI
 * events to callbacks, opening subscription screens, resolving alternative JSON names and sending
 * a text-classification intent. Both objects are stored as Object and cast inside each case, so
 * the caller must pass the types the chosen kind expects; otherwise invoke throws
 * ClassCastException. Kinds without their own case fall to the default branch, which handles an
 * ErrorBottomSheet for a VideoGeneratorFragment.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.textclassifier.TextClassification;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlinx.serialization.json.internal.JsonException;
import kotlin.Unit;

public final class DispatchingAction implements e55 {
    /**
     * Chooses the case run by invoke. Values 0 through 28 each have a case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final byte kind;
    /**
     * Cast to a different type in each case, so it must match what the kind expects. A mismatch
     * only surfaces as ClassCastException when invoke runs.
     */
    public final Object receiver;

    /**
     * Second operand, cast per case like receiver; several cases use it as the dialog to dismiss
     * afterwards or as the fragment to act on.
     */
    public final Object argument;

    /**
     * The parameter order differs from the field order: obj becomes receiver, obj2 becomes
     * argument, and b becomes the kind.
     */
    public DispatchingAction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int m;
        // Cases that only cause side effects return Unit.INSTANCE. The ErrorBottomSheet cases return null
        // only after throwNoWhenBranchMatched for an ordinal they do not handle.
        switch (this.kind) {
            // Kinds 0 and 1 hand a feature-flag key, with a Long or a Float value, to
            // BaseDataStore and return its result untouched.
            case 0:
                return BaseDataStore.f((FeatureFlagKey) this.receiver, (Long) this.argument);
            case 1:
                return BaseDataStore.a((FeatureFlagKey) this.receiver, (Float) this.argument);
            case 2:
                // Joins the key text between a prefix and a newline-led suffix through
                // ParcelBooleanWriter.h, then appends the cache's e field. The returned value is
                // the resulting string.
                return ParcelBooleanWriter.h("Got bitmap from mem cache for key ", (String) this.receiver, "\nMemory cache stats: ").append(((BitmapMemoryCache) this.argument).e).toString();
            case 3:
                TextContextMenuItem textContextMenuItem = (TextContextMenuItem) this.receiver;
                // Kinds 3, 4, 7, 8 and 23 only forward the argument, or an event wrapping it, to a
                // callback held by the receiver.
                textContextMenuItem.onClick.invoke((TextContextMenuSession) this.argument);
                return Unit.INSTANCE;
            case 4:
                g55 function1 = (g55) this.receiver;
                function1.invoke(new ImageEditorViewModel2.EditorEvent.ToolSelected((EditJobType) this.argument));
                return Unit.INSTANCE;


            case 5:
                // Example: receiver true and argument "promo" give "Added impression:true for
                // feature flag:promo from SharedPreferences". A null receiver throws
                // NullPointerException in booleanValue.
                return "Added impression:" + ((Boolean) this.receiver).booleanValue() + " for feature flag:" + ((String) this.argument) + " from SharedPreferences";


            case 6:
                ((ValueHolder6) this.receiver).element = ((jo4) this.argument).B1();
                return Unit.INSTANCE;

            case 7:
                FormDropdownFieldDelegate formDropdownFieldDelegate = (FormDropdownFieldDelegate) this.receiver;
                FormDropdownEvent event = (FormDropdownEvent) this.argument;
                formDropdownFieldDelegate.a.invoke(event);
                return Unit.INSTANCE;
            case 8:
                ImagesPagerAdapter imagesPagerAdapter = (ImagesPagerAdapter) this.receiver;
                FormFieldView view = (FormFieldView) this.argument;
                // Only the view's type is passed to the actions callback, not the view itself.
                imagesPagerAdapter.actions.invoke(view.type);
                return Unit.INSTANCE;

            case 9:
                c75 composer = (c75) this.receiver;
                ComposerTask task = (ComposerTask) this.argument;
                composer.f0(task.a, task.g, task.b);
                return Unit.INSTANCE;
            case 10:
                ((NodeAttachTracker) this.receiver).removeNode((gx7.c) this.argument);
                return Unit.INSTANCE;
            case 11:
                ErrorBottomSheet errorBottomSheet = (ErrorBottomSheet) this.receiver;
                ImageEditorFragment imageEditorFragment = (ImageEditorFragment) this.argument;
                // Ordinals 1 and 2 open subscriptions or the paywall. Ordinals 0, 3 and 4 skip
                // both branches and return Unit with no action, and any other ordinal reaches
                // throwNoWhenBranchMatched.
                int ordinal = errorBottomSheet.e.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3 && ordinal != 4) {
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                        }
                    } else {
                        AppNavigator appNavigator = imageEditorFragment.navigator;
                        if (appNavigator == null) {
                            ObjectUtilsKt.throwUninitialized("navigator");
                            // This throw keeps control from reaching the navigator call with a
                            // null navigator, even if the helper returned.
                            throw null;
                        }
                        Context context = imageEditorFragment.requireContext();
                        // The getClass() calls serve as null checks, so a null context or child
                        // manager fails here, before the navigator is called.
                        context.getClass();
                        FragmentManager childFragmentManager = imageEditorFragment.getChildFragmentManager();
                        childFragmentManager.getClass();
                        appNavigator.openSubscriptionsOrPaywall(context, childFragmentManager);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 12:
                ErrorBottomSheet errorBottomSheet2 = (ErrorBottomSheet) this.receiver;
                ImageGeneratorFragment imageGeneratorFragment = (ImageGeneratorFragment) this.argument;
                int iOrdinal = errorBottomSheet2.e.ordinal();
                // Only ordinal 1 changes anything, by updating the generator view model's state.
                // Ordinals 0, 2, 3 and 4 return Unit untouched, and any other ordinal reaches
                // throwNoWhenBranchMatched.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 2 && iOrdinal != 3 && iOrdinal != 4) {
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                        }
                    } else {
                        lcb mutableStateFlow = imageGeneratorFragment.getViewModel().U;
                        Object value2;
                        // Reads the current state, builds a copy of it with true in one position,
                        // and repeats while f(old, copy) returns false. As a result, the stored
                        // copy is always built from the value passed to f.
                        do {
                            value2 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.f(value2, ImageGeneratorFragmentViewModel.GenerateImageState.a((ImageGeneratorFragmentViewModel.GenerateImageState) value2, null, null, null, null, null, null, null, null, false, 0, false, true, null, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -16385, 2097151)));
                    }
                }
                return Unit.INSTANCE;

            case 13:
                ImageGeneratorFragment imageGeneratorFragment2 = (ImageGeneratorFragment) this.receiver;
                MenuAction menuAction = (MenuAction) this.argument;
                // When the fragment has no activity, getActivity() returns null and only the menu
                // invalidation is skipped; the action runs either way.
                Activity activity = imageGeneratorFragment2.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                menuAction.invoke();
                return Unit.INSTANCE;

            case 14:
                ppa serialDescriptor = (ppa) this.receiver;
                JsonCodec jsonCodec = (JsonCodec) this.argument;
                // Maps each alternative name to the index of the element that declares it, after
                // checkKind has run. Example: element 0 with names ["id", "key"] and element 1
                // with ["key"] maps id and key to 0, then throws JsonException on the second
                // "key".
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                dy6 config = jsonCodec.config;
                SerializationLookupKt.checkKind(jsonCodec, serialDescriptor);
                int arity = serialDescriptor.e();
                for (int i = 0; i < arity; i++) {
                    Iterable annotationsAt = serialDescriptor.g(i);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = annotationsAt.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof NameAlias) {
                            arrayList.add(next);
                        }
                    }
                    // An element counts only when it carries exactly one NameAlias annotation.
                    // With none or with several, the element is skipped without error.
                    NameAlias nameAlias = (NameAlias) (arrayList.size() != 1 ? null : arrayList.get(0));
                    if (nameAlias != null) {
                        String[] names = nameAlias.names();
                        if (names != null) {
                            for (String str : names) {
                                // The label used in the error text is "enum value" when the
                                // descriptor's d() equals xpa.b.a, and "property" otherwise.
                                String str2 = ObjectUtilsKt.objectEquals(serialDescriptor.d(), xpa.b.a) ? "enum value" : "property";
                                // A repeated name throws even within one element's own list. The
                                // message names the current element and the element at the index
                                // already stored for that name.
                                if (linkedHashMap.containsKey(str)) {
                                    throw new kotlinx.serialization.json.internal.JsonException("The suggested name '" + str + "' for " + str2 + " " + serialDescriptor.f(i) + " is already one of the names for " + str2 + " " + serialDescriptor.f(((Number) hn7.F(str, linkedHashMap)).intValue()) + " in " + serialDescriptor);
                                }
                                linkedHashMap.put(str, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // An empty result comes back as mz3.a rather than the new map, so callers get that
                // value whenever no element declares names.
                return linkedHashMap.isEmpty() ? mz3.a : linkedHashMap;

            case 15:
                g55 function12 = (g55) this.receiver;
                ConfirmDialog confirmDialog = (ConfirmDialog) this.argument;
                // The callback receives TRUE before the dialog is dismissed. Kinds 19 and 25 keep
                // the same order: callback first, then dismiss.
                function12.invoke(Boolean.TRUE);
                confirmDialog.dismiss2();
                return Unit.INSTANCE;
            case 16:
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.receiver;
                TaskDispatcher5 taskDispatcher5 = (TaskDispatcher5) this.argument;
                // The task runs only when disposables.get() returns 0; any other count skips it.
                if (subscriptionHolder.disposables.get() == 0) {
                    taskDispatcher5.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                String serialName = (String) this.receiver;
                ig8 objectSerializer = (ig8) this.argument;
                // Builds a descriptor from the serial name, the VariantD kind and no type
                // parameters. The last argument is a UiActionHandler2 of kind 22 wrapping the
                // serializer; kind 24 follows the same shape for an endpoint body.
                return DescriptorFactory.build(serialName, SealedVariant.VariantD.INSTANCE, new ppa[0], new UiActionHandler2(objectSerializer, (byte) 22));
            case 18:
                ConditionalParams conditionalParams = (ConditionalParams) this.receiver;
                pk2 coroutineScope = (pk2) this.argument;
                // Returns TRUE after launching a PagerForwardPagingCoroutine in the scope when d()
                // holds. Otherwise it returns FALSE without launching anything.
                if (conditionalParams.d()) {
                    a11.c(coroutineScope, null, null, new PagerForwardPagingCoroutine(conditionalParams, null), 3);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 19:
                ConfirmCallback confirmCallback = (ConfirmCallback) this.receiver;
                ConfirmDialog confirmDialog2 = (ConfirmDialog) this.argument;
                confirmCallback.invoke();
                confirmDialog2.dismiss2();
                return Unit.INSTANCE;
            case 20:
                ProjectsBottomSheetFragment projectsBottomSheetFragment = (ProjectsBottomSheetFragment) this.receiver;
                FolderView folderView = (FolderView) this.argument;
                // Does nothing unless the fragment is added. Otherwise it opens a sheet in edit
                // mode, with isFolder false, prefilled with the folder view's reference and name.
                if (projectsBottomSheetFragment.isAdded()) {
                    String reference = folderView.reference;
                    String name = folderView.name;
                    // These calls act as null checks, so a null reference or name fails here
                    // before anything is put into the bundle.
                    reference.getClass();
                    name.getClass();
                    CreateProjectBottomSheet createProjectBottomSheet = new CreateProjectBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("freepik:isEditMode", true);
                    bundle.putString("freepik:projectReference", reference);
                    bundle.putString("freepik:projectName", name);
                    bundle.putBoolean("freepik:isFolder", false);
                    createProjectBottomSheet.setArguments(bundle);
                    // The sheet's l field gets a DispatchLambda2 of kind 27 that holds this
                    // fragment and the new sheet. It is assigned before show is called.
                    createProjectBottomSheet.l = new DispatchLambda2(projectsBottomSheetFragment, createProjectBottomSheet, (byte) 27);
                    createProjectBottomSheet.show(projectsBottomSheetFragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                }
                return Unit.INSTANCE;
            case 21:
                // Removes every element of the set from the composition scope by walking the set's
                // metadata words together with its element array.
                h48 objectSet = (h48) this.receiver;
                final ViewCompositionScope viewCompositionScope = (ViewCompositionScope) this.argument;
                Object[] elements = objectSet.b;
                long[] metadata = objectSet.a;
                // length is the index of the last word scanned. A value below zero means fewer
                // than two words, so nothing is removed. With four words, length is 2 and words 0
                // to 2 are visited.
                int length = metadata.length - 2;
                if (length < 0) {
                    return Unit.INSTANCE;
                }
                // Walks the packed metadata words; a byte below 0x80 marks an occupied slot.
                int i2 = 0;
                while (true) {
                    long j = metadata[i2];
                    // A word that fails this test is skipped without reading its bytes.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Words before the last one give 8 bytes to read, and the word at index
                        // length gives 7. For i2 below length, ~(i2 - length) is non-negative and
                        // shifts to 0; for i2 equal to length, ~0 is -1 and shifts to 1.
                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                        for (int i4 = 0; i4 < i3; i4++) {
                            if ((255 & j) < 128) {
                                // Each word covers eight slots, so byte 3 of word 2 is element 19.
                                final Object obj2 = elements[(i2 << 3) + i4];
                                viewCompositionScope.remove(obj2);
                            }
                            j >>= 8;
                        }
                        // Only the last word reads fewer than eight bytes, so reaching it ends the
                        // walk.
                        if (i3 != 8) {
                            return Unit.INSTANCE;
                        }
                    }
                    if (i2 == length) {
                        return Unit.INSTANCE;
                    }
                    i2++;
                }
            case 22:
                final jp9 regex = (jp9) this.receiver;
                return regex.b((CharSequence) this.argument, 0);
            case 23:
                ((g55) this.receiver).invoke(new ImageEditorViewModel2.EditorEvent.RestylePaletteSelected((ColorPalette2) this.argument));
                return Unit.INSTANCE;
            case 24:
                String bodySerialName = (String) this.receiver;
                EndpointBody body = (EndpointBody) this.argument;
                return DescriptorFactory.build(bodySerialName, ScreenState2.EmptyState.instance, new ppa[0], new BodyDescriptorBuilder(body, (byte) 7));
            case 25:
                LambdaDispatcher2 lambdaDispatcher2 = (LambdaDispatcher2) this.receiver;
                ConfirmDialog confirmDialog3 = (ConfirmDialog) this.argument;
                lambdaDispatcher2.invoke();
                confirmDialog3.dismiss2();
                return Unit.INSTANCE;
            case 26:
                return SubscriptionsActivity.finishOnUnderstood((ConfirmDialog) this.receiver, (SubscriptionsActivity) this.argument);
            case 27:
                Context context2 = (Context) this.receiver;
                TextClassification textClassification = (TextClassification) this.argument;
                // The request code is the text's hash, or 0 when the text is null. With
                // FLAG_UPDATE_CURRENT, a later classification with an equal code and a matching
                // intent updates the existing PendingIntent's extras.
                String text = textClassification.getText();
                if (text != null) {
                    m = text.hashCode();
                } else {
                    m = 0;
                }
                PendingIntent activity2 = PendingIntent.getActivity(context2, m, textClassification.getIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // From API 34 the send goes through PendingIntentSender; earlier versions call
                // send() directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PendingIntentSender.sendPendingIntent(activity2);
                } else {
                    try {
                        activity2.send();
                    } catch (PendingIntent.CanceledException e) {
                        // rethrow throws the CanceledException itself without a throws clause. The
                        // outer throw only lets the compiler see that the branch ends.
                        throw rethrow(e);
                    }
                }
                return Unit.INSTANCE;
            case 28:
                MaterialButton materialButton = (MaterialButton) this.receiver;
                VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) this.argument;
                Context context3 = videoGeneratorFragment.requireContext();
                context3.getClass();
                // The keyboard is hidden before the subscriptions or paywall screen is opened
                // through the host state's launcher and fragment manager.
                ViewExtensionsKt.hideKeyboard(materialButton, context3);
                BottomSheetNavigator hostState = videoGeneratorFragment.getHostState();
                hostState.fragmentLauncher.openSubscriptionsOrPaywall(hostState.context, hostState.fragmentManager);
                return Unit.INSTANCE;

            default:
                ErrorBottomSheet errorBottomSheet3 = (ErrorBottomSheet) this.receiver;
                VideoGeneratorFragment videoGeneratorFragment2 = (VideoGeneratorFragment) this.argument;
                // Ordinal 1 opens subscriptions or the paywall, and ordinal 2 starts
                // ChangePlanActivity from the host context. Ordinal 3 launches
                // VideoAiModelsRetryContinuation in the view model's scope, ordinals 0 and 4
                // return Unit with no action, and any other ordinal reaches
                // throwNoWhenBranchMatched.
                int iOrdinal2 = errorBottomSheet3.e.ordinal();
                if (iOrdinal2 != 0) {
                    if (iOrdinal2 != 1) {
                        if (iOrdinal2 != 2) {
                            if (iOrdinal2 != 3) {
                                if (iOrdinal2 != 4) {
                                    PaddingInsetsListener2.throwNoWhenBranchMatched();
                                    return null;
                                }
                            } else {
                                VideoGeneratorViewModel viewModel = videoGeneratorFragment2.getViewModel();
                                a11.c(ReplayHelpers.getViewModelScope(viewModel), null, null, new VideoAiModelsRetryContinuation(viewModel, null), 3);
                                return Unit.INSTANCE;
                            }
                        } else {
                            BottomSheetNavigator hostState2 = videoGeneratorFragment2.getHostState();
                            AppNavigator appNavigator2 = hostState2.fragmentLauncher;
                            Context context4 = hostState2.context;
                            // These getClass() calls act as null checks on the launcher and the
                            // context before the activity is started.
                            appNavigator2.getClass();
                            context4.getClass();
                            context4.startActivity(ChangePlanActivity.Companion.callingIntent(context4));
                            return Unit.INSTANCE;
                        }
                    } else {
                        BottomSheetNavigator hostState3 = videoGeneratorFragment2.getHostState();
                        hostState3.fragmentLauncher.openSubscriptionsOrPaywall(hostState3.context, hostState3.fragmentManager);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged. T is inferred as an unchecked type at the call, so no throws clause is
        // needed; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
