/*
 * Bundles many unrelated no-argument actions behind one supplier. The byte chosen at construction
 * selects a branch, which casts the stored object to the type that branch expects. The branch then
 * reads a value from it, builds something around it, or performs a side effect and returns
 * UnitValue.INSTANCE. Branches include a reflective check that a fold-feature class exposes the
 * expected methods, saving state into a bundle, computing a focus rectangle, wiring an adapter and
 * view models, and driving video playback. Every Throwable raised in invoke, including a
 * ClassCastException from a wrongly typed object, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.media3.common.Player;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.track.framework.local.database.SessionTrackingDataBase_Impl;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierResultFragment;
import com.daltarel.freepik.features.wallet.framework.local.database.WalletDatabase_Impl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ReflectiveSupplier implements NoArgFunction {

    /**
     * Branch selector: 0 to 28 pick a case, and any other value runs the default branch.
     */
    public final byte type;
    /**
     * The object the selected branch operates on; the type it must have depends on the branch.
     */
    public final Object value;

    public ReflectiveSupplier(final Object obj, final byte type) {
        this.type = type;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        try {
            final byte type = this.type;
            Object result = null;
            final Object target = this.value;
            switch (type) {
                case 0:
                    ((Callback) target).invoke();
                    // The callback runs first; the returned UnitValue.INSTANCE carries no data.
                    return UnitValue.INSTANCE;
                case 1: {
                    // If the class is absent, loadClass throws ClassNotFoundException; a missing
                    // method makes getMethod throw NoSuchMethodException. Both reach the caller
                    // through sneakyThrow instead of producing false.
                    final Class<?> foldFeatureClass = ((WindowExtensionsLoader) target).classLoader
                            .loadClass("androidx.window.extensions.layout.DisplayFoldFeature");
                    // getMethod treats a null parameter list as no parameters, so this looks up
                    // the no-argument getType.
                    final Method getType = foldFeatureClass.getMethod("getType", null);
                    final Class[] parameterTypes = new Class[1];
                    final Class<Integer> intType = int.class;
                    parameterTypes[0] = intType;
                    final Method hasProperty = foldFeatureClass.getMethod("hasProperty", parameterTypes);
                    final Method hasProperties = foldFeatureClass.getMethod("hasProperties", int[].class);
                    final Class<Boolean> booleanType = boolean.class;
                    // All three accessors must be public and return the expected primitive types
                    return Modifier.isPublic(getType.getModifiers())
                            && getType.getReturnType().equals(intType)
                            && Modifier.isPublic(hasProperty.getModifiers())
                            && hasProperty.getReturnType().equals(booleanType)
                            && Modifier.isPublic(hasProperties.getModifiers())
                            && hasProperties.getReturnType().equals(booleanType);
                }
                case 2: {
                    final StateWriter provider = ((SavedStateHolder) target).provider;
                    if (provider != null) {
                        // Starts from an empty bundle built from zero pairs and lets the provider
                        // write into it. The bundle is returned only if something was written;
                        // with no provider, or an empty bundle, the result stays null.
                        final Bundle bundle = ArgumentUtils.bundleOf(Arrays.copyOf(new Pair2[0], 0));
                        provider.saveState(bundle);
                        if (!bundle.isEmpty()) {
                            result = bundle;
                        }
                    }
                    return result;
                }
                case 3: {
                    final FocusTarget focusTarget = ((FocusHost) target).focusTarget;
                    // Only an attached node whose status has focus yields a rectangle; every other
                    // path returns null.
                    if (focusTarget.getNode().isAttached()) {
                        final FocusStatus status = focusTarget.focusStatus();
                        if (status.hasFocus()) {
                            // When the target itself is focused, its own rectangle is taken with
                            // no reference coordinates. Otherwise the owner's active node supplies
                            // a rectangle relative to this target's coordinates, and a missing
                            // active node leaves null.
                            if (status.isFocused()) {
                                result = ((FocusNode) focusTarget).focusRect(null);
                            } else {
                                final FocusNode activeNode = NodeLookup.requireOwner(focusTarget).getFocusOwner().activeFocusNode();
                                if (activeNode != null) {
                                    result = activeNode.focusRect(NodeLookup.requireCoordinates(focusTarget));
                                }
                            }
                        }
                    }
                    return result;
                }
                case 4:
                    return ((LazyHolder) target).value;
                case 5:
                    return bo.app.r.a((MigrationSource) target, new StringBuilder("Failed to migrate "));
                case 6: {
                    final LazyRef builder = ((SessionConfigHolder) target).validatingBuilder;
                    // The builder's value is fetched through getValue on each use. When c()
                    // returns false, StateChecks.fail is called with "Check failed.", and null is
                    // returned only if that call returns.
                    if (((androidx.camera.core.impl.t.g) builder.getValue()).c()) {
                        result = ((androidx.camera.core.impl.t.g) builder.getValue()).b();
                    } else {
                        StateChecks.fail("Check failed.");
                    }
                    return result;
                }
                case 7: {
                    final SessionTrackingDataBase_Impl sessionDatabase = (SessionTrackingDataBase_Impl) target;
                    return new SessionTrackingStore(sessionDatabase);
                }
                case 8: {
                    final ShaderCache shaderCache = (ShaderCache) target;
                    final SizeState sizeState = shaderCache.size;
                    // 9205357640488583168L is two NaN floats packed into one long
                    if (((PackedSize) sizeState.getValue()).packed != 9205357640488583168L
                            && !PackedSize.isUnspecified(((PackedSize) sizeState.getValue()).packed)) {
                        // Reached only when the size passes both checks; any other size returns
                        // null without creating a shader.
                        return shaderCache.brush.createShader_uvyYCjk(((PackedSize) sizeState.getValue()).packed);
                    }
                    return result;
                }
                case 9:
                    return SubscriptionsFragment.lazyValue((SubscriptionsFragment) target);
                case 10:
                    ((UpdateScheduler) target).scheduled = false;
                    return UnitValue.INSTANCE;
                case 11: {
                    final ComposeModifier.Node node = (TrackedNode) target;
                    // A detached node reports NodeOffset.ZERO instead of having its offsets
                    // computed.
                    if (node.isAttached()) {
                        return NodeOffsets.of(node);
                    } else {
                        return NodeOffset.ZERO;
                    }
                }
                case 12:
                    return !((SelectionState) target).selected;
                case 13: {
                    final LiveDataSource viewModel = (LiveDataSource) target;
                    // Returns false only when the current value equals the delegate's latest value
                    // and neither loading nor refreshing is active; any difference or activity
                    // gives true. refreshing must hold a non-null Boolean, or unboxing throws.
                    if (KotlinChecks.areEqual(viewModel.currentValue.getValue(), viewModel.delegate.latestValue())
                            && !viewModel.isLoading()
                            && !((Boolean) viewModel.refreshing.getValue()).booleanValue()) {
                        return false;
                    }
                    return true;
                }
                case 14:
                    // The provider is asked on every call, so whether the ClientApi is new or
                    // shared depends on that provider.
                    return (ClientApi) ((ServiceHolder) target).apiProvider.get();
                case 15:
                    return (ClientApi) ((ConfigHolder) target).apiProvider.get();
                case 16: {
                    final ImageLoaderHolder imageLoaderHolder = (ImageLoaderHolder) target;
                    // The LinkedHashMap keeps surfaces in the source map's iteration order before
                    // the map is passed to CollectionUtils.toMap.
                    final Map linkedHashMap = new LinkedHashMap<>();
                    final Object surfaces = imageLoaderHolder.surfaces.get();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) surfaces).entrySet()) {
                        final EncoderProfile.Key key = (EncoderProfile.Key) entry.getKey();
                        final DeferrableSurface surface = (DeferrableSurface) entry.getValue();
                        final EncoderProfile profile = imageLoaderHolder.camera().cameraInfo().profileFor(key);
                        // A key with no profile in the camera info is skipped, so its surface is
                        // left out of the result.
                        if (profile != null) {
                            linkedHashMap.put(surface, new StreamFormat(profile.format));
                        }
                    }
                    return CollectionUtils.toMap(linkedHashMap);
                }
                case 17: {
                    final VectorPainter painter = (VectorPainter) target;
                    painter.i.setValue(UnitValue.INSTANCE);
                    return UnitValue.INSTANCE;
                }
                case 18: {
                    // A fresh state object is created on every call, holding the stored item.
                    final ContentItemState itemState = new ContentItemState();
                    itemState.item = (ContentItem) target;
                    return itemState;
                }
                case 19: {
                    final EventViewModel eventViewModel = (EventViewModel) target;
                    final SparseArray sparseArray = new SparseArray<>();
                    final DispatchAction clickAction = new DispatchAction(eventViewModel, (byte) 0);
                    final DispatchFunction dispatchFunction = new DispatchFunction(eventViewModel, (byte) 10);
                    final CacheVideoUseCase cacheVideoUseCase = eventViewModel.cacheVideoUseCase;
                    // An unset cacheVideoUseCase is reported through throwUninitialized; the
                    // following throw null runs only if that call returns, and then raises
                    // NullPointerException.
                    if (cacheVideoUseCase == null) {
                        KotlinChecks.throwUninitialized("cacheVideoUseCase");
                        throw null;
                    } else {
                        // The adapter holds a single delegate at view type 0, built from a
                        // DispatchAction with selector 0 and a DispatchFunction with selector 10,
                        // both bound to the same view model.
                        sparseArray.put(0, new VideoDelegateAdapter(clickAction, dispatchFunction, cacheVideoUseCase));
                        return new CompositeAdapter(sparseArray);
                    }
                }
                case 20: {
                    final BannedUserFragment bannedUserFragment = (BannedUserFragment) target;
                    final AssistedViewModelFactory vmFactory = bannedUserFragment.viewModelAssistedFactory;
                    if (vmFactory == null) {
                        KotlinChecks.throwUninitialized("viewModelAssistedFactory");
                        throw null;
                    }
                    final androidx.fragment.app.e activity = bannedUserFragment.requireActivity();
                    // The factory is checked before requireActivity, so a missing factory fails
                    // first even when no activity is available.
                    return vmFactory.create(activity);
                }
                case 21: {
                    final VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) target;
                    // Prompt focus is cleared before the add-shot event is sent to the view model.
                    videoGeneratorFragment.clearPromptFocus();
                    videoGeneratorFragment.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnAddShot.INSTANCE);
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    final VideoModifierResultFragment resultFragment = (VideoModifierResultFragment) target;
                    final Pair2[] pairs = new Pair2[1];
                    pairs[0] = new Pair2<>("new_edition", Boolean.TRUE);
                    // Publishes a one-entry bundle, new_edition = true, under the key
                    // "video_history_result", and only then closes the fragment.
                    FragmentResults.setResult(ArgumentUtils.bundleOf(pairs), resultFragment, "video_history_result");
                    resultFragment.close();
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    final VideoTrimSheetFragment videoTrimSheetFragment = (VideoTrimSheetFragment) target;
                    // The player field is read separately for the seek and for play, and each step
                    // is skipped if it is null at that moment.
                    final Player player = videoTrimSheetFragment.player;
                    if (player != null) {
                        player.seekTo(videoTrimSheetFragment.rangeStartMs);
                    }
                    final Player currentPlayer = videoTrimSheetFragment.player;
                    if (currentPlayer != null) {
                        currentPlayer.play();
                    }
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    final ScopedEntryOwner owner = (ScopedEntryOwner) target;
                    final EntryStore store = owner.store;
                    final ScopedEntryOwner.Entry entry;
                    // With a store, the entry under the owner's key is created once and then
                    // reused, so repeated calls with the same key return the same entry. A stored
                    // value of another type fails the casts. Without a store, every call returns a
                    // new, unshared entry.
                    if (store != null) {
                        final String key = owner.key;
                        final LinkedHashMap entries = store.entries;
                        Object existing = entries.get(key);
                        if (existing == null) {
                            existing = new ScopedEntryOwner.Entry();
                            entries.put(key, existing);
                        }
                        entry = (ScopedEntryOwner.Entry) (BaseViewModel) existing;
                    } else {
                        entry = new ScopedEntryOwner.Entry();
                    }
                    return entry;
                }
                case 25: {
                    final WalletDatabase_Impl walletDatabase = (WalletDatabase_Impl) target;
                    return new WalletStore(walletDatabase);
                }
                case 26: {
                    // Reads the owner's current state value and wraps it in a new SnapshotWrapper
                    // on each call.
                    final UiSnapshot snapshot = (UiSnapshot) ((StateOwner) target).state.getValue();
                    return new SnapshotWrapper<>(snapshot);
                }
                case 27:
                    return bo.app.d3.b((bo.app.d3) target);
                case 28:
                    return bo.app.f7.b((HttpURLConnection) target);
                default:
                    return bo.app.ff.a((bo.app.na) target);
            }
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return a RuntimeException so this line compiles as a
            // throw, but it throws the original Throwable and never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the reflective lookups without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and any Throwable,
        // checked or not, propagates as is.
        throw (T) thrown;
    }
}
