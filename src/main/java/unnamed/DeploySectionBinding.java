/*
 * Binds a deploy-section layout to typed fields. bind looks up each required child of the given
 * root by ID and throws, naming the first one that is absent. Otherwise it builds the holder with
 * the root itself as rootLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;

public final class DeploySectionBinding implements ViewBinding2 {
	public final ImageView deployIcon;

	public final ConstraintLayout rootLayout;

	public final ImageView sectionIcon;

	public final TextView sectionTitle;

	/**
	 * Stores the last ConstraintLayout argument as rootLayout; bind passes the same root for both
	 * layout arguments.
	 */
	public DeploySectionBinding(ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
		this.deployIcon = imageView;
		this.rootLayout = constraintLayout2;
		this.sectionIcon = imageView2;
		this.sectionTitle = textView;
	}


	public static DeploySectionBinding bind(View view) {
		// id always holds the ID currently being looked up, so the exception at the end names the
		// exact child that was missing.
		int id = R.id.deployIv;
		ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deployIv);
		if (imageView != null) {
			id = R.id.infoIconIv;
			// The info icon must exist, but no field keeps it.
			if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.infoIconIv)) != null) {
				// The cast assumes the root passed in is itself a ConstraintLayout.
				ConstraintLayout constraintLayout = (ConstraintLayout) view;
				id = R.id.sectionIcoIv;
				ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sectionIcoIv);
				if (imageView2 != null) {
					id = R.id.sectionTitleTv;
					TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sectionTitleTv);
					if (textView != null) {
						return new DeploySectionBinding(imageView, imageView2, textView, constraintLayout, constraintLayout);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	/**
	 * Holds the same fields as the other constructor, with the root taken as the first argument.
	 */
	public DeploySectionBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
		this.rootLayout = constraintLayout;
		this.deployIcon = imageView;
		this.sectionIcon = imageView2;
		this.sectionTitle = textView;
	}
}
