/*
 * Actions for the projects home screen chosen by kind: kind 0 builds the screen's composite
 * adapter, and any other kind launches the creations history section through the fragment's
 * launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectsHomeAction implements NoArgFunction {

    public final ProjectsHomeFragment fragment;
    public ProjectsHomeAction(ProjectsHomeFragment fragment, byte kind) { super(); this.kind = kind; this.fragment = fragment; }
    public final byte kind;

    @Override
    public final Object invoke() {
        byte p0 = this.kind;
        ProjectsHomeFragment fragment = this.fragment;
        switch (p0) {
            case 0:
                // Delegates are registered in this order; each gets callbacks bound to the
                // fragment.
                CompositeAdapter.Builder p02 = new CompositeAdapter.Builder();
                p02.add(new CategoryAdapterDelegate(new ProjectsHomeItemAction(fragment, (byte) 2)));
                p02.add(new SectionTitleDelegate(null));
                p02.add(new RecentCreationsDelegate(new ThunkInvoker(fragment, (byte) 13)));
                p02.add(new RecentProjectsDelegate(new ProjectsHomeAction2(fragment, (byte) 2)));
                p02.add(new BannerDelegate());
                p02.add(new CreationsGridDelegate(new ComposeLambda2(fragment, (byte) 16), null, new ProjectsHomeItemAction(fragment, (byte) 3), null, null, new ProjectsHomeMenuAction(fragment, (byte) 1), null, 986));
                // The history link's callback is a kind 1 instance of this class, which runs the
                // default branch below.
                p02.add(new HistoryLinkDelegate(new ProjectsHomeAction(fragment, (byte) 1)));
                p02.add(new FooterDelegate());
                return p02.build();
            default:

                ProjectsHomeState state = fragment.state;
                // Throws if the fragment's state was never set, before the launcher or navigator
                // are used.
                if (state == null) {
                    Intrinsics.throwUninitializedProperty("state");
                    throw null;
                }
                ActivityResultLauncher<Intent> launcher = fragment.creationsLauncher;
                // getClass() on launcher, navigator and context only serves as a null check.
                launcher.getClass();
                DialogNavigator navigator = state.navigator;
                Context context = state.context;
                navigator.getClass();
                context.getClass();
                int flags = CreationsSectionActivity.FLAGS;
                Intent intent = ((CreationsSectionActivity.Companion) null).createIntent(context, CreationSection.HISTORY);
                // The intent targets the HISTORY section and is launched through the fragment's
                // creationsLauncher.
                launcher.launch(intent);
                return Unit.INSTANCE;
        }
    }
}
