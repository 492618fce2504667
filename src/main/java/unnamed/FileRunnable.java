/*
 * Packs many small zero-argument callbacks into one Function0. The kind byte picks a branch of
 * invoke, and that branch casts the shared receiver to the one type it works on, then reads,
 * builds or runs something on it. Branches that only act return Unit; the others return a built
 * value such as a service, adapter, map, file or flag. Both fields are final and set once, so each
 * instance always runs the same branch. Any throwable raised inside a branch, including checked
 * reflection exceptions, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.node.LayoutNode;
import androidx.media3.datasource.cache.CacheWriter;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet.ImageSelectionHandler;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet.UseCaseSelectionHandler;
import com.daltarel.freepik.features.collections.framework.local.room.ResourcesUserCollectedDatabase_Impl;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.google.firebase.sessions.ProcessDataManagerImpl;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class FileRunnable implements Function0 {
    /**
     * Branch selector: 0 to 28 each pick their own case, and any other value falls through to the
     * reflective check in default.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch, so a receiver that does not match the kind fails
     * with ClassCastException when invoked, not when constructed.
     */
    public final Object receiver;

    public FileRunnable(Object obj, byte b) {
        this.kind = b;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Reads the input method service from the context of the binding's root view;
                    // the cast assumes root is a View.
                    Object systemService = ((View) ((GoPremiumBinding) this.receiver).root).getContext().getSystemService("input_method");
                    // A missing service fails here with a NullPointerException carrying this
                    // message instead of a bare cast failure.
                    Objects.requireNonNull(systemService, "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
                    return (InputMethodManager) systemService;
                }
                case 1: {
                    RoomDatabase database = ((InvalidationTracker) this.receiver).database;
                    // When j() is false the answer is true without consulting n().
                    if (!database.j()) {
                        return true;
                    }
                    return database.n();
                }
                case 2:
                    // Reads the flow's current value at call time, so successive invokes can
                    // return different counts.
                    return Integer.valueOf(((MeasuredLazyLine) ((DragHolder) this.receiver).stateFlow.getValue()).itemCount);
                case 3:
                    ((PlaybackCallback) this.receiver).onStop();
                    return Unit.INSTANCE;
                case 4: {
                    Object result;
                    androidx.compose.ui.node.g nodeState = (androidx.compose.ui.node.g) this.receiver;
                    androidx.compose.ui.node.e lookaheadDelegate = nodeState.f;
                    // Case 4 runs one child placement pass on the lookahead coordinator and saves
                    // and restores per-child state around it, starting by resetting the parent
                    // delegate's h to 0.
                    lookaheadDelegate.h = 0;
                    LayoutNode rootNode = lookaheadDelegate.a;
                    // Remember the previous place order of every child before re-placing them
                    MutableVector nodes = rootNode.W();
                    Object[] items = nodes.a;
                    int count = nodes.c;
                    for (int i = 0; i < count; i++) {
                        androidx.compose.ui.node.g childDelegate = ((LayoutNode) items[i]).F().q;
                        childDelegate.h = childDelegate.i;
                        // After the pass, any child still at MAX_VALUE was given no new order by
                        // it, which the third loop relies on.
                        childDelegate.i = Integer.MAX_VALUE;
                        // A child whose j was InLayoutBlock is reset to NotUsed before the pass.
                        if (childDelegate.j == LayoutNode.e.InLayoutBlock) {
                            childDelegate.j = LayoutNode.e.NotUsed;
                        }
                    }
                    MutableVector nodes1 = rootNode.W();
                    Object[] items1 = nodes1.a;
                    int count1 = nodes1.c;
                    for (int i = 0; i < count1; i++) {
                        androidx.compose.ui.node.g childDelegate = ((LayoutNode) items1[i]).F().q;
                        // s.d is cleared for every child so the pass can set it again; the last
                        // loop then copies it into s.e.
                        childDelegate.s.d = false;
                    }
                    androidx.compose.ui.node.c.a lookahead = nodeState.X().p0;
                    // Without a lookahead coordinator the branch throws IllegalStateException
                    // through throwIllegalState; result = null only satisfies the compiler.
                    if (lookahead != null) {
                        ObjectRef holder = new ObjectRef<>();
                        List<LayoutNode> list1 = rootNode.getChildren$ui();
                        int size = list1.size();
                        for (int i = 0; i < size; i++) {
                            LayoutNode node = list1.get(i);
                            androidx.compose.ui.node.f coordinator = node.getOuterCoordinator$ui().B1();
                            if (coordinator != null) {
                                // Children whose coordinator had o set are remembered in a lazily
                                // created w38 before o is overwritten with the lookahead's own o
                                // for the pass; with no such child the holder stays null.
                                if (coordinator.o) {
                                    w38 placedNodes = (w38) holder.element;
                                    if (placedNodes == null) {
                                        placedNodes = new w38<>(null);
                                        holder.element = placedNodes;
                                    }
                                    holder.element = placedNodes;
                                    placedNodes.h(node);
                                }
                                coordinator.o = lookahead.o;
                            }
                        }
                        // This j() call is the pass that places the children; the loops before and
                        // after it only save and restore per-child state.
                        lookahead.P0().j();
                        List<LayoutNode> list2 = rootNode.getChildren$ui();
                        int size1 = list2.size();
                        for (int i = 0; i < size1; i++) {
                            LayoutNode node = list2.get(i);
                            cg8 placedNodes = (w38) holder.element;
                            // Restores o: it is true only for children recorded before the pass,
                            // so the temporary value does not outlive it.
                            boolean z = placedNodes != null && placedNodes.a(node);
                            androidx.compose.ui.node.f coordinator = node.getOuterCoordinator$ui().B1();
                            if (coordinator != null) {
                                coordinator.o = z;
                            }
                        }
                        MutableVector nodes2 = rootNode.W();
                        Object[] items2 = nodes2.a;
                        int count2 = nodes2.c;
                        for (int i = 0; i < count2; i++) {
                            androidx.compose.ui.node.g childDelegate = ((LayoutNode) items2[i]).F().q;
                            int previousOrder = childDelegate.h;
                            int placeOrder = childDelegate.i;
                            // Only a child that had an order before and received none in this pass
                            // gets F0(true); a child at MAX_VALUE both before and after is
                            // skipped.
                            if (previousOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                                childDelegate.F0(true);
                            }
                        }
                        MutableVector nodes3 = rootNode.W();
                        Object[] items3 = nodes3.a;
                        int count3 = nodes3.c;
                        for (int i = 0; i < count3; i++) {
                            androidx.compose.ui.node.g childDelegate = ((LayoutNode) items3[i]).F().q;
                            tk s = childDelegate.s;
                            s.e = s.d;
                        }
                        result = Unit.INSTANCE;
                    } else {
                        ErrorUtils.throwIllegalState("Expected lookahead delegate");
                        result = null;
                    }
                    return result;
                }
                case 5:
                    ((uk7) this.receiver).B1();
                    return Unit.INSTANCE;
                case 6: {
                    androidx.compose.ui.node.i lookahead = (androidx.compose.ui.node.i) this.receiver;
                    androidx.compose.ui.node.e lookaheadDelegate = lookahead.f;
                    // Case 6 repeats the save, run and restore steps of case 4 on the other
                    // delegate type, also clearing u on each child.
                    lookaheadDelegate.i = 0;
                    LayoutNode rootNode = lookaheadDelegate.a;
                    MutableVector nodes = rootNode.W();
                    Object[] items = nodes.a;
                    int count = nodes.c;
                    for (int i = 0; i < count; i++) {
                        androidx.compose.ui.node.i childDelegate = ((LayoutNode) items[i]).L();
                        childDelegate.h = childDelegate.i;
                        childDelegate.i = Integer.MAX_VALUE;
                        childDelegate.u = false;
                        if (childDelegate.l == LayoutNode.e.InLayoutBlock) {
                            childDelegate.l = LayoutNode.e.NotUsed;
                        }
                    }
                    MutableVector nodes1 = rootNode.W();
                    Object[] items1 = nodes1.a;
                    int count1 = nodes1.c;
                    for (int i = 0; i < count1; i++) {
                        ((LayoutNode) items1[i]).F().p.y.d = false;
                    }
                    ObjectRef holder = new ObjectRef<>();
                    List<LayoutNode> list1 = rootNode.getChildren$ui();
                    int size = list1.size();
                    for (int i = 0; i < size; i++) {
                        LayoutNode node = list1.get(i);
                        if (node.getOuterCoordinator$ui().o) {
                            w38 placedNodes = (w38) holder.element;
                            if (placedNodes == null) {
                                placedNodes = new w38<>(null);
                                holder.element = placedNodes;
                            }
                            holder.element = placedNodes;
                            placedNodes.h(node);
                        }
                        // Same temporary o swap as in case 4, but the pass comes from
                        // lookahead.X() with no null check.
                        node.getOuterCoordinator$ui().o = lookahead.X().o;
                    }
                    lookahead.X().P0().j();
                    List<LayoutNode> list2 = rootNode.getChildren$ui();
                    int size1 = list2.size();
                    for (int i = 0; i < size1; i++) {
                        LayoutNode node = list2.get(i);
                        cg8 placedNodes = (w38) holder.element;
                        boolean z2 = placedNodes != null && placedNodes.a(node);
                        node.getOuterCoordinator$ui().o = z2;
                    }
                    MutableVector nodes2 = rootNode.W();
                    Object[] items2 = nodes2.a;
                    int count2 = nodes2.c;
                    for (int i = 0; i < count2; i++) {
                        final LayoutNode node = (LayoutNode) items2[i];
                        // Each child whose order after the pass differs from the saved h makes the
                        // parent call r0() and Z(), so these run once per such child, not once per
                        // pass.
                        if (node.L().h != node.S()) {
                            rootNode.r0();
                            rootNode.Z();
                            // Children that were not placed again get detached
                            if (node.S() == Integer.MAX_VALUE) {
                                // F0(false) on the lookahead pass is called only when c_3 is set
                                // or gw6.r accepts the node; G0 runs in either case.
                                if (node.F().c_3 || gw6.r(node)) {
                                    androidx.compose.ui.node.g lookaheadPass = node.K();
                                    lookaheadPass.getClass();
                                    lookaheadPass.F0(false);
                                }
                                node.L().G0();
                            }
                        }
                    }
                    MutableVector nodes3 = rootNode.W();
                    Object[] items3 = nodes3.a;
                    int count3 = nodes3.c;
                    for (int i = 0; i < count3; i++) {
                        tk y = ((LayoutNode) items3[i]).F().p.y;
                        y.e = y.d;
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // A missing "arg_media_url" yields an empty string rather than null;
                    // requireArguments itself throws when the fragment has no arguments.
                    String string = ((MediaPreviewFragment) this.receiver).requireArguments().getString("arg_media_url");
                    return string == null ? "" : string;
                }
                case 8: {
                    nx7 nx = (nx7) this.receiver;
                    // Case 8 clears f, then walks the removed and inserted node lists; entry i of
                    // each is paired with entry i of its parallel list of locals (e for removed, c
                    // for inserted), created empty when absent.
                    nx.f = false;
                    HashSet set = new HashSet();
                    w38 removedNodes = nx.d;
                    if (removedNodes != null) {
                        Object[] removedItems = removedNodes.a;
                        int removedCount = removedNodes.b;
                        for (int i = 0; i < removedCount; i++) {
                            LayoutNode node = (LayoutNode) removedItems[i];
                            w38 removedLocals = nx.e;
                            if (removedLocals == null) {
                                removedLocals = new w38<>(null);
                                nx.e = removedLocals;
                            }
                            lx7 local = (lx7) removedLocals.c(i);
                            // Only attached nodes are passed to nx7.b; detached ones are skipped,
                            // but their lists are still cleared below.
                            if (node.F.f.isAttached()) {
                                nx7.b(node.F.f, local, set);
                            }
                        }
                        // Both lists are emptied after processing so the next invoke only sees
                        // changes recorded since.
                        removedNodes.k();
                        w38 removedLocals = nx.e;
                        if (removedLocals != null) {
                            removedLocals.k();
                        }
                    }
                    w38 insertedNodes = nx.b;
                    if (insertedNodes != null) {
                        Object[] insertedItems = insertedNodes.a;
                        int insertedCount = insertedNodes.b;
                        for (int i = 0; i < insertedCount; i++) {
                            gx7.c insertedNode = (androidx.compose.ui.node.a) insertedItems[i];
                            w38 insertedLocals = nx.c;
                            if (insertedLocals == null) {
                                insertedLocals = new w38<>(null);
                                nx.c = insertedLocals;
                            }
                            lx7 local = (lx7) insertedLocals.c(i);
                            if (insertedNode.isAttached()) {
                                nx7.b(insertedNode, local, set);
                            }
                        }
                        insertedNodes.k();
                        w38 insertedLocals = nx.c;
                        if (insertedLocals != null) {
                            insertedLocals.k();
                        }
                    }
                    // The HashSet gathers nodes from both walks, so a node reached several times
                    // gets B1() once; the order of the calls is not defined.
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((androidx.compose.ui.node.a) it.next()).B1();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    Object widest = null;
                    ArrayList arrayList = ((MultiParagraphIntrinsics) this.receiver).e;
                    // Case 9 returns the largest c() among the paragraphs, or 0 for an empty list;
                    // for widths 3, 7, 5 the loop keeps 3, replaces it with 7, keeps 7, and
                    // returns 7.
                    float result = 0.0f;
                    if (!arrayList.isEmpty()) {
                        widest = arrayList.get(0);
                        float maxWidth = ((ParagraphIntrinsicInfo) widest).intrinsics.c();
                        int lastIndex = arrayList.size() - 1;
                        if (1 <= lastIndex) {
                            int i = 1;
                            while (true) {
                                Object candidate = arrayList.get(i);
                                float width = ((ParagraphIntrinsicInfo) candidate).intrinsics.c();
                                // Float.compare < 0 replaces only on a strictly larger width, so
                                // on a tie the earlier paragraph is kept.
                                if (Float.compare(maxWidth, width) < 0) {
                                    widest = candidate;
                                    maxWidth = width;
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) widest;
                    if (info != null) {
                        result = info.intrinsics.c();
                    }
                    return Float.valueOf(result);
                }
                case 10:
                    ((Disposable5) this.receiver).dispose();
                    return Unit.INSTANCE;
                case 11: {
                    NavBackStackEntry entry = (NavBackStackEntry) this.receiver;
                    // Flag i must be set before access, otherwise the first IllegalStateException
                    // message is thrown.
                    if (!entry.i) {
                        ErrorUtils.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                        return null;
                    } else if (entry.k.h_3 != androidx.lifecycle.h.b.DESTROYED) {
                        androidx.lifecycle.a0.b factory = (androidx.lifecycle.a0.b) entry.l.getValue();
                        CreationExtras defaultViewModelCreationExtras = androidx.lifecycle.b0.a(entry);
                        factory.getClass();
                        defaultViewModelCreationExtras.getClass();
                        ViewModelStore store = entry.getViewModelStore();
                        store.getClass();
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, defaultViewModelCreationExtras);
                        KClass modelClass = Reflection.a(w9a.class);
                        String canonicalName = modelClass.e();
                        if (canonicalName != null) {
                            // The key is the fixed prefix plus the canonical class name, so every
                            // call on the same store returns the same w9a instance and its a
                            // field.
                            return ((w9a) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)).a;
                        }
                        // Local and anonymous classes have no canonical name and are rejected with
                        // IllegalArgumentException.
                        ErrorUtils.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                        return null;
                    } else {
                        ErrorUtils.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        return null;
                    }
                }
                case 12: {
                    q78 controller = (q78) this.receiver;
                    ri8 backCallback = controller.f;
                    // When g is false the callback is disabled without looking at the back stack.
                    if (controller.g) {
                        c80<NavBackStackEntry> backStack = controller.b_4.f;
                        int count = 0;
                        // An empty back stack skips the loop and leaves count at 0.
                        if (backStack == null || !backStack.isEmpty()) {
                            Iterator<NavBackStackEntry> iterator = backStack.iterator();
                            // Counts the entries that are not navigation graphs
                            while (iterator.hasNext()) {
                                // Counts entries whose b_4 is not a b88; count < 0 is only
                                // reachable by int overflow, and then bod.D() throws.
                                if ((!(iterator.next().b_4 instanceof b88)) && (count = count + 1) < 0) {
                                    bod.D();
                                    throw null;
                                }
                            }
                        }
                        // The callback is enabled only with at least two such entries; a stack of
                        // one b88 entry and two others gives count 2, so it is enabled.
                        if (count <= 1) {
                            backCallback.setEnabled(false);
                            return Unit.INSTANCE;
                        }
                        backCallback.setEnabled(true);
                        return Unit.INSTANCE;
                    }
                    backCallback.setEnabled(false);
                    return Unit.INSTANCE;
                }
                case 13: {
                    // The receiver is invoked anew on each call for the third argument, and the
                    // m92.o result is wrapped as Dp.
                    float size = m92.o(24.0f, 16.0f, ((FractionProvider) this.receiver).invoke());
                    return new Dp(size);
                }
                case 14: {
                    PageIndicatorView pageIndicatorView = (PageIndicatorView) this.receiver;
                    // getDimensionPixelSize rounds the dimension to whole pixels.
                    return Integer.valueOf(pageIndicatorView.getResources().getDimensionPixelSize(R.dimen.hero_pager_indicator_height));
                }
                case 15: {
                    final PhotoPreviewBottomSheet photoPreviewBottomSheet = (PhotoPreviewBottomSheet) this.receiver;
                    SparseArray sparseArray = new SparseArray<>();
                    // Keys 0, 1 and 2 are the item view types the CompositeAdapter dispatches on;
                    // each handler forwards clicks to the named method of this sheet.
                    sparseArray.put(0, new UseImageChipDelegate(new ImageSelectionHandler(1, photoPreviewBottomSheet, PhotoPreviewBottomSheet.class, "onChipClick", "onChipClick(Lcom/daltarel/freepik/features/resources/presentation/model/UseImageChipView;)V", 0)));
                    sparseArray.put(1, new UseCasesByCategoryDelegate(new UseCaseSelectionHandler(1, photoPreviewBottomSheet, PhotoPreviewBottomSheet.class, "onUseCaseClick", "onUseCaseClick(Lcom/daltarel/freepik/features/create/presentation/model/UseCaseView;)V", 0), null, 2));
                    sparseArray.put(2, new StaticItemDelegate(StaticItemView.class));
                    return new CompositeAdapter(sparseArray);
                }
                case 16: {
                    NamedMetadataItem sessionDetails = ((SessionDetailsSource) this.receiver).details;
                    return new SessionHolder(sessionDetails);
                }
                case 17: {
                    GeneratedSerializer generatedSerializer = ((PluginGeneratedSerialDescriptor) this.receiver).b_4;
                    List serialDescriptors = null;
                    // With no generated serializer or a null array, null is passed to k43.j;
                    // otherwise it gets one descriptor per type-parameter serializer in array
                    // order.
                    if (generatedSerializer != null) {
                        KSerializer[] serializerArr = generatedSerializer.typeParametersSerializers();
                        if (serializerArr != null) {
                            serialDescriptors = new ArrayList(serializerArr.length);
                            for (KSerializer serializer : serializerArr) {
                                serialDescriptors.add(serializer.getDescriptor());
                            }
                        }
                    }
                    return k43.j(serialDescriptors);
                }
                case 18: {
                    DeviceInfo deviceInfo = (DeviceInfo) this.receiver;
                    // LinkedHashMap keeps "$lib" before "$lib_version" when iterated.
                    Map result = new LinkedHashMap();
                    AppConfig appConfig = deviceInfo.config;
                    result.put("$lib", appConfig.libraryName);
                    result.put("$lib_version", appConfig.libraryVersion);
                    return result;
                }
                case 19: {
                    AppConfig appConfig2 = ((SurveyRegistry) this.receiver).appConfig;
                    String cacheDir = appConfig2.storagePath;
                    // Example: storagePath "/c" and storageKey "k" give
                    // /c/push/k/push_subscription.pending; a null storagePath returns null without
                    // building a File.
                    if (cacheDir != null) {
                        return new File(new File(new File(cacheDir, "push"), appConfig2.storageKey), "push_subscription.pending");
                    }
                    return null;
                }
                case 20: {
                    TaskQueue queue = (TaskQueue) this.receiver;
                    // Loops until pending is empty, so runNext must remove an entry each time or
                    // the loop never ends.
                    while (!queue.pending.isEmpty()) {
                        queue.runNext();
                    }
                    return Unit.INSTANCE;
                }
                case 21:
                    ((CacheWriter) this.receiver).cache();
                    return Unit.INSTANCE;
                case 22:
                    return ProcessDataManagerImpl.a((ProcessDataManagerImpl) this.receiver);
                case 23: {
                    ProjectsBottomSheetFragment viewModel = (ProjectsBottomSheetFragment) this.receiver;
                    viewModel.getViewModel().onAction(((MenuItemModel.Action.Selected) null).INSTANCE);
                    return Unit.INSTANCE;
                }
                case 24: {
                    ProjectsHomeFragment fragment = (ProjectsHomeFragment) this.receiver;
                    ScreenState3 state = fragment.state;
                    if (state != null) {
                        fragment.intentResultLauncher.a(((CreationsSectionActivity.Launcher) null).createIntent((Context) state.context, NavigationTarget.HISTORY));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.g("state");
                    throw null;
                }
                case 25:
                    ((PendingUpdate) this.receiver).apply();
                    return Unit.INSTANCE;
                case 26:
                    ((ActionInvoker) this.receiver).invoke();
                    return Unit.INSTANCE;
                case 27: {
                    ResourcesUserCollectedDatabase_Impl __db = (ResourcesUserCollectedDatabase_Impl) this.receiver;
                    return new UserResourceDaoImpl(__db);
                }
                case 28:
                    ((Runnable) this.receiver).run();
                    return Unit.INSTANCE;
                default: {
                    // Every kind not matched above lands here: payload is used as a ClassLoader to
                    // look up the extensions provider class and its getWindowExtensions method.
                    ClassLoader loader = (ClassLoader) ((HeaderBinding) this.receiver).payload;
                    Class<?> cls = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method method = cls.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> cls2 = loader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only when that method is public and its declared return type is exactly
                    // the loaded WindowExtensions class; a missing class or method throws
                    // ClassNotFoundException or NoSuchMethodException instead of returning false.
                    return method.getReturnType().equals(cls2) && Modifier.isPublic(method.getModifiers());
                }
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped: rethrow throws the same throwable, and the throw keyword here
            // only tells the compiler the branch ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the reflective lookups without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // throwable leaves with its original type.
        throw (T) thrown;
    }
}
