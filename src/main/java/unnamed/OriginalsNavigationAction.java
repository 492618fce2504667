/*
 * Serves two callbacks for one OriginalsActivity, selected by kind. Kind 0 acts as a composable
 * lambda that draws the activity's Content. Any other kind takes a series slug and an episode slug
 * and opens that episode. The kind byte is fixed at construction, so each instance always takes
 * the same branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OriginalsNavigationAction implements Function2<Object, Object, Object> {
    public final byte kind;
    public final OriginalsActivity activity;

    public OriginalsNavigationAction(OriginalsActivity originalsActivity, byte kind) {
        this.kind = kind;
        this.activity = originalsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        OriginalsActivity originalsActivity = this.activity;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The changed bits are passed to shouldExecute, which decides whether Content is
                // composed again.
                int changed = ((Integer) obj2).intValue();
                // When this check fails, content composition is skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    originalsActivity.Content(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String seriesSlug = (String) obj;
                String episodeSlug = (String) obj2;
                // Both slugs are checked for null through getClass(), which throws
                // NullPointerException before openEpisode runs.
                seriesSlug.getClass();
                episodeSlug.getClass();
                // The detail activity is started through the activity's result launcher, so its
                // result comes back to this activity.
                originalsActivity.openEpisode(seriesSlug, episodeSlug);
                return Unit.INSTANCE;
        }
    }
}
