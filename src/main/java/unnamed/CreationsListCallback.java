/*
 * Handles updates for the creation detail screen, with the branch chosen by the kind byte. Kind 0
 * gets a new list of creations: it clamps the pager page, removes duplicate ids, and either
 * refreshes the adapter's list in place or submits the new list. It then rebuilds the thumbnail
 * strip, posts follow-up work to the pager, jumps to the creation the screen opened with, and
 * updates the menu for the current item. Any other kind ignores its argument and refreshes the
 * activity's UI state from the item at the pager's current page. Both branches need the activity's
 * adapter to be set, and a null adapter ends in pu6.g followed by a thrown null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.ThumbnailOutlineProvider;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class CreationsListCallback implements g55 {
    /**
     * 0 selects the list-update branch in invoke, and any other value selects the UI-state
     * refresh.
     */
    public final byte kind;
    public final CreationDetailActivity activity;

    public CreationsListCallback(CreationDetailActivity creationDetailActivity, byte kind) {
        this.kind = kind;
        this.activity = creationDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                int i = CreationDetailActivity.STABLE;
                CreationDetailActivity creationDetailActivity = this.activity;
                // The id of the creation the screen was opened with, if there is one, is used
                // further down to move the pager to that creation in the new list.
                CreationView creationView = ((CreationDetailViewModel.UiState) creationDetailActivity.getViewModel().state.a.getValue()).initialCreation;
                Long l = creationView != null ? creationView.creationId : null;
                ClickHandler5 creationsAdapter = creationDetailActivity.creationsAdapter;
                if (creationsAdapter == null) {
                    pu6.g("creationsAdapter");
                    throw null;
                }
                // The adapter's item count before this update. It is compared later to catch a
                // first list of one item growing to several.
                int size = creationsAdapter.items.size();
                CreationDetailBinding creationDetailBinding = creationDetailActivity.binding;
                int currentPage = ((ViewPager2) creationDetailBinding.viewPager).getCurrentItem();
                // If the list shrank below the current page, the pager moves to the last valid
                // page without animation, so 5 items while on page 7 moves it to page 4. An empty
                // list leaves the page where it is.
                if (!list.isEmpty() && currentPage >= list.size()) {
                    CreationDetailBinding creationDetailBinding2 = creationDetailActivity.binding;
                    ((ViewPager2) creationDetailBinding2.viewPager).d(list.size() - 1, false);
                }
                ClickHandler5 creationsAdapter2 = creationDetailActivity.creationsAdapter;
                if (creationsAdapter2 == null) {
                    pu6.g("creationsAdapter");
                    throw null;
                }
                ArrayList arrayList = creationsAdapter2.items;
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                // Drop creations whose id was already seen
                for (Object next : list) {
                    // HashSet.add returns false for a repeated id, so the first creation with each
                    // id is kept and the list order is preserved.
                    if (hashSet.add(Long.valueOf(((CreationView) next).creationId))) {
                        arrayList2.add(next);
                    }
                }
                // The lists count as unchanged only when their sizes match and every pair from
                // ex1.O0 has equal ids in a() and b(). The first mismatch ends the check.
                boolean sameIds = arrayList.size() == arrayList2.size();
                if (sameIds) {
                    ArrayList pairs = ex1.O0(arrayList, arrayList2);
                    Iterator it = pairs.iterator();
                    while (it.hasNext()) {
                        hq8 pair = (hq8) it.next();
                        if (((CreationView) pair.a()).creationId != ((CreationView) pair.b()).creationId) {
                            sameIds = false;
                            break;
                        }
                    }
                }
                if (sameIds) {
                    // Same creations in the same order: refresh the backing list in place
                    arrayList.clear();
                    arrayList.addAll(arrayList2);
                } else {
                    // When the contents differ, the adapter looks for a RecyclerView as its
                    // container's first child. If that view's R() returns true, the submit is
                    // posted to the view instead of being run at once.
                    ViewGroup viewGroup = creationsAdapter2.container;
                    RecyclerView recyclerView = null;
                    View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                    if (childAt instanceof RecyclerView) {
                        recyclerView = (RecyclerView) childAt;
                    }
                    if (recyclerView == null || !recyclerView.R()) {
                        creationsAdapter2.submitItems(arrayList2);
                    } else {
                        recyclerView.post(new ViewPostAction(creationsAdapter2, arrayList2, (byte) 26));
                    }
                }
                CreationDetailBinding creationDetailBinding3 = creationDetailActivity.binding;
                CreationsThumbnailIndicatorView creationsThumbnailIndicatorView = (CreationsThumbnailIndicatorView) creationDetailBinding3.thumbnailIndicator;
                // One Thumb is built for each creation in the full list, not the deduplicated one,
                // and it carries the id, availability and preview.
                int capacity = zw1.I(list, 10);
                ArrayList<CreationsThumbnailIndicatorView.Thumb> arrayList3 = new ArrayList<>(capacity);
                for (CreationView creationView2 : (List<CreationView>) list) {
                    arrayList3.add(new CreationsThumbnailIndicatorView.Thumb(creationView2.creationId, creationView2.isAvailable(), creationView2.preview));
                }
                creationsThumbnailIndicatorView.thumbs = arrayList3;
                creationsThumbnailIndicatorView.setVisibility(arrayList3.isEmpty() ? View.GONE : View.VISIBLE);
                ViewGroup container = creationsThumbnailIndicatorView.container;
                ArrayList slots = creationsThumbnailIndicatorView.slots;
                // Build the seven thumbnail slots unless they already exist
                if (!creationsThumbnailIndicatorView.thumbs.isEmpty() && slots.size() != 7) {
                    container.removeAllViews();
                    slots.clear();
                    for (int slot = 0; slot < 7; slot++) {
                        Context context = creationsThumbnailIndicatorView.getContext();
                        FrameLayout frame = new FrameLayout(context);
                        // Each frame clips its children to the outline from
                        // ThumbnailOutlineProvider, so the image, scrim and icon all take that
                        // shape.
                        frame.setClipToOutline(true);
                        frame.setOutlineProvider(new ThumbnailOutlineProvider(creationsThumbnailIndicatorView));
                        int thumbWidth = creationsThumbnailIndicatorView.thumbWidth;
                        int thumbHeight = creationsThumbnailIndicatorView.thumbHeight;
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(thumbWidth, thumbHeight);
                        int margin = creationsThumbnailIndicatorView.thumbMargin;
                        params.setMarginStart(margin);
                        params.setMarginEnd(margin);
                        frame.setLayoutParams(params);
                        Context imageContext = creationsThumbnailIndicatorView.getContext();
                        ShapeableImageView image = new ShapeableImageView(imageContext, null, 0);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        image.setBackgroundColor(image.getContext()
                                .getColor(com.daltarel.freepik.R.color.mc_surface_card));
                        // Children draw in the order they are added, so the scrim covers the image
                        // and the error icon sits on top. -1 is MATCH_PARENT.
                        frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
                        Context scrimContext = creationsThumbnailIndicatorView.getContext();
                        View scrim = new View(scrimContext);
                        scrim.setBackgroundColor(scrim.getContext()
                                .getColor(com.daltarel.freepik.R.color.mc_scrim_25));
                        frame.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
                        Context iconContext = creationsThumbnailIndicatorView.getContext();
                        ImageView errorIcon = new ImageView(iconContext);
                        errorIcon.setImageResource(com.daltarel.freepik.R.drawable.ic_error);
                        errorIcon.setColorFilter(errorIcon.getContext()
                                .getColor(com.daltarel.freepik.R.color.error_color));
                        // The error icon starts hidden.
                        errorIcon.setVisibility(View.GONE);
                        int iconSize = creationsThumbnailIndicatorView.errorIconSize;
                        // Gravity 17 centres the fixed-size icon in the frame.
                        frame.addView(errorIcon, new FrameLayout.LayoutParams(iconSize, iconSize, 17));
                        slots.add(new CreationsThumbnailIndicatorView.Slot(frame, image, scrim, errorIcon));
                        container.addView(frame);
                    }
                }
                // This runs on every list update, whether or not the slots were just rebuilt.
                creationsThumbnailIndicatorView.updateThumbnails();
                CreationDetailBinding creationDetailBinding4 = creationDetailActivity.binding;
                ((ViewPager2) creationDetailBinding4.viewPager).post(new SwitchRunnable4(creationDetailActivity, (byte) 23));
                // The comments action is posted only while commentsShown is false and the
                // launching intent has freepik:open_comments set to true.
                if (!creationDetailActivity.commentsShown && creationDetailActivity.getIntent().getBooleanExtra("freepik:open_comments", false)) {
                    CreationDetailBinding creationDetailBinding5 = creationDetailActivity.binding;
                    ((ViewPager2) creationDetailBinding5.viewPager).post(new DetailPostAction(creationDetailActivity, (byte) 23));
                }
                // A linear search finds the index of the initial creation's id in the new list and
                // leaves -1 when the id is absent. For example, ids [4, 9, 12] with initial id 9
                // give index 1.
                if (l != null) {
                    Iterator it2 = list.iterator();
                    int i2 = 0;
                    while (true) {
                        if (it2.hasNext()) {
                            if (((CreationView) it2.next()).creationId == l.longValue()) {
                                break;
                            } else {
                                i2++;
                            }
                        } else {
                            i2 = -1;
                            break;
                        }
                    }
                    // The pager jumps to the creation when it was found and either isFirstLoad is
                    // false or the adapter held exactly one item and the list now has several.
                    // isFirstLoad is set only for lists of more than one item, so a one-item first
                    // list still allows the jump again when the full list arrives.
                    if (i2 != -1 && (!creationDetailActivity.isFirstLoad || (size == 1 && list.size() > 1))) {
                        CreationDetailBinding creationDetailBinding6 = creationDetailActivity.binding;
                        ((ViewPager2) creationDetailBinding6.viewPager).d(i2, false);
                        creationDetailActivity.preloadAdjacent(i2);
                        if (list.size() > 1) {
                            creationDetailActivity.isFirstLoad = true;
                        }
                    }
                }
                // The current page is checked against the adapter's size before itemAt is called.
                // The recreate action is disallowed only when that item's tool is AI_EDITOR, and a
                // null item leaves it allowed.
                if (!list.isEmpty()) {
                    CreationDetailBinding creationDetailBinding7 = creationDetailActivity.binding;
                    int currentItem = ((ViewPager2) creationDetailBinding7.viewPager).getCurrentItem();
                    if (currentItem >= 0) {
                        ClickHandler5 creationsAdapter3 = creationDetailActivity.creationsAdapter;
                        if (creationsAdapter3 == null) {
                            pu6.g("creationsAdapter");
                            throw null;
                        } else if (currentItem < creationsAdapter3.items.size()) {
                            ClickHandler5 creationsAdapter4 = creationDetailActivity.creationsAdapter;
                            if (creationsAdapter4 != null) {
                                CreationView creationView3 = creationsAdapter4.itemAt(currentItem);
                                boolean z = (creationView3 != null ? creationView3.tool : null) == ContentTypeInfo.AI_EDITOR;
                                CreationDetailMenuProvider creationDetailMenuProvider = (CreationDetailMenuProvider) creationDetailActivity.menuProvider.getValue();
                                creationDetailMenuProvider.recreateAllowed = !z;
                                creationDetailMenuProvider.updateMenuItems();
                            } else {
                                pu6.g("creationsAdapter");
                                throw null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // The list contents are not used, because only the pager's current page decides
                // which item the UI state shows.
                List creationsList = (List) obj;
                int i3 = CreationDetailActivity.STABLE;
                CreationDetailActivity creationDetailActivity2 = this.activity;
                ClickHandler5 creationsAdapter5 = creationDetailActivity2.creationsAdapter;
                if (creationsAdapter5 != null) {
                    CreationDetailBinding creationDetailBinding8 = creationDetailActivity2.binding;
                    creationDetailActivity2.updateUiState(creationsAdapter5.itemAt(((ViewPager2) creationDetailBinding8.viewPager).getCurrentItem()));
                    return Unit.INSTANCE;
                }
                pu6.g("creationsAdapter");
                throw null;
        }
    }
}
