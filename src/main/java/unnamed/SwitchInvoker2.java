/*
 * Packs many small no-argument actions into one class. The opcode given at construction selects
 * one of thirty branches, which casts target and argument to the types it needs and then performs
 * a UI or camera step, builds a value, or delegates to a helper. Side-effect branches return
 * Unit.INSTANCE, and the others return their value as an Object. The whole switch sits inside one
 * try, so any Throwable, checked or not, leaves invoke as the same object through sneakyThrow.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.serialization.json.internal.JsonException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchInvoker2 implements NoArgFunction {

    /**
     * Holds whatever object the chosen branch expects; nothing checks the pairing until invoke
     * casts it.
     */
    public final Object argument;
    public final byte opcode;
    public final Object target;

    public SwitchInvoker2(Object target, Object arg, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        try {
            byte opcode = this.opcode;
            // variant becomes the PendingIntent request code in opcode 15 and stays 0 when the
            // text is null; state is the Boolean that opcode 10 returns.
            int variant = 0;
            boolean state = true;
            Object argument = this.argument;
            Object target = this.target;

            switch (opcode) {
                case 0:
                    ((EventConsumer) target).consume((ScreenEvent.Entry) argument);
                    return Unit.INSTANCE;
                case 1: {
                    Fragment fragment = (ImageGeneratorFragment) target;
                    DispatchLambda3 function = (DispatchLambda3) argument;
                    // getActivity is null once the fragment is detached, so the menu refresh is
                    // skipped then, while function still runs every time.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                    function.invoke();
                    return Unit.INSTANCE;
                }
                case 2:
                    return PendingStateResult.of((PendingStateMachine) target, (PendingStateResult) argument);
                case 3: {
                    ComponentName component = (ComponentName) target;
                    Intent intent = (Intent) argument;
                    // Only builds and returns a descriptive string; this branch sends no intent.
                    return "Sent intent with component " + component + " and explicit intent " + intent;
                }
                case 4: {
                    TypeDescriptor typeDescriptor = (TypeDescriptor) target;
                    JsonFormat json = (JsonFormat) argument;
                    // LinkedHashMap keeps the names in the order elements and their names are
                    // visited, so element 0's names come first.
                    Map result = new LinkedHashMap<>();
                    JsonSettings format = json.configuration;
                    JsonNamingSupport.namingStrategy(json, typeDescriptor);

                    int count = typeDescriptor.elementCount();
                    for (int counter = 0; counter < count; counter++) {
                        Iterable elementAnnotations = typeDescriptor.elementAnnotations(counter);
                        ArrayList annotations = new ArrayList<>();
                        for (Object annotation : elementAnnotations) {
                            if (annotation instanceof AlternativeNames) {
                                annotations.add(annotation);
                            }
                        }

                        // Only elements with exactly one AlternativeNames annotation take part;
                        // elements with none or with several are skipped.
                        AlternativeNames nameAnnotation = (AlternativeNames) (annotations.size() == 1 ? annotations.get(0) : null);
                        if (nameAnnotation != null) {
                            String[] names = nameAnnotation.names();
                            if (names != null) {
                                for (String name : names) {
                                    String kind = Intrinsics.areEqual(typeDescriptor.kind(), DescriptorKind.Enumeration.INSTANCE) ? "enum value" : "property";
                                    // Any repeated name throws, even within one element. If
                                    // element 0 is named a and b and element 1 is named b, a and b
                                    // map to 0, then b for element 1 throws a JsonException naming
                                    // both elements, with enum value or property as the kind.
                                    if (result.containsKey(name)) {
                                        int index = ((Number) MapsKt.C(name, result)).intValue();
                                        throw new JsonException("The suggested name '" + name + "' for " + kind + ' ' + typeDescriptor.elementName(counter) + " is already one of the names for " + kind + ' ' + typeDescriptor.elementName(index) + " in " + typeDescriptor);
                                    }

                                    result.put(name, counter);
                                }
                            }
                        }
                    }

                    // An empty result is replaced by the shared EmptyMap.INSTANCE instead of
                    // returning the new LinkedHashMap.
                    return result.isEmpty() ? EmptyMap.INSTANCE : result;
                }
                case 5: {
                    LazyValue function = (LazyValue) target;
                    PagerController layout = (PagerController) argument;
                    // The lazy list and the current page item are both read when invoke runs, so
                    // the content reflects the pager at that moment.
                    LazyComposableList list = (LazyComposableList) function.getValue();

                    PageItem item = (PageItem) layout.state.currentItem.getValue();
                    return new PagerContent(layout, list, new PageBinding(item, list));
                }
                case 6: {
                    OneArgFunction callback = (OneArgFunction) target;
                    MemberRole role = (MemberRole) argument;
                    // Wraps the role in a RoleChanged action for the callback.
                    callback.invoke(new InviteState.Action.RoleChanged(role));
                    return Unit.INSTANCE;
                }
                case 7: {
                    CameraSizeValidator.Provider supplier = (CameraSizeValidator.Provider) target;
                    QualityRequest request = (QualityRequest) argument;
                    String cameraId = request.cameraId;
                    CameraCapabilities capabilities = request.capabilities;
                    CameraSizeValidator cameraInfo = supplier.get(cameraId);
                    QualityRequest.Result qualityResult;
                    // Four cases give Result(0): no validator for the camera id, an empty feature
                    // set, no feature also supported by the registry, or no quality option with a
                    // usable size.
                    if (cameraInfo == null) {
                        qualityResult = new QualityRequest.Result(0);
                    } else {
                        Set<CameraFeature> set = capabilities.getFeatures();
                        if (set.isEmpty()) {
                            qualityResult = new QualityRequest.Result(0);
                        } else {
                            LinkedHashMap registeredCameras = CameraRegistry.entries;
                            String registryName = FeatureRegistry.name;
                            Set supportedFeatures = new LinkedHashSet<>();
                            // A registry feature counts as supported when at least one of its mode
                            // maps holds a non-empty set for this camera id; a missing or empty
                            // set adds nothing to matches.
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) FeatureRegistry.supportMap.getValue()).entrySet()) {
                                CameraFeature feature = (CameraFeature) entry.getKey();
                                FeatureSupport support = (FeatureSupport) entry.getValue();
                                ArrayList matches = new ArrayList<>();
                                for (Map modeMap : (Collection<Map>) support.byMode.values()) {
                                    Set cameraSet = (Set) modeMap.get(cameraId);
                                    if (cameraSet != null) {
                                        matches.addAll((Collection) cameraSet);
                                    }
                                }
                                if (!matches.isEmpty()) {
                                    supportedFeatures.add(feature);
                                }
                            }

                            // Only features that the capabilities request and the registry
                            // supports survive.
                            Set availableQualities = CollectionUtils.intersect((Iterable) set, supportedFeatures);
                            if (availableQualities.isEmpty()) {
                                qualityResult = new QualityRequest.Result(0);
                            } else {
                                // 34 is ImageFormat.PRIVATE
                                List<Size> outputSizes = capabilities.getOutputSizes(34);
                                // A hash set makes each size lookup in the loop below constant
                                // time.
                                HashSet stashHashSet1 = CollectionUtils.toHashSet(outputSizes);
                                QualityFallback fallback = VideoQuality.DEFAULT;
                                ArrayList list2 = new ArrayList<>(VideoQuality.ALL);

                                ArrayList qualityOptions = new ArrayList<>();
                                // Only the QualityOption entries of VideoQuality.ALL are ranked;
                                // entries of other kinds are dropped.
                                for (Object element : list2) {
                                    if (element instanceof VideoQuality.QualityOption) {
                                        qualityOptions.add(element);
                                    }
                                }

                                ArrayList bestRankedVideoQualities = new ArrayList<>();
                                for (VideoQuality.QualityOption qualityEntry : (ArrayList<VideoQuality.QualityOption>) qualityOptions) {
                                    Iterable candidates = qualityEntry.getSizes();
                                    Iterator bestRankedVideoQualityCandidateIterator = candidates.iterator();

                                    Object bestRankedVideoQualityCandidate;
                                    Size preparedBestQualityCandidateSize;
                                    // Sizes are tried in the option's own order, and the first one
                                    // the camera outputs and cameraInfo accepts wins; the loop
                                    // leaves with null once the sizes run out. For sizes 1920x1080
                                    // then 1280x720 on a camera that lists only 1280x720, the
                                    // option pairs with 1280x720.
                                    do {
                                        if (!bestRankedVideoQualityCandidateIterator.hasNext()) {
                                            bestRankedVideoQualityCandidate = null;
                                            break;
                                        }

                                        bestRankedVideoQualityCandidate = bestRankedVideoQualityCandidateIterator.next();
                                        preparedBestQualityCandidateSize = (Size) bestRankedVideoQualityCandidate;
                                    } while (!stashHashSet1.contains(preparedBestQualityCandidateSize) || !cameraInfo.isSupported(preparedBestQualityCandidateSize.getWidth(), preparedBestQualityCandidateSize.getHeight()));

                                    Size bestVideoQualitySize = (Size) bestRankedVideoQualityCandidate;
                                    Pair put;
                                    if (bestVideoQualitySize != null) {
                                        put = new Pair<>(qualityEntry, bestVideoQualitySize);
                                    } else {
                                        put = null;
                                    }

                                    // Options with no usable size are left out rather than mapped
                                    // to null.
                                    if (put != null) {
                                        bestRankedVideoQualities.add(put);
                                    }
                                }

                                Map qualityMap = MapsKt.toMap(bestRankedVideoQualities);
                                // A map that ends up empty still gives Result(0), because every
                                // option was rejected.
                                qualityResult = qualityMap.isEmpty() ? new QualityRequest.Result(0) : new QualityRequest.Result(qualityMap, availableQualities);
                            }
                        }
                    }
                    return qualityResult;
                }
                case 8:
                    // Opcodes 8 and 11 differ only in the kind (ScalarKind.Text or
                    // ContainerKind.Open) and in the wrapper around the element source; both pass
                    // an empty type-descriptor array.
                    return DescriptorBuilder.build((String) target, ScalarKind.Text.INSTANCE, new TypeDescriptor[0], new MultiActionFunction((ElementProvider) argument, (byte) 29));
                case 9: {
                    ChipItem chip = (ChipItem) target;
                    ((MutableState) argument).setValue(Boolean.FALSE);
                    chip.onDismiss.invoke();
                    return Unit.INSTANCE;
                }
                case 10: {
                    PagerController layout = (PagerController) target;
                    CoroutineScopeProvider scope = (CoroutineScopeProvider) argument;
                    // Returns true only when paging backward is possible and the coroutine was
                    // launched; otherwise it returns false and launches nothing.
                    if (layout.canPageBackward()) {
                        Launch.launch(scope, null, null, new PagerBackwardPagingCoroutine(layout, null), 3);
                    } else {
                        state = false;
                    }

                    return state;
                }
                case 11:
                    return DescriptorBuilder.build((String) target, ContainerKind.Open.INSTANCE, new TypeDescriptor[0], new BuilderAction((ElementSupplier) argument, (byte) 20));
                case 12: {
                    SearchActivity activity = (SearchActivity) target;
                    DropdownBinding binding = (DropdownBinding) argument;
                    int noViewId = SearchActivity.NO_VIEW_ID;
                    // binding.root must be a TextView for this cast; the dropdown options come
                    // from the view model's state at invoke time.
                    TextView anchor = (TextView) binding.root;

                    DropdownPopup dropdown = new DropdownPopup(activity, anchor, ((SearchScreenState) activity.getViewModel().uiState.flow.getValue()).search.options, new SearchCallback(activity, (byte) 3));
                    dropdown.menu.show();
                    return Unit.INSTANCE;
                }
                case 13: {
                    GetCredentialRequestHolder holder = (GetCredentialRequestHolder) target;
                    androidx.compose.foundation.text.modifiers.a textModifier = (androidx.compose.foundation.text.modifiers.a) argument;
                    // Stores the measured text layout on the holder and returns Unit, so callers
                    // read the result from holder.element.
                    holder.element = TextLayoutHelper.compute(textModifier, TextMeasureDefaults.DEFAULT);
                    return Unit.INSTANCE;
                }
                case 14: {
                    ContextAction action = (ContextAction) target;
                    ActionRunnable dialog = (ActionRunnable) argument;
                    // The action runs before the dialog is dismissed; opcode 17 keeps the same
                    // order with a Dismiss event.
                    action.invoke();
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 15: {
                    Context context = (Context) target;
                    TextClassification classification = (TextClassification) argument;
                    String text = classification.getText();
                    if (text != null) {
                        // The text's hashCode keeps PendingIntents for different texts apart. Two
                        // classifications with the same text share a request code, and
                        // FLAG_UPDATE_CURRENT then updates the existing PendingIntent instead of
                        // creating another.
                        variant = text.hashCode();
                    }

                    PendingIntent pendingIntent = PendingIntent.getActivity(context, variant, classification.getIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    // From API 34 onward, sending goes through PendingIntentSender.send; earlier
                    // versions call send directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PendingIntentSender.send(pendingIntent);
                    } else {
                        pendingIntent.send();
                    }

                    return Unit.INSTANCE;
                }
                case 16: {
                    CameraThreads controller = (CameraThreads) target;
                    ThreadHost host = (ThreadHost) argument;
                    Executor dispatcher = controller.config.executor;
                    // A configured executor is returned as is. Without one, a single-thread pool
                    // is built from a thread factory given the CXCP-Camera-E name and registered
                    // with host as a THREAD resource. Config is not updated, so each such call
                    // creates and registers another pool.
                    if (dispatcher == null) {
                        NamedThreadFactory threadFactory = ThreadFactories.named(ThreadFactories.DEFAULT, "CXCP-Camera-E");
                        dispatcher = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, threadFactory));
                        ThreadExecutor threadExecutor = new ThreadExecutor(dispatcher, (byte) 24);
                        host.register(ThreadHost.ResourceType.THREAD, threadExecutor);
                    }

                    return dispatcher;
                }
                case 17: {
                    EditorFragment fragment5 = (EditorFragment) target;
                    ActionRunnable dialog = (ActionRunnable) argument;
                    fragment5.getViewModel().dispatch(EditorContract.Event.Dismiss.INSTANCE);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 18: {
                    MaterialButton button = (MaterialButton) target;
                    VideoGeneratorFragment fragment2 = (VideoGeneratorFragment) argument;
                    Context context = fragment2.requireContext();
                    // The keyboard is hidden first, then the state's handler receives its key and
                    // value, all read at invoke time.
                    ViewUtils2.hideKeyboard(button, context);
                    GeneratorState generatorState = fragment2.getState();
                    generatorState.handler.handle(generatorState.key, generatorState.value);
                    return Unit.INSTANCE;
                }
                case 19: {
                    View primary = (View) target;
                    VideoGeneratorFragment fragment3 = (VideoGeneratorFragment) argument;
                    // Posting defers the ViewTask to the view's UI-thread queue instead of running
                    // it inside invoke.
                    primary.post(new ViewTask(fragment3, primary, (byte) 5));
                    return Unit.INSTANCE;
                }
                case 20:
                    return bo.app.ai.a((Context) target, (bo.app.ai) argument);
                case 21:
                    return bo.app.f7.b((bo.app.i7) target, (bo.app.fa) argument);
                case 22: {
                    Context context = (Context) target;
                    IconSpec field = (IconSpec) argument;
                    // Opcodes 22 and 27 differ only in the spec type; both resolve from its
                    // primary and secondary values.
                    return ResourceResolver.resolve(context, field.primary, field.secondary);
                }
                case 23:
                    return bo.app.l0.a((bo.app.l0) target, (bo.app.na) argument);
                case 24:
                    return bo.app.m8.b((Class) target, argument);
                case 25:
                    return bo.app.od.a((List) target, (ArrayList) argument);
                case 26:
                    return bo.app.p4.a((GetCredentialRequestHolder) target, (bo.app.p4) argument);
                case 27: {
                    Context context = (Context) target;
                    BadgeSpec field = (BadgeSpec) argument;
                    return ResourceResolver.resolve(context, field.primary, field.secondary);
                }
                case 28:
                    return bo.app.y2.a((bo.app.y2) target, (bo.app.tf) argument);
                // Every opcode not matched above, negative bytes included, lands here.
                default:
                    return bo.app.ye.a((bo.app.ze) target, (bo.app.ue) argument);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler see
            // that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as PendingIntent.CanceledException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
