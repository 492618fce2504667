package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity;

/** Injecting base of FolderContentActivity: the graph fills its fields once a context is there. */
public abstract class FolderContentActivityBase extends BaseActivity {

  private boolean injected = false;

  public FolderContentActivityBase() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Repeated callbacks or explicit calls return here, so the component injects only once.
    if (injected) {
      return;
    }
    injected = true;
    ((FolderContentBinder) generatedComponent()).bind((FolderContentActivity) this);
  }
}
