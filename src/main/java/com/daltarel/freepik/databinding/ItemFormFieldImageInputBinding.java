package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout item_form_field_image_input, in the shape the Android build generates. */
public final class ItemFormFieldImageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView selectedImageIv;

  @NonNull
  public final ImageView removeIv;

  @NonNull
  public final Group photoGroup;

  @NonNull
  public final Group noPhotoGroup;

  private ItemFormFieldImageInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTv, @NonNull TextView errorTv,
      @NonNull ImageView selectedImageIv, @NonNull ImageView removeIv, @NonNull Group photoGroup, @NonNull Group noPhotoGroup) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleTv = titleTv;
    this.errorTv = errorTv;
    this.selectedImageIv = selectedImageIv;
    this.removeIv = removeIv;
    this.photoGroup = photoGroup;
    this.noPhotoGroup = noPhotoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormFieldImageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_field_image_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormFieldImageInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.selectedImageIv;
      ImageView selectedImageIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageIv == null) {
        break missingId;
      }

      id = R.id.removeIv;
      ImageView removeIv = ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      id = R.id.photoGroup;
      Group photoGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.noPhotoGroup;
      Group noPhotoGroup = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoGroup == null) {
        break missingId;
      }

      return new ItemFormFieldImageInputBinding((ConstraintLayout) rootView, titleTv, errorTv, selectedImageIv, removeIv, photoGroup, noPhotoGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
