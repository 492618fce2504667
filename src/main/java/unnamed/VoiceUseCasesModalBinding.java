// Written from its callers (VoiceUseCasesFragment): view binding of layout voice_use_cases_modal.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;

public final class VoiceUseCasesModalBinding implements ViewBinding {
  private final View rootView;
  public final RecyclerView useCasesRv;

  private VoiceUseCasesModalBinding(View rootView, RecyclerView useCasesRv) {
    this.rootView = rootView;
    this.useCasesRv = useCasesRv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VoiceUseCasesModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_use_cases_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new VoiceUseCasesModalBinding(root, root.findViewById(R.id.useCasesRv));
  }
}
