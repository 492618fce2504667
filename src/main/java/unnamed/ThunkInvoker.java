/*
 * Wraps one captured object and a kind byte as a no-argument function. invoke switches on kind,
 * with 0 to 28 listed and every other value taking the default branch, and casts the target to the
 * type that branch needs. Some branches perform a navigation, dialog or state action and return
 * VoidResult.INSTANCE. Others build and return a value such as an adapter, a file path, a
 * dimension, a list of views or a surface-to-option map. Any throwable raised in a branch, checked
 * or not, leaves invoke as is through rethrow rather than wrapped.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.FragmentManager;

import com.braze.push.NotificationTrampolineActivity;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.delegateadapter.ListCompositeAdapter;
import com.daltarel.freepik.features.camera.presentation.ui.CameraUseCasesScreen;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ThunkInvoker implements NoArgFunction {
    /**
     * Selects the branch in invoke. Values outside 0 to 28 fall to the default branch, which
     * expects a VisibilityState target.
     */
    public final byte kind;
    public final Object target;

    public ThunkInvoker(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    NavigationController controller = (NavigationController) target;
                    BackPressHandler backPressHandler = controller.backCallback;
                    boolean backHandlingEnabled = controller.backHandlingEnabled;
                    boolean enabled = false;
                    // Back handling stays on only while more than one non-graph entry is stacked.
                    if (backHandlingEnabled) {
                        RingDeque<BackStackEntry> entries = controller.backStack.entries;
                        int count = 0;
                        if (entries == null || !entries.isEmpty()) {
                            for (BackStackEntry entry : entries) {
                                if (!(entry.destination instanceof NavGraphNode)) {
                                    count++;
                                    // count can only turn negative if it wraps past
                                    // Integer.MAX_VALUE. That case throws instead of producing a
                                    // wrong total.
                                    if (count < 0) {
                                        AdapterItems.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                        // For example, a stack of graph, A and B counts 2 and enables back
                        // handling, while graph and A counts 1 and disables it.
                        if (count > 1) {
                            enabled = true;
                        }
                    }
                    // The computed state is always pushed, so this call turns the handler off as
                    // well as on.
                    backPressHandler.setEnabled(enabled);
                    return VoidResult.INSTANCE;
                }
                case 1: {
                    LazyStateOwner owner = (LazyStateOwner) target;
                    return owner.createState();
                }
                case 2: {
                    androidx.compose.ui.node.k node = ((androidx.compose.ui.node.k) target).y;
                    // Nothing is called when y is null, and the branch still returns
                    // VoidResult.INSTANCE.
                    if (node != null) {
                        node.N1();
                    }
                    return VoidResult.INSTANCE;
                }
                case 3: {
                    Intent it = (Intent) target;
                    return NotificationTrampolineActivity.c(it);
                }
                case 4:
                    ((MemberState) target).onEvent(MemberState.Event.Retry.INSTANCE);
                    return VoidResult.INSTANCE;
                case 5: {
                    PageIndicatorView indicatorView = (PageIndicatorView) target;
                    int stable = PageIndicatorView.$stable;
                    // getDimensionPixelSize gives an integer pixel size, which is returned boxed
                    // as a Float.
                    return Float.valueOf(indicatorView.getResources().getDimensionPixelSize(R.dimen.hero_pager_indicator_inactive_width));
                }
                case 6: {
                    CameraUseCasesScreen screen = (CameraUseCasesScreen) target;
                    // The adapter's delegates sit under keys 0, 1 and 2: image chips, use cases
                    // and static items. The two click references bind back to the screen's
                    // onChipClick and onUseCaseClick.
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(0, new UseImageChipDelegate(new CameraUseCasesScreen.ChipClickReference(1, screen, CameraUseCasesScreen.class, "onChipClick", "onChipClick(Lcom/daltarel/freepik/features/resources/presentation/model/UseImageChipView;)V", 0)));
                    sparseArray.put(1, new UseCaseDelegate(new CameraUseCasesScreen.UseCaseClickReference(1, screen, CameraUseCasesScreen.class, "onUseCaseClick", "onUseCaseClick(Lcom/daltarel/freepik/features/create/presentation/model/UseCaseView;)V", 0), null, 2));
                    sparseArray.put(2, new StaticItemDelegate(StaticItem.class));
                    return new CompositeAdapter(sparseArray);
                }
                case 7: {
                    FlagSetBase flagSet = (FlagSetBase) target;
                    TypedSerializer generated = flagSet.generatedSerializer;
                    // A missing generated serializer yields a null list for
                    // typeParameterDescriptors. So does one that returns no serializer array.
                    // Otherwise the list holds one descriptor per serializer, in array order.
                    Serializer[] serializers = generated != null ? generated.typeParametersSerializers() : null;
                    ArrayList types = serializers != null ? new ArrayList(serializers.length) : null;
                    if (serializers != null) {
                        for (Serializer serializer : serializers) {
                            types.add(serializer.getDescriptor());
                        }
                    }
                    return ArgumentUtils.typeParameterDescriptors(types);
                }
                case 8: {
                    PendingCallback callback = (PendingCallback) target;
                    return PendingCallback.runCallback(callback);
                }
                case 9: {
                    ReplayPushService service = (ReplayPushService) target;
                    // Only touches pushClient, which throws NullPointerException if it is unset,
                    // then returns null.
                    service.pushClient.getClass();
                    return null;
                }
                case 10: {
                    ReplayPushContext pushContext = ((PushRegistration) target).pushContext;
                    String str = pushContext.storageRoot;
                    // With storageRoot set, the path is root/push/key/push_subscription.pending.
                    // For example, root r and instanceKey k give
                    // r/push/k/push_subscription.pending. A null root returns null.
                    return str != null ? new File(new File(new File(str, "push"), pushContext.instanceKey), "push_subscription.pending") : null;
                }
                case 11:
                    // The density is read from the provided display metrics and returned boxed as
                    // a Float.
                    return Float.valueOf(((DisplayMetrics) ((DisplayInfoProvider) target).displayMetrics.getValue()).density);
                case 12:
                    ((EventScreen) target).getViewModel().onEvent(ScreenContract.Event.Refresh.INSTANCE);
                    return VoidResult.INSTANCE;
                case 13: {
                    ProjectsHomeFragment fragment = (ProjectsHomeFragment) target;
                    ProjectsHomeViewModel.MyCreationsViewState value = (ProjectsHomeViewModel.MyCreationsViewState) fragment.getViewModel().state.flow.getValue();
                    // A non-premium plan opens the upgrade dialog with type 3 and the
                    // locked-folder screen name. A premium plan opens the create sheet in folder
                    // mode, not edit mode, under the view model's current folder reference.
                    if (!value.userPlan.isPremium()) {
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        GoPremiumFragment goPremiumFragment = new GoPremiumFragment();
                        Pair2[] arguments = new Pair2[2];
                        arguments[0] = new Pair2("freepik:type", 3);
                        arguments[1] = new Pair2("freepik:screen", "projects_create_folder_locked");
                        goPremiumFragment.setArguments(ArgumentUtils.bundleOf(arguments));
                        goPremiumFragment.show(parentFragmentManager, "GoPremiumFragment");
                    } else {
                        String parentReference = fragment.getViewModel().folderReference;
                        CreateProjectBottomSheet createProjectBottomSheet = new CreateProjectBottomSheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("freepik:isEditMode", false);
                        bundle.putString("freepik:parentReference", parentReference);
                        bundle.putBoolean("freepik:isFolder", true);
                        createProjectBottomSheet.setArguments(bundle);
                        // The creation callback is attached before show, so it is in place by the
                        // time the sheet can report a new folder.
                        createProjectBottomSheet.onProjectCreated = new LambdaDispatcher(fragment, createProjectBottomSheet, (byte) 27);
                        createProjectBottomSheet.show(fragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                    }
                    return VoidResult.INSTANCE;
                }
                case 14:
                    // The message reports the map's size. For example, 5 entries gives "...
                    // completed successfully with 5 entries".
                    return "Migration for " + LabelProvider.PUSH_DELIVERY_EVENTS.getLabel() + " completed successfully with " + ((LinkedHashMap) target).size() + " entries";
                case 15: {
                    SearchRatingFragment fragment = (SearchRatingFragment) target;
                    ItemBinding binding = fragment.binding;
                    ShapeableImageView shapeableImageView = binding.imageFirst;
                    ItemBinding binding2 = fragment.binding;
                    ShapeableImageView shapeableImageView2 = binding2.imageSecond;
                    ItemBinding binding3 = fragment.binding;
                    ShapeableImageView shapeableImageView3 = binding3.imageThird;
                    ItemBinding binding4 = fragment.binding;
                    ShapeableImageView shapeableImageView4 = (ShapeableImageView) binding4.imageOverlay;
                    ItemBinding binding5 = fragment.binding;
                    ShapeableImageView shapeableImageView5 = (ShapeableImageView) binding5.iconView;
                    // Returns the five image views in a fixed order: first, second, third,
                    // overlay, icon. The order matters to anything that indexes this list.
                    return AdapterItems.listOf(shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, shapeableImageView5);
                }
                case 16:
                    ((ScreenController) target).close();
                    return VoidResult.INSTANCE;
                case 17: {
                    Route route = (Route) target;
                    // pendingAction is cleared first, so update() already sees no pending action.
                    route.pendingAction = null;
                    route.update();
                    return VoidResult.INSTANCE;
                }
                case 18:
                    // Checked exceptions from call() pass through rethrow unchanged instead of
                    // being wrapped.
                    return ((Callable) target).call();
                case 19:
                    return androidx.lifecycle.v.c((ViewModelOwner) target);
                case 20: {
                    TrackedScreen screen = (TrackedScreen) target;
                    // Each call attaches a new observer, so invoking this twice adds two observers
                    // to the lifecycle.
                    screen.getLifecycle().addObserver(new TrackedScreenObserver(screen));
                    return VoidResult.INSTANCE;
                }
                case 21:
                    return Float.valueOf(((ConstrainedSizeNode) target).state.maxCountState.getIntValue());
                case 22: {
                    SwipeStateHolder holder = (SwipeStateHolder) target;
                    // True while the size is below the maximum. For example, size 2 with max 3
                    // gives true, and size 3 with max 3 gives false.
                    return Boolean.valueOf(holder.sizeState.getIntValue() < holder.maxCountState.getIntValue());
                }
                case 23: {
                    MaybeLifecycleObserver observer = (MaybeLifecycleObserver) target;
                    return (ImmutableItems) observer.holder.value;
                }
                case 24: {
                    LazyHolder lazyHolder = (LazyHolder) target;
                    return lazyHolder.value;
                }
                case 25: {
                    FeedScreen screen = (FeedScreen) target;
                    return FeedFactory.create(screen, screen.config);
                }
                case 26: {
                    CaptureConfigs configs = (CaptureConfigs) target;
                    // Takes one session config from each pair, first or second according to
                    // useFirst, keeping the pairs' order.
                    Iterable iterable = (Iterable) configs.pairs;
                    ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
                    Iterator pairIterator = iterable.iterator();
                    while (pairIterator.hasNext()) {
                        CaptureConfigPair captureConfigPair = (CaptureConfigPair) pairIterator.next();
                        boolean useFirst = configs.useFirst;
                        androidx.camera.core.impl.t sessionConfig = useFirst ? captureConfigPair.firstSession : captureConfigPair.secondSession;
                        arrayList.add(sessionConfig);
                    }
                    // Map every surface to its configured option value, else derive it from the container class.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator sessionIterator = arrayList.iterator();
                    while (sessionIterator.hasNext()) {
                        androidx.camera.core.impl.t sessionConfig = (androidx.camera.core.impl.t) sessionIterator.next();
                        List<DeferrableSurface> surfaces = sessionConfig.b();
                        androidx.camera.core.impl.g captureConfig = sessionConfig.g_2;
                        for (DeferrableSurface deferrableSurface : surfaces) {
                            androidx.camera.core.impl.q options = captureConfig.b;
                            androidx.camera.core.impl.c option = Camera2Options.STREAM_USE_CASE_OPTION;
                            // The configured value is used only when the stream use case option is
                            // present and non-null. Otherwise the value is 1 when the surface's
                            // class field equals MediaCodec.class and 0 for anything else.
                            if (!options.O.containsKey(option) || options.a(option) == null) {
                                boolean isMediaCodec = KotlinChecks.areEqual(deferrableSurface.j, MediaCodec.class);
                                linkedHashMap.put(deferrableSurface, Long.valueOf(isMediaCodec ? 1L : 0L));
                            } else {
                                Object optionValue = options.a(option);
                                linkedHashMap.put(deferrableSurface, optionValue);
                            }
                        }
                    }
                    // When a surface appears in several sessions, later configs overwrite its
                    // value, while the LinkedHashMap keeps the position of its first insertion.
                    return linkedHashMap;
                }
                case 27:
                    ((DialogHost) target).dismissDialog();
                    return VoidResult.INSTANCE;
                case 28: {
                    ShareMediaBottomSheetDialogFragment fragment = (ShareMediaBottomSheetDialogFragment) target;
                    SparseArray sparseArray2 = new SparseArray();
                    // A single delegate under key 0 receives a dispatcher bound to this fragment.
                    sparseArray2.put(0, new ShareTargetDelegate(new LambdaDispatcher3(fragment, (byte) 27)));
                    return new ListCompositeAdapter(sparseArray2);
                }
                default: {
                    VisibilityState state = (VisibilityState) target;
                    ((Boolean) state.isVisible.getValue()).booleanValue();
                    return VoidResult.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns. The throw keyword only lets this path end for the language's
            // flow rules, and the original throwable is what propagates.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from wrapped callables without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check happens here and the original
        // throwable, checked or not, escapes undeclared.
        throw (T) thrown;
    }
}
