// Written from its callers (VoiceUseCaseAdapter): view binding of layout item_voice_use_case.
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVoiceUseCaseBinding implements ViewBinding {
  private final View rootView;
  public final ShapeableImageView imageView;
  public final TextView labelView;

  private ItemVoiceUseCaseBinding(View rootView, ShapeableImageView imageView, TextView labelView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemVoiceUseCaseBinding bind(View rootView) {
    return new ItemVoiceUseCaseBinding(rootView, rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.labelView));
  }
}
