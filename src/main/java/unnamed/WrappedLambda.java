/*
 * Zero-argument function object that captures one target and, on invoke, casts it to the type its
 * kind expects and runs a single action. Branches that only cause side effects return
 * UnitValue.INSTANCE, and value branches return their result. The two branches that log through
 * ContinuationErrors.log return null right after logging. The larger branches rebuild a navigation
 * controller from a NavHostFragment's saved state, collect device and app properties into an
 * ordered map, and reprocess tracked layout and modifier nodes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import androidx.compose.ui.node.LayoutNode;
import androidx.navigation.fragment.NavHostFragment;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Runs one of several actions on a captured target; {@code kind} selects the action.
 */
public final class WrappedLambda implements Thunk {
    /**
     * Fixed at construction. Values 0 to 28 each select a case, and any other value falls to the
     * default, which calls clear on the target.
     */
    public final byte kind;
    /**
     * Cast anew on every invoke. A target whose type does not match its kind's cast makes invoke
     * throw ClassCastException.
     */
    public final Object target;

    public WrappedLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$6.e((ConsoleMessage) this.target);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$6.a((WebView.HitTestResult) this.target);
            case 2:
                // "input_method" is the platform's service name for InputMethodManager, and the
                // lookup goes through the context of the controller's view.
                return (InputMethodManager) ((InputMethodController) this.target).view.getContext().getSystemService("input_method");
            case 3:
                return LayoutNode.q((LayoutNode) this.target);
            case 4:
                // Calls getValue on the holder's lazy field each time and returns the state field
                // of the resulting LazyState.
                return ((LazyState) ((LazyHolder) this.target).lazy.getValue()).state;
            case 5: {
                ReleasableHandle releasable = ((SessionHolder) this.target).releasable;
                // When the holder has nothing to release, the release step is skipped; either way
                // the branch returns UnitValue.
                if (releasable != null) {
                    ModifierUpdater.release(releasable);
                }
                return UnitValue.INSTANCE;
            }
            case 6:
                return ((ScrollHolder) this.target).getState().getValue();
            case 7: {
                MeasureHolder measureHolder = (MeasureHolder) this.target;
                // The span is computed before the narrowing cast. For example, max 250 and min 40
                // give 210.0f.
                return Float.valueOf((float) (measureHolder.source.max() - measureHolder.source.min()));
            }
            case 8:
                ((StopHandler) this.target).onStop();
                return UnitValue.INSTANCE;
            case 9: {
                androidx.compose.ui.node.g passDelegate = (androidx.compose.ui.node.g) this.target;
                androidx.compose.ui.node.e layoutDelegate = passDelegate.f;
                // Four passes run over the children of the delegate's layout node, with a P0().j()
                // call between the first two passes and the last two. This step zeroes h on the
                // parent's delegate before any child is touched.
                layoutDelegate.h = 0;
                LayoutNode layoutNode = layoutDelegate.a;
                NodeVector children = layoutNode.W();
                Object[] childContent = children.content;
                int childCount = children.size;
                for (int i = 0; i < childCount; i++) {
                    androidx.compose.ui.node.g childDelegate = ((LayoutNode) childContent[i]).F().q;
                    // For each child, i is copied into h and i is reset to Integer.MAX_VALUE,
                    // which the third pass relies on. A j of InLayoutBlock is also changed to
                    // NotUsed.
                    childDelegate.h = childDelegate.i;
                    childDelegate.i = Integer.MAX_VALUE;
                    if (childDelegate.j == LayoutNode.e.InLayoutBlock) {
                        childDelegate.j = LayoutNode.e.NotUsed;
                    }
                }
                NodeVector children2 = layoutNode.W();
                Object[] childContent2 = children2.content;
                int childCount2 = children2.size;
                for (int i = 0; i < childCount2; i++) {
                    androidx.compose.ui.node.g childDelegate = ((LayoutNode) childContent2[i]).F().q;
                    // Clears d on every child's s here; the fourth pass copies d into e once the
                    // middle work has run.
                    childDelegate.s.d = false;
                    UnitValue unit = UnitValue.INSTANCE;
                }
                // When p0 is null, the branch logs and returns null. By then the first two passes
                // have already changed every child.
                androidx.compose.ui.node.c.a lookahead = passDelegate.W().p0;
                if (lookahead != null) {
                    // Holds the children whose o was true before the middle call. The set is only
                    // created when the first such child is found, so it stays null if none had o
                    // set.
                    ValueRef placedNodesRef = new ValueRef<>();
                    List<LayoutNode> childList = layoutNode.getChildren$ui();
                    int size = childList.size();
                    for (int i = 0; i < size; i++) {
                        LayoutNode child = childList.get(i);
                        androidx.compose.ui.node.f childLookahead = child.getOuterCoordinator$ui().D1();
                        if (childLookahead != null) {
                            boolean wasPlaced = childLookahead.o;
                            boolean placed = lookahead.o;
                            if (wasPlaced) {
                                NodeSet placedNodes = (NodeSet) placedNodesRef.element;
                                if (placedNodes == null) {
                                    placedNodes = new NodeSet<>(null);
                                    placedNodesRef.element = placedNodes;
                                }
                                placedNodesRef.element = placedNodes;
                                placedNodes.add(child);
                            }
                            // Every child with a non-null D1() takes the parent's o for the
                            // duration of the call below. For example, a child with o true under a
                            // parent with o false is recorded and then set to false.
                            childLookahead.o = placed;
                        }
                    }
                    // Runs while the children carry the parent's o value; the next loop puts back
                    // the recorded values.
                    lookahead.P0().j();
                    List<LayoutNode> childList2 = layoutNode.getChildren$ui();
                    int size2 = childList2.size();
                    for (int i = 0; i < size2; i++) {
                        LayoutNode child = childList2.get(i);
                        NodeCollection placedNodes = (NodeSet) placedNodesRef.element;
                        // Restores o to true only for children recorded before the call. Every
                        // other child with a non-null D1() gets false.
                        boolean restorePlaced = placedNodes != null && placedNodes.contains(child);
                        androidx.compose.ui.node.f childLookahead = child.getOuterCoordinator$ui().D1();
                        if (childLookahead != null) {
                            childLookahead.o = restorePlaced;
                        }
                    }
                    NodeVector children3 = layoutNode.W();
                    Object[] childContent3 = children3.content;
                    int childCount3 = children3.size;
                    for (int i = 0; i < childCount3; i++) {
                        androidx.compose.ui.node.g childDelegate = ((LayoutNode) childContent3[i]).F().q;
                        int previousIndex = childDelegate.h;
                        int placeIndex = childDelegate.i;
                        // A child counts only when i is still Integer.MAX_VALUE and differs from
                        // h. For example, h 3 with i MAX_VALUE triggers H0(true), while h and i
                        // both at MAX_VALUE, or any i other than MAX_VALUE, does not.
                        if (previousIndex != placeIndex && placeIndex == Integer.MAX_VALUE) {
                            childDelegate.H0(true);
                        }
                    }
                    NodeVector children4 = layoutNode.W();
                    Object[] childContent4 = children4.content;
                    int childCount4 = children4.size;
                    for (int i = 0; i < childCount4; i++) {
                        androidx.compose.ui.node.g childDelegate = ((LayoutNode) childContent4[i]).F().q;
                        // Copies d into e for every child, so e ends up holding the value d has
                        // after the middle work.
                        childDelegate.s.e = childDelegate.s.d;
                        UnitValue unit2 = UnitValue.INSTANCE;
                    }
                } else {
                    ContinuationErrors.log("Expected lookahead delegate");
                    return null;
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                EditorFragment editorFragment = (EditorFragment) this.target;
                SparseArray sparseArray = new SparseArray();
                // Only key 0 is filled, so the composite adapter built from this array has a
                // single delegate. That delegate's two callbacks both capture the fragment, with
                // kinds 25 and 24 of their own classes.
                sparseArray.put(0, new MagnificDraftTileAdapter(new ActionRunner(editorFragment, (byte) 25), new SwitchLambda3(editorFragment, (byte) 24)));
                return new CompositeAdapter(sparseArray);
            }
            case 11:
                // Wraps the holder's current timestamp in a new TimestampValue on every call.
                return new TimestampValue(((TimestampHolder) this.target).timestamp);
            case 12: {
                MainActivity mainActivity = (MainActivity) this.target;
                Set<Integer> tabMenuIds = MainActivity.tabMenuIds;
                // The launch is given the activity's lifecycle scope and a new
                // AppReviewFlowCoroutine for the activity; the trailing 3 is passed as it stands.
                Launch.launch(LifecycleScopes.lifecycleScope(mainActivity), null, null, new AppReviewFlowCoroutine(mainActivity, null), 3);
                return UnitValue.INSTANCE;
            }
            case 13:
                return ((ArgsFragment) this.target).requireArguments().getString("arg_title");
            case 14: {
                ViewTracker viewTracker = (ViewTracker) this.target;
                // dirty is reset before the passes rather than after them. Anything that sets it
                // during the calls below is therefore kept, not wiped at the end.
                viewTracker.dirty = false;
                // Gathers nodes from both passes. Because this is a set, an equal node reached
                // from several entries gets E1() called only once at the end.
                HashSet hashSet = new HashSet();
                NodeSet layoutNodes = viewTracker.layoutNodes;
                if (layoutNodes != null) {
                    Object[] layoutContent = layoutNodes.content;
                    int layoutCount = layoutNodes.size;
                    int index = 0;
                    while (index < layoutCount) {
                        LayoutNode layoutNode = (LayoutNode) layoutContent[index];
                        NodeSet layoutKeys = viewTracker.layoutKeys;
                        // The key set is created empty on first use. The key at each index is
                        // paired with the node at the same index.
                        if (layoutKeys == null) {
                            layoutKeys = new NodeSet<>(null);
                            viewTracker.layoutKeys = layoutKeys;
                        }
                        TrackKey trackKey = (TrackKey) layoutKeys.get(index);
                        // A detached node is skipped, but it is still removed when the set is
                        // cleared below.
                        if (layoutNode.F.f.isAttached()) {
                            ViewTracker.track(layoutNode.F.f, trackKey, hashSet);
                        }
                        index++;
                    }
                    // Both the node set and its key set are emptied after the loop, so each
                    // tracked entry is handled once per run.
                    layoutNodes.clear();
                    NodeSet layoutKeys = viewTracker.layoutKeys;
                    if (layoutKeys != null) {
                        layoutKeys.clear();
                    }
                }
                // Modifier nodes follow the same pattern, with their own key set.
                NodeSet modifierNodes = viewTracker.modifierNodes;
                if (modifierNodes != null) {
                    Object[] modifierContent = modifierNodes.content;
                    int modifierCount = modifierNodes.size;
                    for (int i = 0; i < modifierCount; i++) {
                        androidx.compose.ui.node.a modifierNode = (androidx.compose.ui.node.a) modifierContent[i];
                        NodeSet modifierKeys = viewTracker.modifierKeys;
                        if (modifierKeys == null) {
                            modifierKeys = new NodeSet<>(null);
                            viewTracker.modifierKeys = modifierKeys;
                        }
                        TrackKey trackKey = (TrackKey) modifierKeys.get(i);
                        if (modifierNode.isAttached()) {
                            ViewTracker.track(modifierNode, trackKey, hashSet);
                        }
                    }
                    modifierNodes.clear();
                    NodeSet modifierKeys = viewTracker.modifierKeys;
                    if (modifierKeys != null) {
                        modifierKeys.clear();
                    }
                }
                // E1() runs only after both node sets have been processed and cleared.
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    ((androidx.compose.ui.node.a) it.next()).E1();
                }
                return UnitValue.INSTANCE;
            }
            case 15:
                ((HiltInjectable) this.target).inject();
                return UnitValue.INSTANCE;
            case 16: {
                NavHostFragment navHostFragment = (NavHostFragment) this.target;
                Context context = navHostFragment.getContext();
                // Without an attached context nothing is built: the message is logged and null is
                // returned.
                if (context == null) {
                    ContinuationErrors.log("NavController cannot be created before the fragment is attached");
                    return null;
                }
                HostController navController = new HostController(context);
                LazyValue graphProviderLazy = navController.graphProvider;
                NavControllerState state = navController.state;
                NavLifecycleObserver lifecycleObserver = state.lifecycleObserver;
                NavigatorRegistry navigatorRegistry = state.navigatorRegistry;
                // Moves the shared lifecycle observer from any previous owner to this fragment.
                // When the fragment already owns it, this is skipped, so the observer is not added
                // twice.
                if (!navHostFragment.equals(state.lifecycleOwner)) {
                    LifecycleHost lifecycleOwner = state.lifecycleOwner;
                    if (lifecycleOwner != null) {
                        androidx.lifecycle.h lifecycle = lifecycleOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(lifecycleObserver);
                        }
                    }
                    state.lifecycleOwner = navHostFragment;
                    navHostFragment.getLifecycle().addObserver(lifecycleObserver);
                }
                ModelStore viewModelStore = navHostFragment.getViewModelStore();
                // The store provider is set only once. If graphs are already pending before any
                // provider exists, the branch logs and returns null instead of going on.
                if (state.viewModelStoreProvider == null) {
                    if (!state.pendingGraphs.isEmpty()) {
                        ContinuationErrors.log("ViewModelStore should be set before setGraph call");
                        return null;
                    }
                    state.viewModelStoreProvider = new ViewModelStoreProvider(new ViewModelStoreWrapper(viewModelStore), (byte) 1);
                }
                // Both navigators use the fragment's child FragmentManager. The second gets the
                // fragment's own id, or the nav_host_fragment_container id when that id is 0 or
                // -1.
                navigatorRegistry.addNavigator(new FragmentNavigatorFactory(Objects.requireNonNull(navHostFragment.requireContext()), Objects.requireNonNull(navHostFragment.getChildFragmentManager())));
                navigatorRegistry.addNavigator(new androidx.navigation.fragment.a(Objects.requireNonNull(navHostFragment.requireContext()), Objects.requireNonNull(navHostFragment.getChildFragmentManager()), (navHostFragment.getId() == 0 || navHostFragment.getId() == -1) ? com.daltarel.freepik.R.id.nav_host_fragment_container : navHostFragment.getId()));
                // Every restore step below is skipped when no bundle was saved under the
                // fragment's navControllerState key.
                Bundle savedState = navHostFragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState");
                if (savedState != null) {
                    // The class loader is set before any nested bundle or parcelable list is read,
                    // so those values can be unparcelled with the app's classes.
                    savedState.setClassLoader(context.getClassLoader());
                    LinkedHashMap backStacks = state.backStacks;
                    Bundle navigatorState;
                    // Each key is read only when present. A present key whose value comes back
                    // null goes to keyNotFound and then to throw null, which raises a
                    // NullPointerException if keyNotFound returns.
                    if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorState == null) {
                            BundleKeyErrors.keyNotFound("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        navigatorState = null;
                    }
                    state.navigatorState = navigatorState;
                    Bundle[] backStackBundles;
                    if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        Collection backStackList = BundleUtils.getParcelableList(savedState, "android-support-nav:controller:backStack", FolderMapper2.typeOf(KClasses.classOf(Bundle.class)));
                        if (backStackList == null) {
                            BundleKeyErrors.keyNotFound("android-support-nav:controller:backStack");
                            throw null;
                        }
                        backStackBundles = (Bundle[]) backStackList.toArray(new Bundle[0]);
                    } else {
                        backStackBundles = null;
                    }
                    state.backStackBundles = backStackBundles;
                    // backStacks is emptied before saved stacks are put back, so it holds only the
                    // entries restored below.
                    backStacks.clear();
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            BundleKeyErrors.keyNotFound("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List<String> stringArrayList = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            BundleKeyErrors.keyNotFound("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int index = 0;
                        // Destination ids and state ids are paired by position, and an empty state
                        // id is stored as null. For example, ids [5, 7] with ["a", ""] map 5 to
                        // "a" and 7 to null.
                        for (int destId : intArray) {
                            state.backStackDestIdToStateId.put(destId, !ObjectEquality.areEqual(stringArrayList.get(index), "") ? stringArrayList.get(index) : null);
                            index++;
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        List<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            BundleKeyErrors.keyNotFound("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        for (String stateId : stateIds) {
                            // Each state id has its own key, formed by appending the id to the
                            // backStackStates prefix. Ids with no such key are skipped.
                            if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                String stateKey = Texts.concat("android-support-nav:controller:backStackStates:", stateId);
                                List parcelableList = BundleUtils.getParcelableList(savedState, stateKey, FolderMapper2.typeOf(KClasses.classOf(Bundle.class)));
                                if (parcelableList == null) {
                                    BundleKeyErrors.keyNotFound(stateKey);
                                    throw null;
                                }
                                NavBackStack navBackStack = new NavBackStack<>(parcelableList.size());
                                // Entries keep their saved order: each bundle is wrapped in a
                                // BackStackEntry and appended at the end.
                                for (Bundle entryBundle : (List<Bundle>) parcelableList) {
                                    navBackStack.addLast(new BackStackEntry(entryBundle));
                                }
                                backStacks.put(stateId, navBackStack);
                            }
                        }
                    }
                    boolean deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    Boolean handled;
                    // Reading the key with two opposite defaults tells a missing key from a stored
                    // false. A missing key gives null, which, like a stored false, leaves
                    // deepLinkHandled false, so only a stored true sets it.
                    if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        handled = null;
                    } else {
                        handled = deepLinkHandled;
                    }
                    navController.deepLinkHandled = handled != null ? handled.booleanValue() : false;
                }
                // A NavControllerSaver for this controller is passed under the same key that was
                // read above.
                navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", new NavControllerSaver(navController));
                BaseBundle graphIdState = navHostFragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId");
                if (graphIdState != null) {
                    // A graph id found in the saved graphId bundle replaces the fragment's c
                    // before c is checked below.
                    navHostFragment.c = graphIdState.getInt("android-support-nav:fragment:graphId");
                }
                navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", new GraphIdSaver(navHostFragment, (byte) 2));
                int graphId = navHostFragment.c;
                // A nonzero c wins: its graph is set with no start arguments, and the fragment's
                // arguments are not read.
                if (graphId != 0) {
                    state.setGraph(((NavGraphProvider) graphProviderLazy.getValue()).getGraph(graphId), null);
                    return navController;
                }
                Bundle arguments = navHostFragment.getArguments();
                int argumentGraphId = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                Bundle startDestinationArgs = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                // When neither c nor the arguments supply a graph id, the controller is returned
                // without a graph.
                if (argumentGraphId == 0) {
                    return navController;
                }
                state.setGraph(((NavGraphProvider) graphProviderLazy.getValue()).getGraph(argumentGraphId), startDestinationArgs);
                return navController;
            }
            case 17: {
                androidx.compose.ui.node.k node = (androidx.compose.ui.node.k) this.target;
                CanvasHandle canvasHandle = node.b0;
                // getClass() serves only as a null check, so a null b0 throws NullPointerException
                // before w1 is reached.
                canvasHandle.getClass();
                node.w1(canvasHandle, node.a0);
                return UnitValue.INSTANCE;
            }
            case 18: {
                BackHandler backHandler = (BackHandler) this.target;
                // Callback is an inner class, so the new instance is bound to this BackHandler.
                return backHandler.new Callback();
            }
            case 19:
                ((OrganizationViewModel) this.target).onEvent(OrganizationViewModel.Event.Refresh.INSTANCE);
                return UnitValue.INSTANCE;
            case 20:
                return CursorUtil.wrap(((com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.Event) this.target).episode);
            case 21:
                ((com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeViewModel) this.target).onEvent(com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeViewModel.Event.Retry.INSTANCE);
                return UnitValue.INSTANCE;
            case 22:
                // getDimensionPixelSize yields an int, which is then boxed as a Float; for
                // example, 24 px becomes 24.0f.
                return Float.valueOf(((PageIndicatorView) this.target).getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.hero_pager_indicator_active_width));
            case 23: {
                ValueHolder valueHolder = (ValueHolder) this.target;
                // Runs the converter on the stored value on every call; nothing is cached.
                return valueHolder.converter.convert(valueHolder.value);
            }
            case 24: {
                CompositeSerializer compositeSerializer = ((FlagSetBase) this.target).serializer;
                ElementSerializer[] childSerializers = compositeSerializer != null ? compositeSerializer.childSerializers() : null;
                // When the serializer is missing or returns null, PaddingUtils.EMPTY is returned
                // rather than null.
                return childSerializers == null ? PaddingUtils.EMPTY : childSerializers;
            }
            case 25: {
                FetchResult result = ((ResultHolder) this.target).getResult();
                // When there is no result, this returns null rather than throwing.
                if (result != null) {
                    return result.data;
                }
                return null;
            }
            case 26: {
                EventProperties eventProperties = (EventProperties) this.target;
                // Keeps insertion order, so the properties come out in the order they are put
                // below.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Context appContext = eventProperties.context;
                DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
                linkedHashMap.put("$screen_density", Float.valueOf(displayMetrics.density));
                // Height and width are converted from pixels to density-independent units and
                // truncated. For example, 2400 px at density 2.75 gives 872.7, stored as 872.
                linkedHashMap.put("$screen_height", Integer.valueOf((int) (displayMetrics.heightPixels / displayMetrics.density)));
                linkedHashMap.put("$screen_width", Integer.valueOf((int) (displayMetrics.widthPixels / displayMetrics.density)));
                PackageInfo packageInfo = PackageUtils.getPackageInfo(appContext, eventProperties.packageName);
                // Version, namespace and build are added only when package info was found; the
                // version is also left out when its name is null.
                if (packageInfo != null) {
                    String versionName = packageInfo.versionName;
                    if (versionName != null) {
                        linkedHashMap.put("$app_version", versionName);
                    }
                    linkedHashMap.put("$app_namespace", packageInfo.packageName);
                    linkedHashMap.put("$app_build", PackageUtils.getVersionCode(packageInfo));
                }
                linkedHashMap.put("$app_name", appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()));
                String manufacturer = Build.MANUFACTURER;
                linkedHashMap.put("$device_manufacturer", manufacturer);
                String model = Build.MODEL;
                linkedHashMap.put("$device_model", model);
                String device = Build.DEVICE;
                linkedHashMap.put("$device_name", device);
                String deviceType = DeviceTypeResolver.resolve(appContext);
                // Falls back to "Mobile" when the resolver returns null.
                linkedHashMap.put("$device_type", deviceType == null ? "Mobile" : deviceType);
                linkedHashMap.put("$os_name", "Android");
                linkedHashMap.put("$os_version", Build.VERSION.RELEASE);
                // Emulator unless none of the usual emulator build markers is present.
                boolean isEmulator = true;
                String brand = Build.BRAND;
                // The checks stop at the first match, and any match leaves isEmulator true. The
                // markers are: a generic brand together with a generic device, a generic or
                // unknown fingerprint, goldfish or ranchu hardware, one of three model names, a
                // Genymotion manufacturer, or one of four product words.
                if (!(StringComparisons.startsWith(brand, "generic", false) && StringComparisons.startsWith(device, "generic", false))) {
                    String fingerprint = Build.FINGERPRINT;
                    if (!StringComparisons.startsWith(fingerprint, "generic", false) && !StringComparisons.startsWith(fingerprint, "unknown", false)) {
                        String hardware = Build.HARDWARE;
                        if (!StringUtils2.contains(hardware, "goldfish", false) && !StringUtils2.contains(hardware, "ranchu", false)) {
                            if (!StringUtils2.contains(model, "google_sdk", false) && !StringUtils2.contains(model, "Emulator", false) && !StringUtils2.contains(model, "Android SDK built for x86", false)) {
                                if (!StringUtils2.contains(manufacturer, "Genymotion", false)) {
                                    String product = Build.PRODUCT;
                                    if (!StringUtils2.contains(product, "sdk", false) && !StringUtils2.contains(product, "vbox86p", false) && !StringUtils2.contains(product, "emulator", false) && !StringUtils2.contains(product, "simulator", false)) {
                                        isEmulator = false;
                                    }
                                }
                            }
                        }
                    }
                }
                linkedHashMap.put("$is_emulator", Boolean.valueOf(isEmulator));
                return linkedHashMap;
            }
            case 27: {
                Sampler.Builder builder = ((BuilderHolder) this.target).provider.createBuilder();
                // enabled is set to false on the builder before the Sampler is built from it.
                builder.enabled = false;
                return new Sampler(builder);
            }
            case 28:
                return new ReplayPusher((ReplayPushContext) this.target);
            default:
                ((Clearable) this.target).clear();
                return UnitValue.INSTANCE;
        }
    }
}
