package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of R.layout.follow, in the shape the build tools generate. */
public final class FollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final MaterialTextView userNameView;

  @NonNull
  public final MaterialTextView locationView;

  @NonNull
  public final MaterialTextView followersCountView;

  @NonNull
  public final MaterialTextView followingsCountView;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShimmerCreationsBinding skeletonLayout;

  @NonNull
  public final ErrorViewBinding errorLayout;

  private FollowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ShapeableImageView coverView, @NonNull ShapeableImageView avatarView, @NonNull MaterialTextView userNameView, @NonNull MaterialTextView locationView, @NonNull MaterialTextView followersCountView, @NonNull MaterialTextView followingsCountView, @NonNull MaterialButton followButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ShimmerCreationsBinding skeletonLayout, @NonNull ErrorViewBinding errorLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.avatarView = avatarView;
    this.userNameView = userNameView;
    this.locationView = locationView;
    this.followersCountView = followersCountView;
    this.followingsCountView = followingsCountView;
    this.followButton = followButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.skeletonLayout = skeletonLayout;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverView;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      MaterialTextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.locationView;
      MaterialTextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.followersCountView;
      MaterialTextView followersCountView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountView == null) {
        break missingId;
      }

      id = R.id.followingsCountView;
      MaterialTextView followingsCountView = ViewBindings.findChildViewById(rootView, id);
      if (followingsCountView == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      ShimmerCreationsBinding binding_skeletonLayout = ShimmerCreationsBinding.bind(skeletonLayout);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorLayout = ErrorViewBinding.bind(errorLayout);

      return new FollowBinding((FrameLayout) rootView, contentLayout, coverView, avatarView, userNameView, locationView, followersCountView, followingsCountView, followButton, tabLayout, viewPager, binding_skeletonLayout, binding_errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
