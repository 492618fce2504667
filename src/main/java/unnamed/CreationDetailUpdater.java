/*
 * Reacts to data pushed into the creation detail screen, with the behaviour chosen by the byte
 * mode fixed at construction. Mode 0 takes a new creations list and updates, in order, the pager
 * adapter, the thumbnail strip, the posted focus and comments actions, the page to show and the
 * menu state, reading and writing several activity fields. Mode 1 shows a non-null message on the
 * root layout. Every other mode refreshes the activity's state for the creation on the current
 * page. All modes return Unit.INSTANCE.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.ThumbnailOutlineProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of CreationDetailActivity, selected by mode.
 */
public final class CreationDetailUpdater implements OneArgFunction {
   /**
    * Chooses the branch of invoke: 0 for the list update, 1 for messages, and any other value for
    * the current-page state refresh.
    */
   public final byte mode;
   public final CreationDetailActivity activity;

   public CreationDetailUpdater(CreationDetailActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(final Object p1) {
      switch (this.mode) {
         case 0: {
            final List<Result2> creations = (List<Result2>) p1;
            final CreationDetailActivity activity = this.activity;
            final Long longValue = activity.currentCreationId;
            // currentCreationId first; the view model's pinned creation only as fallback
            final Long referenceCreationId;
            int index = 0;
            int n;
            // Linear search for currentCreationId, where n ends as its position or -1. For
            // example, ids [5, 9, 42] searched for 42 give n = 2.
            if (longValue != null) {
               final Iterator<Result2> iterator = creations.iterator();
               while (true) {
                  n = index;
                  if (!iterator.hasNext()) {
                     // currentCreationId no longer in list
                     n = -1;
                     break;
                  }
                  if (iterator.next().id == longValue) {
                     break;
                  }
                  ++index;
               }
               // currentCreationId is absent from the new list, so the pinned creation's id from
               // the view model's current UI state is used, or null if nothing is pinned.
               if (n == -1) {
                  final CreationDetailActivityViewModel.UiState uiState = (CreationDetailActivityViewModel.UiState) activity.getViewModel().uiState.flow.getValue();
                  final Result2 pinned = uiState.pinnedCreation;
                  if (pinned != null) {
                     referenceCreationId = pinned.id;
                  } else {
                     referenceCreationId = null;
                  }
               } else {
                  referenceCreationId = longValue;
               }
            } else {
               // With no currentCreationId at all, the pinned creation is the only source of a
               // reference id.
               final CreationDetailActivityViewModel.UiState uiState2 = (CreationDetailActivityViewModel.UiState) activity.getViewModel().uiState.flow.getValue();
               final Result2 pinned2 = uiState2.pinnedCreation;
               if (pinned2 != null) {
                  referenceCreationId = pinned2.id;
               } else {
                  referenceCreationId = null;
               }
            }
            // item count before this update
            final CreationsAdapter creationsAdapter = activity.creationsAdapter;
            // Kotlin lateinit check: throwUninitializedProperty throws, so the throw null after it
            // is never reached.
            if (creationsAdapter == null) {
               Intrinsics.throwUninitializedProperty("creationsAdapter");
               throw null;
            }
            // Captured before any changes, so the jump rule further down can tell whether the
            // adapter held exactly one item before this update.
            final int size = creationsAdapter.items.size();
            // Keep the current page inside the new list
            final int pagerItem = ((ViewPager2) activity.binding.viewPager).getCurrentItem();
            // For example, current page 5 and a new list of 3 creations pass 2 to d. An empty list
            // leaves the page untouched.
            if (!creations.isEmpty() && pagerItem >= creations.size()) {
               ((ViewPager2) activity.binding.viewPager).d(creations.size() - 1, false);
            }
            final CreationsAdapter creationsAdapter2 = activity.creationsAdapter;
            if (creationsAdapter2 == null) {
               Intrinsics.throwUninitializedProperty("creationsAdapter");
               throw null;
            }
            // items is the adapter's own list, which the in-place path below mutates directly.
            final ArrayList<Result2> items = creationsAdapter2.items;
            // Drop creations with duplicate ids
            final HashSet<Long> seen = new HashSet<>();
            final ArrayList<Result2> distinctCreations = new ArrayList<>();
            final Iterator<Result2> iterator2 = creations.iterator();
            while (iterator2.hasNext()) {
               final Result2 distinctCreation = iterator2.next();
               // HashSet.add returns false for an id already seen, so the first occurrence wins.
               // Ids [4, 7, 4] become [4, 7] in their original order.
               if (seen.add(distinctCreation.id)) {
                  distinctCreations.add(distinctCreation);
               }
            }
            // Same ids in the same order: replace the items in place
            boolean positionalDiff = items.size() == distinctCreations.size();
            if (positionalDiff) {
               // Pairs the current items with the distinct creations by position. The sizes
               // already match here, so a single id mismatch, such as [4, 7] against [7, 4], sends
               // the update to the other path.
               final ArrayList<Pair2> zip = CollectionUtils.zip(items, distinctCreations);
               if (!zip.isEmpty()) {
                  for (final Pair2 pair2 : zip) {
                     final Result2 a = (Result2) pair2.first();
                     final Result2 b = (Result2) pair2.second();
                     if (a.id != b.id) {
                        positionalDiff = false;
                        break;
                     }
                  }
               }
            }
            // The in-place path swaps the content without calling submitItems, so entries with
            // identical ids but changed fields are taken in as they are.
            if (positionalDiff) {
               items.clear();
               items.addAll(distinctCreations);
            } else {
               // The container's first child is taken as the RecyclerView. A missing container, or
               // a first child that is not a RecyclerView, means the items are submitted directly.
               final ViewGroup container = creationsAdapter2.container;
               View childAt;
               if (container != null) {
                  childAt = container.getChildAt(0);
               } else {
                  childAt = null;
               }
               RecyclerView recyclerView;
               if (childAt instanceof RecyclerView) {
                  recyclerView = (RecyclerView) childAt;
               } else {
                  recyclerView = null;
               }
               // When R() is true, the deduplicated list is posted to the RecyclerView inside a
               // DeferredListUpdate; otherwise submitItems runs now.
               if (recyclerView != null && recyclerView.R()) {
                  // Let the RecyclerView run the update later
                  recyclerView.post(new DeferredListUpdate(creationsAdapter2, distinctCreations, (byte) 23));
               } else {
                  creationsAdapter2.submitItems(distinctCreations);
               }
            }

            final CreationDetailBinding binding = activity.binding;
            final CreationsThumbnailIndicatorView thumbnailIndicator = (CreationsThumbnailIndicatorView) binding.thumbnailIndicator;
            final List<Result2> list2 = creations;
            // Thumbnails come from the raw creations list, not the deduplicated one, so a repeated
            // id gets one thumbnail per occurrence. The initial capacity is the list size.
            final ArrayList<CreationsThumbnailIndicatorView.Thumbnail> thumbnails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (final Result2 creation : list2) {
               // The last flag is true for creations that are pending or have failed.
               thumbnails.add(new CreationsThumbnailIndicatorView.Thumbnail(creation.id, creation.thumbnailUrl, creation.isVideo(), DownloadStateKt.isActive(creation), creation.pending || creation.isFailed()));
            }
            thumbnailIndicator.thumbnails = thumbnails;
            // Adjust visibility based on whether there are thumbnails
            thumbnailIndicator.setVisibility(thumbnails.isEmpty() ? View.GONE : View.VISIBLE);
            final ViewGroup thumbnailContainer = thumbnailIndicator.thumbnailContainer;
            final ArrayList<CreationsThumbnailIndicatorView.ThumbnailHolder> thumbnailHolders = thumbnailIndicator.thumbnailHolders;
            // Rebuild the 7 thumbnail slots unless the data set is empty or they are already there
            if (!thumbnailIndicator.thumbnails.isEmpty() && thumbnailHolders.size() != 7) {
               // Slots are built only once: while seven holders exist, later non-empty updates
               // skip this block and only refresh() runs.
               thumbnailContainer.removeAllViews();
               thumbnailHolders.clear();
               for (int i = 0; i < 7; ++i) {
                  // 1. Container
                  final FrameLayout container2 = new FrameLayout(thumbnailIndicator.getContext());
                  container2.setClipToOutline(true);
                  // Clipping to the outline given by ThumbnailOutlineProvider shapes the whole
                  // slot, including all of its children.
                  container2.setOutlineProvider(new ThumbnailOutlineProvider(thumbnailIndicator));
                  // Every slot gets the indicator's thumbnail size with thumbMargin at both start
                  // and end, so neighbouring slots sit two margins apart.
                  final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(thumbnailIndicator.thumbWidth, thumbnailIndicator.thumbHeight);
                  final int thumbMargin = thumbnailIndicator.thumbMargin;
                  layoutParams.setMarginStart(thumbMargin);
                  layoutParams.setMarginEnd(thumbMargin);
                  container2.setLayoutParams(layoutParams);
                  // 2. Image (Poster)
                  final ShapeableImageView image = new ShapeableImageView(thumbnailIndicator.getContext(), null, 0);
                  image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                  image.setBackgroundColor(image.getContext().getColor(R.color.mc_surface_card));
                  // Children are added in drawing order, so each later view paints over the
                  // earlier ones: image, scrim, error icon, spinner. A size of -1 is MATCH_PARENT.
                  container2.addView(image, new FrameLayout.LayoutParams(-1, -1));
                  // 3. Dark Scrim (Dimming effect)
                  final View scrim = new View(thumbnailIndicator.getContext());
                  scrim.setBackgroundColor(scrim.getContext().getColor(R.color.mc_scrim_25));
                  container2.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
                  // 4. Error Icon (Hidden by default) — drawn above the scrim
                  final ImageView errorIcon = new ImageView(thumbnailIndicator.getContext());
                  errorIcon.setImageResource(R.drawable.ic_error);
                  errorIcon.setColorFilter(errorIcon.getContext().getColor(R.color.error_color));
                  errorIcon.setVisibility(View.GONE);
                  // 17 is Gravity.CENTER, which centres a square icon of errorIconSize.
                  container2.addView(errorIcon, new FrameLayout.LayoutParams(thumbnailIndicator.errorIconSize, thumbnailIndicator.errorIconSize, 17));
                  // 5. Spinner (Hidden by default)
                  final CircularProgressIndicator spinner = new CircularProgressIndicator(thumbnailIndicator.getContext(), null);
                  spinner.setIndeterminate(true);
                  spinner.setIndicatorSize(thumbnailIndicator.spinnerSize);
                  spinner.setTrackThickness(thumbnailIndicator.resolveDimen(R.dimen.creation_thumb_spinner_thickness));
                  spinner.setIndicatorColor(new int[]{spinner.getContext().getColor(R.color.mc_text_foreground_1)});
                  // A track colour of 0 is fully transparent, so only the indicator arc shows.
                  spinner.setTrackColor(0);
                  // Importance 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps the spinner out of
                  // accessibility services.
                  spinner.setImportantForAccessibility(2);
                  spinner.setVisibility(View.GONE);
                  // -2 is WRAP_CONTENT, so the spinner keeps its indicator size in the centre of
                  // the slot.
                  container2.addView(spinner, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                  // Holders are appended in the same order as their slots are added to
                  // thumbnailContainer.
                  thumbnailHolders.add(new CreationsThumbnailIndicatorView.ThumbnailHolder(container2, image, scrim, errorIcon, spinner));
                  thumbnailContainer.addView(container2);
               }
            }

            // Runs on every mode-0 update, whether or not the slots were rebuilt and even when the
            // list is empty.
            thumbnailIndicator.refresh();

            final CreationDetailBinding binding2 = activity.binding;
            final ViewPager2 viewPager = (ViewPager2) binding2.viewPager;
            // Posted to the pager rather than run now, so the action runs from the view's message
            // queue after this update returns.
            viewPager.post(new FocusRequest(activity, (byte) 24));
            // Comments are queued only while commentsOpened is false and the launching intent
            // carries the open-comments extra as true; a missing extra counts as false.
            if (!activity.commentsOpened && activity.getIntent().getBooleanExtra("freepik:open_comments", false)) {
               final CreationDetailBinding binding3 = activity.binding;
               final ViewPager2 viewPager2 = (ViewPager2) binding3.viewPager;
               viewPager2.post(new ViewActionRunnable(activity, (byte) 12));
            }
            if (referenceCreationId != null) {
               // Jump to the reference creation when not positioned yet, or when a single item became a list
               final Iterator<Result2> iterator3 = distinctCreations.iterator();
               int targetIndex = 0;
               while (true) {
                  if (!iterator3.hasNext()) {
                     targetIndex = -1;
                     break;
                  }
                  if (iterator3.next().id == referenceCreationId) {
                     break;
                  }
                  ++targetIndex;
               }
               // Jumps when isPendingUpdate is still false, or when the adapter held one item
               // before and the new list holds more. For example, a previous size of 1, a new list
               // of 5 and the reference at index 3 pass 3 to d even after an earlier jump. A
               // reference id absent from the list never moves the page.
               if (targetIndex != -1 && (!activity.isPendingUpdate || size == 1 && creations.size() > 1)) {
                  final CreationDetailBinding binding4 = activity.binding;
                  ((ViewPager2) binding4.viewPager).d(targetIndex, false);
                  activity.preloadAdjacentVideos(targetIndex);
                  // isPendingUpdate is set only for lists with more than one item, so a
                  // single-item result leaves later updates free to jump again.
                  if (creations.size() > 1) {
                     activity.isPendingUpdate = true;
                  }
               }
            }
            // The menu state follows the creation on the pager's current page, read after any jump
            // made above.
            if (!creations.isEmpty()) {
               final CreationDetailBinding binding5 = activity.binding;
               final int currentItem = ((ViewPager2) binding5.viewPager).getCurrentItem();
               if (currentItem >= 0) {
                  final CreationsAdapter creationsAdapter3 = activity.creationsAdapter;
                  if (creationsAdapter3 == null) {
                     Intrinsics.throwUninitializedProperty("creationsAdapter");
                     throw null;
                  }
                  // Skips the menu update when the current page lies outside the adapter's items.
                  if (currentItem < creationsAdapter3.items.size()) {
                     final CreationsAdapter creationsAdapter4 = activity.creationsAdapter;
                     if (creationsAdapter4 == null) {
                        Intrinsics.throwUninitializedProperty("creationsAdapter");
                        throw null;
                     }
                     final Result2 creationAt = creationsAdapter4.getItem(currentItem);
                     GeneratorType generatorType;
                     // A null item yields no generator type, which leaves the menu enabled.
                     if (creationAt != null) {
                        generatorType = creationAt.type;
                     } else {
                        generatorType = null;
                     }
                     boolean isAiEditor = false;
                     if (generatorType == GeneratorType.AI_EDITOR) {
                        isAiEditor = true;
                     }
                     // The menu is disabled for AI editor creations
                     final CreationDetailPresenter value = (CreationDetailPresenter) activity.menuProvider.getValue();
                     value.enabled = !isAiEditor;
                     value.refresh();
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // Null messages are ignored. A non-null message is shown over rootLayout, with the
            // other optional arguments left null.
            final String message = (String) p1;
            if (message != null) {
               final CreationDetailBinding binding = this.activity.binding;
               final ConstraintLayout rootLayout = (ConstraintLayout) binding.rootLayout;
               ViewUtils2.showMessage(rootLayout, message, null, null, null, 30);
            }
            return Unit.INSTANCE;
         }
         default: {
            // Reads the item on the pager's current page and passes it to updateCreationState.
            // Throws if creationsAdapter was never set.
            final CreationDetailActivity activity2 = this.activity;
            final CreationsAdapter adapter5 = activity2.creationsAdapter;
            if (adapter5 != null) {
               final CreationDetailBinding binding8 = activity2.binding;
               activity2.updateCreationState(adapter5.getItem(((ViewPager2) binding8.viewPager).getCurrentItem()));
               return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedProperty("creationsAdapter");
            throw null;
         }
      }
   }
}
