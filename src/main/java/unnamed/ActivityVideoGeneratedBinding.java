package unnamed;

import android.view.View;

/** Binding of a screen made of a root layout and its toolbar (activity_video_generated). */
public final class ActivityVideoGeneratedBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final View toolbar;
    public final int kind;

    public ActivityVideoGeneratedBinding(View root, View toolbar, int kind) {
        this.root = root;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
