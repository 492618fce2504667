/*
 * Holds the views of one of two view hierarchies, chosen by constructor: one is rooted at a
 * CoordinatorLayout and the other at a MaterialCardView. Both constructors assign every field,
 * often with different view types, so several fields are typed Object or View. Callers must cast
 * according to the hierarchy they inflated, going by the constructor rather than the field name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewBindings2 implements BindingHolder {
	public final ViewGroup rootView;
	/**
	 * Holds a LayoutBinding5 binding in the coordinator hierarchy and a ConstraintLayout in the
	 * card hierarchy.
	 */
	public final Object headerLayout;
	/**
	 * Holds a TapToExpandCardLayout in the coordinator hierarchy and a plain LinearLayout in the
	 * card one.
	 */
	public final LinearLayout expandCard;
	public final TextView captionView;
	public final TextView subtitleView;
	public final TextView countView;
	public final TextView dateView;
	/**
	 * Holds a ProgressHolder binding in the coordinator hierarchy and an ImageView in the card
	 * one.
	 */
	public final Object progressBar;
	/**
	 * Holds a LayoutHolder2 binding or a ShimmerFrameLayout, by constructor.
	 */
	public final Object shimmerLayout;
	public final ImageView iconView;
	public final ImageView badgeView;
	/**
	 * Holds a FrameLayout in the coordinator hierarchy and an ImageView in the card one.
	 */
	public final View overlayView;
	/**
	 * Holds a RecyclerView in the coordinator hierarchy and a MaterialButton in the card one.
	 */
	public final View gridView;
	public final RecyclerView listView;
	public final ShapeableImageView avatarImage;
	/**
	 * Holds a ConstraintLayoutBinding or a ShapeableImageView, by constructor.
	 */
	public final Object thumbnailView;
	/**
	 * Holds a MaterialTextView in the coordinator hierarchy and any View in the card one.
	 */
	public final View bodyView;
	public final View divider;
	/**
	 * Holds a FrameLayout or a ReferenceEditText, by constructor.
	 */
	public final View editField;
	/**
	 * Holds a PlayerView or a MaterialButton, by constructor.
	 */
	public final View playerView;
	/**
	 * Holds a CircularProgressIndicator or a LinearLayout, by constructor.
	 */
	public final View spinner;
	/**
	 * Holds a MaterialTextView or a LinearLayout, by constructor.
	 */
	public final View titleView;
	public final ConstraintLayout containerLayout;

	/**
	 * Builds the coordinator hierarchy. Nested layouts arrive as binding objects, the first
	 * RecyclerView goes to listView and the second goes to gridView.
	 */
	public ViewBindings2(CoordinatorLayout coordinatorLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, LayoutBinding5 layoutBinding5, TapToExpandCardLayout tapToExpandCardLayout, View view, TextView textView, ProgressHolder progressHolder, LayoutHolder2 layoutHolder2, FrameLayout frameLayout, ImageView imageView, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, ConstraintLayoutBinding constraintLayoutBinding, PlayerView playerView, ImageView imageView2, RecyclerView recyclerView2, TextView textView2, MaterialTextView materialTextView2, TextView textView3, FrameLayout frameLayout2, TextView textView4, ConstraintLayout constraintLayout) {
		this.rootView = coordinatorLayout;
		this.avatarImage = shapeableImageView;
		this.titleView = materialTextView;
		this.headerLayout = layoutBinding5;
		this.expandCard = tapToExpandCardLayout;
		this.divider = view;
		this.subtitleView = textView;
		this.progressBar = progressHolder;
		this.shimmerLayout = layoutHolder2;
		this.editField = frameLayout;
		this.iconView = imageView;
		this.spinner = circularProgressIndicator;
		this.listView = recyclerView;
		this.thumbnailView = constraintLayoutBinding;
		this.playerView = playerView;
		this.badgeView = imageView2;
		this.gridView = recyclerView2;
		this.captionView = textView2;
		this.bodyView = materialTextView2;
		this.countView = textView3;
		this.overlayView = frameLayout2;
		this.dateView = textView4;
		this.containerLayout = constraintLayout;
	}

	/**
	 * Builds the card hierarchy. The first ConstraintLayout goes to containerLayout and the second
	 * to headerLayout, while the four ImageViews fill iconView, badgeView, progressBar and
	 * overlayView in that order.
	 */
	public ViewBindings2(MaterialCardView materialCardView, LinearLayout linearLayout, TextView textView, ConstraintLayout constraintLayout, View view, TextView textView2, View view2, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout2, TextView textView3, ImageView imageView2, ImageView imageView3, TextView textView4, ShimmerFrameLayout shimmerFrameLayout, ReferenceEditText referenceEditText, RecyclerView recyclerView, ImageView imageView4, LinearLayout linearLayout3, MaterialButton materialButton, ShapeableImageView shapeableImageView2, MaterialButton materialButton2) {
		this.rootView = materialCardView;
		this.titleView = linearLayout;
		this.subtitleView = textView;
		this.containerLayout = constraintLayout;
		this.divider = view;
		this.captionView = textView2;
		this.bodyView = view2;
		this.avatarImage = shapeableImageView;
		this.headerLayout = constraintLayout2;
		this.iconView = imageView;
		this.expandCard = linearLayout2;
		this.countView = textView3;
		this.badgeView = imageView2;
		this.progressBar = imageView3;
		this.dateView = textView4;
		this.shimmerLayout = shimmerFrameLayout;
		this.editField = referenceEditText;
		this.listView = recyclerView;
		this.overlayView = imageView4;
		this.spinner = linearLayout3;
		this.gridView = materialButton;
		this.thumbnailView = shapeableImageView2;
		this.playerView = materialButton2;
	}
}
