/*
 * Reacts to two observed values on a screen owner, chosen by the kind byte. Kind 0 binds a header:
 * avatar, optional badge, name, optional description and two counts. The first time a header
 * arrives, kind 0 also builds the pager with three tabs. Any other kind shows or hides an error
 * state from a message string. Both paths write into the owner's binding and return UnitResult.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

public final class TabsUpdateAction implements OneArgFunction {
    public final byte kind;
    /**
     * Supplies the binding and the pager state that both branches update.
     */
    public final ViewModelOwner viewHolder;

    public TabsUpdateAction(ViewModelOwner viewModelOwner, byte b) {
        this.kind = b;
        this.viewHolder = viewModelOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TabsHeaderModel tabsHeaderModel = (TabsHeaderModel) obj;
                // A null header leaves every view unchanged.
                if (tabsHeaderModel != null) {
                    ViewModelOwner owner = this.viewHolder;
                    String avatarUrl = tabsHeaderModel.avatarUrl;
                    SearchFieldHolder binding = owner.binding;
                    binding.getClass();
                    MaterialTextView subtitleText = (MaterialTextView) binding.subtitleText;
                    ShapeableImageView badgeImage = (ShapeableImageView) binding.badgeImage;
                    String description = tabsHeaderModel.description;
                    String badgeUrl = tabsHeaderModel.badgeUrl;
                    // An empty avatar URL skips the load, so the image keeps whatever it showed
                    // before.
                    if (avatarUrl.length() > 0) {
                        ImageLoadRequest avatarRequest = new ImageLoadRequest((ShapeableImageView) binding.avatarImage);
                        avatarRequest.load(ImageSources.fromString(avatarUrl));
                    }
                    // A null or blank badge URL hides the badge with GONE, so it takes no space in
                    // the layout.
                    if (badgeUrl != null && !StringUtils2.isBlank(badgeUrl)) {
                        badgeImage.setVisibility(View.VISIBLE);
                        ImageLoadRequest badgeRequest = new ImageLoadRequest(badgeImage);
                        badgeRequest.load(badgeUrl);
                    } else {
                        badgeImage.setVisibility(View.GONE);
                    }
                    ((MaterialTextView) binding.titleText).setText(tabsHeaderModel.name);
                    // The description follows the same rule as the badge: shown only when it is
                    // non-null and not blank.
                    if (description != null && !StringUtils2.isBlank(description)) {
                        subtitleText.setText(description);
                        subtitleText.setVisibility(View.VISIBLE);
                    } else {
                        subtitleText.setVisibility(View.GONE);
                    }
                    ((MaterialTextView) binding.firstCountText).setText(ViewModelOwner.formatCount(tabsHeaderModel.primaryCount));
                    ((MaterialTextView) binding.secondCountText).setText(ViewModelOwner.formatCount(tabsHeaderModel.secondaryCount));
                    int headerId = tabsHeaderModel.id;
                    // The pager and its tabs are only set up the first time a header arrives.
                    if (owner.pagerAdapter == null) {
                        // Later headers, even with a different id, reuse this adapter and its id,
                        // because the null check fails once it exists.
                        owner.pagerAdapter = new ViewModelOwner.TabsPagerAdapter(owner, headerId);
                        ((ViewPager2) owner.binding.viewPager).setAdapter(owner.pagerAdapter);
                        ((ViewPager2) owner.binding.viewPager).setOffscreenPageLimit(1);
                        // The order of this array is the order in which the tabs are listed:
                        // images, videos, styles.
                        ViewModelOwner.TabItem[] tabs = new ViewModelOwner.TabItem[3];
                        tabs[0] = new ViewModelOwner.TabItem(MediaTabs.Kind.IMAGES, com.daltarel.freepik.R.string.images,
                                com.daltarel.freepik.R.drawable.ic_images);
                        tabs[1] = new ViewModelOwner.TabItem(MediaTabs.Kind.VIDEOS, com.daltarel.freepik.R.string.videos,
                                com.daltarel.freepik.R.drawable.ic_video_file);
                        tabs[2] = new ViewModelOwner.TabItem(MediaTabs.Kind.STYLES, com.daltarel.freepik.R.string.styles,
                                com.daltarel.freepik.R.drawable.ic_style);
                        List tabList = ArrayHelpers.listOf(tabs);
                        TabLayout tabLayout = (TabLayout) owner.binding.tabLayout;
                        ViewPager2 viewPager = (ViewPager2) owner.binding.viewPager;
                        TabTitleBinder tabTitleBinder = new TabTitleBinder(owner, tabList, (byte) 2);
                        (owner.tabMediator = new com.google.android.material.tabs.c(tabLayout, viewPager, tabTitleBinder)).a();
                        TabLayoutHelper.configure((TabLayout) owner.binding.tabLayout);
                        Context context = owner.requireContext();
                        // The appearance helper is stored on the owner for later use; it is first
                        // applied with position 0.
                        TabAppearanceHelper tabAppearance = owner.tabAppearance = new TabAppearanceHelper(Objects.requireNonNull(context));
                        tabAppearance.apply((TabLayout) owner.binding.tabLayout, 0);
                        ((TabLayout) owner.binding.tabLayout).a(new TabSelectionListener(owner));
                    }
                }
                return UnitResult.INSTANCE;
            default:
                String str = (String) obj;
                ViewModelOwner viewModelOwner = this.viewHolder;
                SearchFieldHolder searchFieldHolder = viewModelOwner.binding;
                // A non-null message shows the error view, hides the content and shows the message
                // over the container. Null only hides the error view and leaves the content's
                // visibility as it was.
                if (str != null) {
                    searchFieldHolder.getClass();
                    ((LinearLayout) ((VariantBox) searchFieldHolder.errorView).payload).setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = (LinearLayout) viewModelOwner.binding.contentLayout;
                    linearLayout.getClass();
                    linearLayout.setVisibility(View.GONE);
                    FrameLayout frameLayout = (FrameLayout) viewModelOwner.binding.container;
                    frameLayout.getClass();
                    ViewUtils2.showMessage(frameLayout, str, null, null, null, 30);
                } else {
                    searchFieldHolder.getClass();
                    ((LinearLayout) ((VariantBox) searchFieldHolder.errorView).payload).setVisibility(View.GONE);
                }
                return UnitResult.INSTANCE;
        }
    }
}
