package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout activity_camera, in the shape the Android build generates. */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View focusRing;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView galleryPreview;

  @NonNull
  public final FrameLayout captureButtonContainer;

  @NonNull
  public final ImageView cameraSwitchButton;

  @NonNull
  public final View progressView;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView previewView, @NonNull View focusRing, @NonNull ImageView closeButton, @NonNull ImageView flashButton, @NonNull ImageView galleryPreview, @NonNull FrameLayout captureButtonContainer, @NonNull ImageView cameraSwitchButton, @NonNull View progressView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.focusRing = focusRing;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.galleryPreview = galleryPreview;
    this.captureButtonContainer = captureButtonContainer;
    this.cameraSwitchButton = cameraSwitchButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.focusRing;
      View focusRing = ViewBindings.findChildViewById(rootView, id);
      if (focusRing == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.galleryPreview;
      ImageView galleryPreview = ViewBindings.findChildViewById(rootView, id);
      if (galleryPreview == null) {
        break missingId;
      }

      id = R.id.captureButtonContainer;
      FrameLayout captureButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureButtonContainer == null) {
        break missingId;
      }

      id = R.id.cameraSwitchButton;
      ImageView cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, previewView, focusRing, closeButton, flashButton, galleryPreview, captureButtonContainer, cameraSwitchButton, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
