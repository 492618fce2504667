package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_video_edit_chat, in the shape the Android build generates. */
public final class FragmentVideoEditChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout creditsContainer;

  @NonNull
  public final TextView creditsTv;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final RecyclerView videosRecyclerView;

  @NonNull
  public final MaterialButton titleText;

  @NonNull
  public final LinearLayout referencesContainer;

  @NonNull
  public final RecyclerView referenceList;

  @NonNull
  public final ConstraintLayout promptContainer;

  @NonNull
  public final ReferenceEditText promptInput;

  @NonNull
  public final MaterialButton generateButton;

  private FragmentVideoEditChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull PlayerView playerView, @NonNull LinearLayout creditsContainer, @NonNull TextView creditsTv, @NonNull MaterialButton shareButton, @NonNull RecyclerView videosRecyclerView, @NonNull MaterialButton titleText, @NonNull LinearLayout referencesContainer, @NonNull RecyclerView referenceList, @NonNull ConstraintLayout promptContainer, @NonNull ReferenceEditText promptInput, @NonNull MaterialButton generateButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.creditsContainer = creditsContainer;
    this.creditsTv = creditsTv;
    this.shareButton = shareButton;
    this.videosRecyclerView = videosRecyclerView;
    this.titleText = titleText;
    this.referencesContainer = referencesContainer;
    this.referenceList = referenceList;
    this.promptContainer = promptContainer;
    this.promptInput = promptInput;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_edit_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.creditsContainer;
      LinearLayout creditsContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditsContainer == null) {
        break missingId;
      }

      id = R.id.creditsTv;
      TextView creditsTv = ViewBindings.findChildViewById(rootView, id);
      if (creditsTv == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.videosRecyclerView;
      RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialButton titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.referencesContainer;
      LinearLayout referencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (referencesContainer == null) {
        break missingId;
      }

      id = R.id.referenceList;
      RecyclerView referenceList = ViewBindings.findChildViewById(rootView, id);
      if (referenceList == null) {
        break missingId;
      }

      id = R.id.promptContainer;
      ConstraintLayout promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      id = R.id.promptInput;
      ReferenceEditText promptInput = ViewBindings.findChildViewById(rootView, id);
      if (promptInput == null) {
        break missingId;
      }

      id = R.id.generateButton;
      MaterialButton generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      return new FragmentVideoEditChatBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, playerView, creditsContainer, creditsTv, shareButton, videosRecyclerView, titleText, referencesContainer, referenceList, promptContainer, promptInput, generateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
