/*
 * Hosts an Android View inside Compose by emitting a reusable LayoutNode. EditorContent forwards
 * its arguments to ProvideDependencies and supplies the no-op reset block. ProvideDependencies
 * reads the density, layout direction, lifecycle owner and saved-state owner from composition
 * locals, and builds a node factory that is remembered against its construction inputs. On every
 * recomposition it pushes these values, plus the update and reset blocks, into the node's view
 * owner through the update lambda. requireLayoutOwner is the single cast that each setter uses to
 * reach that owner.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EditorContent(
    factory: (Context) -> View,
    modifier: Modifier,
    update: (View) -> Unit,
) {
    ProvideDependencies(
        factory = factory,
        modifier = modifier,
        update = update,
        reset = DefaultResetBlock,
    )
}

@Composable
fun ProvideDependencies(
    factory: (Context) -> View,
    modifier: Modifier,
    update: (View) -> Unit,
    reset: (View) -> Unit = DefaultResetBlock,
) {
    val compositeKeyHash = currentCompositeKeyHash
    // Interop elements are appended after the caller's modifier, and materialize resolves any
    // composed modifiers against the current composer before the chain is handed to the node.
    val materializedModifier = currentComposer.materialize(
        modifier
            .then(InteropViewElement)
            .then(InteropViewProperties.Default)
            .then(InteropViewTarget)
            .then(InteropViewGroup)
    )
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionLocalMap = currentComposer.currentCompositionLocalMap
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current

    // The view node is recreated whenever any of its construction inputs change
    val viewCompositeKeyHash = currentCompositeKeyHash
    val context = LocalContext.current
    val parentReference = rememberCompositionContext()
    val stateRegistry = LocalSaveableStateRegistry.current
    val ownerView = LocalView.current
    // A changed key yields a new ViewFactory, so the reusable node is built again with the new
    // inputs rather than patched in place.
    val nodeFactory = remember(context, factory, parentReference, stateRegistry, viewCompositeKeyHash, ownerView) {
        ViewFactory(context, factory, parentReference, stateRegistry, viewCompositeKeyHash, ownerView)
    }

    // Each set lambda runs when the node is created and afterwards only when its value differs
    // from the previous composition, so an unchanged update or reset block is not reassigned.
    ReusableComposeNode<LayoutNode, Applier<Any>>(
        factory = nodeFactory,
        update = {
            set(compositionLocalMap, ComposeUiNode.SetCompositionLocalMap)
            set(materializedModifier) { requireLayoutOwner<View>().modifier = it }
            set(density) { requireLayoutOwner<View>().density = it }
            set(lifecycleOwner) { requireLayoutOwner<View>().lifecycleOwner = it }
            set(savedStateRegistryOwner) { requireLayoutOwner<View>().savedStateRegistryOwner = it }
            set(layoutDirection) { requireLayoutOwner<View>().layoutDirection = it }
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            set(reset) { requireLayoutOwner<View>().resetBlock = it }
            set(update) { requireLayoutOwner<View>().updateBlock = it }
        },
    )
}

/**
 * checkNotNull throws IllegalStateException when the node has no owner, and the cast is unchecked,
 * so a wrong type argument is not detected here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> LayoutNode.requireLayoutOwner(): ViewOwner<T> =
    checkNotNull(o) as ViewOwner<T>

val DefaultResetBlock: (View) -> Unit = {}
