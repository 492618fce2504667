package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.core.platform.views.GlassBorderView;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of R.layout.app_detail_bottom_sheet, in the shape the build tools generate. */
public final class AppDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton runRetryButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final GlassBorderView closeBtnGlass;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final GlassBorderView moreBtnGlass;

  @NonNull
  public final LinearLayout unsupportedContainer;

  @NonNull
  public final MaterialButton unsupportedCloseBtn;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final LinearLayout introContainer;

  @NonNull
  public final TextView introTitleTv;

  @NonNull
  public final TextView introDescriptionTv;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final PlayerView coverPlayer;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ProgressBar nextButtonProgress;

  @NonNull
  public final TextView totalCostTv;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View runScrim;

  @NonNull
  public final LinearLayout runStatusContainer;

  @NonNull
  public final ProgressBar runLoadingProgress;

  @NonNull
  public final ImageView runStatusIconIv;

  @NonNull
  public final TextView runStatusTv;

  private AppDetailBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull PageIndicatorView pageIndicator, @NonNull MaterialButton backButton, @NonNull MaterialButton nextButton, @NonNull MaterialButton runRetryButton, @NonNull ImageView closeBtn, @NonNull GlassBorderView closeBtnGlass, @NonNull ImageView moreBtn, @NonNull GlassBorderView moreBtnGlass, @NonNull LinearLayout unsupportedContainer, @NonNull MaterialButton unsupportedCloseBtn, @NonNull MaterialButton startButton, @NonNull LinearLayout introContainer, @NonNull TextView introTitleTv, @NonNull TextView introDescriptionTv, @NonNull FrameLayout indicatorContainer, @NonNull PlayerView coverPlayer, @NonNull FrameLayout progressOverlay, @NonNull ProgressBar nextButtonProgress, @NonNull TextView totalCostTv, @NonNull LinearLayout buttonsContainer, @NonNull View runScrim, @NonNull LinearLayout runStatusContainer, @NonNull ProgressBar runLoadingProgress, @NonNull ImageView runStatusIconIv, @NonNull TextView runStatusTv) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.runRetryButton = runRetryButton;
    this.closeBtn = closeBtn;
    this.closeBtnGlass = closeBtnGlass;
    this.moreBtn = moreBtn;
    this.moreBtnGlass = moreBtnGlass;
    this.unsupportedContainer = unsupportedContainer;
    this.unsupportedCloseBtn = unsupportedCloseBtn;
    this.startButton = startButton;
    this.introContainer = introContainer;
    this.introTitleTv = introTitleTv;
    this.introDescriptionTv = introDescriptionTv;
    this.indicatorContainer = indicatorContainer;
    this.coverPlayer = coverPlayer;
    this.progressOverlay = progressOverlay;
    this.nextButtonProgress = nextButtonProgress;
    this.totalCostTv = totalCostTv;
    this.buttonsContainer = buttonsContainer;
    this.runScrim = runScrim;
    this.runStatusContainer = runStatusContainer;
    this.runLoadingProgress = runLoadingProgress;
    this.runStatusIconIv = runStatusIconIv;
    this.runStatusTv = runStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDetailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.runRetryButton;
      MaterialButton runRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (runRetryButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeBtnGlass;
      GlassBorderView closeBtnGlass = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnGlass == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreBtnGlass;
      GlassBorderView moreBtnGlass = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnGlass == null) {
        break missingId;
      }

      id = R.id.unsupportedContainer;
      LinearLayout unsupportedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedContainer == null) {
        break missingId;
      }

      id = R.id.unsupportedCloseBtn;
      MaterialButton unsupportedCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedCloseBtn == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.introContainer;
      LinearLayout introContainer = ViewBindings.findChildViewById(rootView, id);
      if (introContainer == null) {
        break missingId;
      }

      id = R.id.introTitleTv;
      TextView introTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTv == null) {
        break missingId;
      }

      id = R.id.introDescriptionTv;
      TextView introDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (introDescriptionTv == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.coverPlayer;
      PlayerView coverPlayer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.nextButtonProgress;
      ProgressBar nextButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonProgress == null) {
        break missingId;
      }

      id = R.id.totalCostTv;
      TextView totalCostTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTv == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.runScrim;
      View runScrim = ViewBindings.findChildViewById(rootView, id);
      if (runScrim == null) {
        break missingId;
      }

      id = R.id.runStatusContainer;
      LinearLayout runStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (runStatusContainer == null) {
        break missingId;
      }

      id = R.id.runLoadingProgress;
      ProgressBar runLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (runLoadingProgress == null) {
        break missingId;
      }

      id = R.id.runStatusIconIv;
      ImageView runStatusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (runStatusIconIv == null) {
        break missingId;
      }

      id = R.id.runStatusTv;
      TextView runStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (runStatusTv == null) {
        break missingId;
      }

      return new AppDetailBottomSheetBinding((ConstraintLayout) rootView, viewPager, pageIndicator, backButton, nextButton, runRetryButton, closeBtn, closeBtnGlass, moreBtn, moreBtnGlass, unsupportedContainer, unsupportedCloseBtn, startButton, introContainer, introTitleTv, introDescriptionTv, indicatorContainer, coverPlayer, progressOverlay, nextButtonProgress, totalCostTv, buttonsContainer, runScrim, runStatusContainer, runLoadingProgress, runStatusIconIv, runStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
