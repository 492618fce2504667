/*
 * View binding for the inspiration list item that inflates the layout and holds its root
 * ConstraintLayout, icon and text views. inflate looks up each required child by id and fails with
 * a message naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

public final class TtiInspirationItemBinding implements ViewBinding {
  public final ImageView inspirationIcon;
  public final TextView inspirationText;
  public final ConstraintLayout rootView;

  public TtiInspirationItemBinding(ConstraintLayout rootView, ImageView inspirationIcon, TextView inspirationText) {
    this.rootView = rootView;
    this.inspirationIcon = inspirationIcon;
    this.inspirationText = inspirationText;
  }

  public static TtiInspirationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller adds the view.
    View rootView = inflater.inflate(R.layout.tti_inspiration_item, parent, false);
    // id always holds the id being looked up, so the error names the missing view: with the icon
    // found and the text absent, it names inspirationTextTv.
    int id = R.id.inspirationIconIv;
    ImageView inspirationIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.inspirationIconIv);
    if (inspirationIcon != null) {
      id = R.id.inspirationTextTv;
      TextView inspirationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.inspirationTextTv);
      if (inspirationText != null) {
        return new TtiInspirationItemBinding((ConstraintLayout) rootView, inspirationIcon, inspirationText);
      }
    }
    WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
