/*
 * Packs many unrelated no-argument actions into one class. The byte id picked at construction
 * chooses a switch branch in invoke, and the stored receiver is cast to whatever type that branch
 * needs. Most branches build and return an object (adapters, view models, a camera Handler, a DAO,
 * a player controller), read a value, or run a side effect and return Unit. Cases 6 and 7 leave
 * the switch and return the receiver itself or a message built from it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.compose.ui.node.LayoutNode;
import androidx.media3.datasource.cache.CacheDataSource;

import com.braze.ui.support.UriUtils;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.videomodifier.framework.local.VideoModifierHistoryDatabase_Impl;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda implements NoArgFunction {
   /**
    * Selects the branch of invoke. Ids 0 to 28 have their own cases, and any other byte value,
    * negatives included, reaches the default branch.
    */
   public final byte $id;
   /**
    * Object the chosen branch works on. It must be of the type that branch casts to, or invoke
    * throws ClassCastException.
    */
   public final Object receiver;

   /**
    * Always selects case 15, so invoke builds a camera Handler on a new thread tied to threadHost.
    */
   public DispatchLambda(HandlerOwner owner, ThreadHost threadHost){
      this.$id = (byte)15;
      this.receiver = threadHost;
   }

   public DispatchLambda(Object receiver, byte id) {
      this.$id = id;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      // Branches that call new build a fresh object on every call, and case 15 a fresh thread, so
      // callers needing one instance must keep the result.
      byte id = this.$id;
      Object value = this.receiver;
      switch(id) {
      case 0: {
         InitializedValue holder = (InitializedValue)value;
         ValueTransform transform = holder.transform;
         Object current = holder.value;
         Object result = null;
         // The transform runs only on a non-null value. With null the error call is made, and if
         // that call returns, this case yields null.
         if (current != null) {
            result = transform.apply(holder, current);
         } else {
            ContinuationErrors.error("Value should be initialized");
         }

         return result;
      }
      case 1:
         // True only for a positive stored size, so 0 gives false.
         return ((SwipeStateHolder)value).sizeState.getIntValue() > 0;
      case 2:
         return ((AttachableView)value).isAttached();
      case 3: {
         ImagePickerViewModel viewModel = (ImagePickerViewModel)value;
         ImageSourceRow state = viewModel.state;
         if (state == null) {
            // state is a late-initialized Kotlin property; reading it unset throws
            // UninitializedPropertyAccessException before showImagePicker is reached.
            Intrinsics.throwUninitializedProperty("state");
            throw null;
         }

         ImageSourceRow.showImagePicker(state, new ImagePickerCallback(viewModel, (byte)2));
         return Unit.INSTANCE;
      }
      case 4: {
         FragmentHost host = (FragmentHost)value;
         FragmentViewModelFactory factory = host.viewModelAssistedFactory;
         if (factory == null) {
            Intrinsics.throwUninitializedProperty("viewModelAssistedFactory");
            throw null;
         }

         return factory.create(host.requireActivity());
      }
      case 5:
         return (ContentHolder)((LazyHolder)value).initializer.invoke();
      case 6:
         // Leaves value untouched, so invoke returns the receiver itself.
         break;
      case 7:
         // For a label() of X this returns "No data found for X, skipping".
         value = "No data found for " + ((LabelProvider)value).label() + ", skipping";
         break;
      case 8: {
         CaptureConfigs configs = (CaptureConfigs)value;
         androidx.camera.core.impl.t.g builder = new androidx.camera.core.impl.t.g();
         // Each pair adds one config. usePrimary is the same for every pair, so all configs come
         // from one side: primary when set, fallback otherwise.
         for (CaptureConfigPair pair : configs.configPairs) {
            boolean usePrimary = configs.usePrimary;
            androidx.camera.core.impl.t config;
            if (usePrimary) {
               config = pair.primary;
            } else {
               config = pair.fallback;
            }

            builder.a(config);
         }

         return builder;
      }
      case 9:
         ((FragmentInjectable)value).getInjector().inject();
         return Unit.INSTANCE;
      case 10:
         ((Disposable)value).dispose();
         return Unit.INSTANCE;
      case 11: {
         NodeState state = ((NodeProvider)value).node();
         LayoutNode layoutNode = state.layoutNode;
         // Current child count, read from the size of the vector behind the list layoutNode.D()
         // returns. The marking below runs only when it differs from the stored childCount.
         int count = ((VectorBuffer.AsList)layoutNode.D()).vector.size;
         if (state.childCount != count) {
            ScatterTable entries = state.entries;
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            // Each long in metadata holds one byte per slot, eight slots per group. A metadata
            // array shorter than 2 gives a negative lastGroup and skips the scan.
            int lastGroup = metadata.length - 2;
            // Flags the entry in every occupied slot of the table.
            if (lastGroup >= 0) {
               int group = 0;
               while (true) {
                  long word = metadata[group];
                  if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                     // With lastGroup 2: at group 0, ~(-2) is 1 and 1>>>31 is 0, so 8 slots; at
                     // group 2, ~0 is -1 and >>>31 gives 1, so 7 slots.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);
                     for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte under 128 (top bit clear) marks a slot whose entry is
                        // flagged. The entry index is group*8+slot; group 2 slot 3 is values[19].
                        if ((0xffL & word) < 128L) {
                           ((NodeState.Entry)values[(group << 3) + slot]).invalidated = true;
                        }
                        // Brings the next slot's byte into the low eight bits.
                        word >>= 8;
                     }
                     // Only the last group has fewer than 8 slots, so the scan stops after it.
                     if (slotCount != 8) {
                        break;
                     }
                  }
                  if (group == lastGroup) {
                     break;
                  }
                  group++;
               }
            }

            // After flagging, one of two calls on layoutNode is made, chosen by whether h is set.
            // Each is skipped when the matching check (J or M) returns true.
            if (layoutNode.h != null) {
               if (!layoutNode.J()) {
                  LayoutNode.z0(layoutNode, false, 7);
               }
            } else if (!layoutNode.M()) {
               LayoutNode.B0(layoutNode, false, 7);
            }
         }

         return Unit.INSTANCE;
      }
      case 12: {
         androidx.compose.foundation.text.modifiers.b node = (androidx.compose.foundation.text.modifiers.b)value;
         // q is cleared before the layout node calls and the invalidation. The case then reports
         // true.
         node.q = null;
         DelegatableNodes.requireLayoutNode(node).d0();
         DelegatableNodes.requireLayoutNode(node).b0();
         NodeInvalidation.invalidate(node);
         return Boolean.TRUE;
      }
      case 13:
         return (ValueWrapper)value;
      case 14: {
         long now = ((TimeSource)value).now();
         return new Duration(now);
      }
      case 15: {
         ThreadHost threadHost = (ThreadHost)value;
         // The thread must be started before getLooper, which waits until the looper exists and
         // yields null for a thread that is not alive.
         HandlerThread thread = new HandlerThread("CXCP-Camera-H", -3);
         thread.start();
         // Hands threadHost a THREAD-kind task that quits the looper and waits up to 1000 ms for
         // the thread to end. An interruption during that wait is rethrown unchecked.
         threadHost.post(ThreadHost.Kind.THREAD, () -> {
            thread.quit();
            try {
               thread.join(1000L);
            } catch (InterruptedException e) {
               throw sneakyThrow(e);
            }
         });
         Looper looper = thread.getLooper();
         return new Handler(looper);
      }
      case 16:
         return (AsyncResult.Value)ResultWrapper2.unwrap(((AsyncHost)value).result());
      case 17:
         return ((LiveDataSource)value).getValue();
      case 18:
         return UriUtils.c((GetCredentialRequestHolder)value);
      case 19:
         return (ImageCache)((ConfigHolder)value).provider.get();
      case 20: {
         CreateViewHolder holder = (CreateViewHolder)value;
         SparseArray array = new SparseArray<>();
         // The listener is bound to holder's onUseCaseClick by name and JVM signature. The adapter
         // sits under key 0 of the SparseArray the CompositeAdapter is built from.
         UseCaseGridListener listener = new UseCaseGridListener(1, holder, CreateViewHolder.class, "onUseCaseClick",
               "onUseCaseClick(Lcom/daltarel/freepik/features/create/presentation/model/UseCaseView;)V", 0);
         array.put(0, new UseCaseGridAdapter(listener));
         return new CompositeAdapter(array);
      }
      case 21:
         return (ImageLoader)((ImageLoaderHolder)value).loader.get();
      case 22:
         return ((FeatureHost)value).container.get().get(UltraWideFlashCaptureUnderexposureQuirk.class);
      case 23:
         return new ItemMenuHandlerHolder(new ItemMenuHandler((BannedUserFragment)value, (byte)0));
      case 24: {
         VideoGeneratorFragment fragment = (VideoGeneratorFragment)value;
         ViewModelFactory factory = fragment.viewModelAssistedFactory;
         // Same rule as case 4: an unset factory throws before create is reached.
         if (factory == null) {
            Intrinsics.throwUninitializedProperty("viewModelAssistedFactory");
            throw null;
         }

         return factory.create(fragment.requireActivity());
      }
      case 25: {
         // The value is the screen whose carousel this adapter serves (its carouselAdapter).
         VideoModifierCtvFragment videoModifierCtvFragment = (VideoModifierCtvFragment)value;
         SparseArray array = new SparseArray<>();
         // Click handler. With no referenceId it moves the carousel to the first PaywallConfig
         // item with the same name; with a referenceId it emits an OpenReference event instead.
         array.put(0, new ShimmerState((OneArgFunction<Object, Object>) p0 -> {
            PaywallConfig config = (PaywallConfig) p0;
            String name = config.name;
            String referenceId = config.referenceId;
            if (referenceId == null) {
               RecyclerView recyclerView = videoModifierCtvFragment.getBinding().getCarouselRv();
               List<DelegateAdapterItem> currentList = videoModifierCtvFragment.getCarouselAdapter().getCurrentList();
               Iterator<DelegateAdapterItem> listIterator = currentList.iterator();
               int indexOfFirst = 0;
               while (true) {
                  if (!listIterator.hasNext()) {
                     indexOfFirst = -1;
                     break;
                  }
                  DelegateAdapterItem item = listIterator.next();
                  PaywallConfig paywallConfig = item instanceof PaywallConfig ? (PaywallConfig) item : null;
                  // Null-safe name comparison; items that are not a PaywallConfig are compared as
                  // null.
                  if (Intrinsics.areEqual(paywallConfig != null ? paywallConfig.name : null, name)) {
                     break;
                  }
                  indexOfFirst++;
               }
               // An index of -1 (no match) leaves the carousel as it is.
               if (indexOfFirst >= 0) {
                  RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                  // If the layout manager is missing or returns no view for that position, the
                  // index goes to m0 instead of a pixel offset to l0.
                  View itemView = layoutManager != null ? layoutManager.s(indexOfFirst) : null;
                  if (itemView != null) {
                     int left = itemView.getLeft();
                     // Scroll so that the item ends up horizontally centred
                     recyclerView.l0(((itemView.getRight() + left) / 2) - (recyclerView.getWidth() / 2), 0, false);
                  } else {
                     recyclerView.m0(indexOfFirst);
                  }
               }
            } else {
               videoModifierCtvFragment.getViewModel().emit(new VideoModifierCtvViewModel.Event.OpenReference(referenceId));
            }
            return Unit.INSTANCE;
         }));
         return new CompositeAdapter(array);
      }
      case 26: {
         PreloadHost host = (PreloadHost)value;
         CacheDataSource.Factory factory = host.cacheDataSourceFactory;
         // Both injected fields must be set before this runs; either one unset throws before the
         // controller is built.
         if (factory == null) {
            Intrinsics.throwUninitializedProperty("cacheDataSourceFactory");
            throw null;
         }

         VideoPreloadManager preloadManager = host.videoPreloadManager;
         if (preloadManager == null) {
            Intrinsics.throwUninitializedProperty("videoPreloadManager");
            throw null;
         }

         return new VideoPlayerController(factory, preloadManager, new PreloadListener(host, (byte)7));
      }
      case 27:
         return new HistoryDao((VideoModifierHistoryDatabase_Impl)value);
      case 28: {
         VideoPlayerFullScreenActivity activity = (VideoPlayerFullScreenActivity)value;
         int stability = VideoPlayerFullScreenActivity.STABILITY;
         // Seeking before play makes playback resume at the saved position.
         activity.getPlayer().seekTo(activity.playbackPosition);
         activity.getPlayer().play();
         return Unit.INSTANCE;
      }
      // Any id outside 0 to 28 lands here. The receiver must be a ViewHolderState, whose item view
      // is passed to its callback.
      default: {
         ViewHolderState state = (ViewHolderState)value;
         View view = state.itemView;
         state.callback.invoke(view);
         return Unit.INSTANCE;
      }
      }

      return value;
   }

   // Rethrows checked exceptions (such as from HandlerThread.join) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original exception is thrown as is. The RuntimeException
      // return type only lets callers write throw.
      throw (T) thrown;
   }
}
