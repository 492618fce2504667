/*
 * Composable body that provides the stored banner style through BannerLocal and shows BannerHost
 * with content built from the stored color, enabled flag, theme and callback.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeBannerLambda implements TwoArgFunction {
    public final BannerStyle bannerStyle;
    public final long colorValue;
    public final boolean enabled;
    public final ComposeTheme theme;
    public final BannerCallback callback;

    public ComposeBannerLambda(BannerStyle bannerStyle, long j, boolean z, ComposeTheme composeTheme, BannerCallback bannerCallback) {
        this.bannerStyle = bannerStyle;
        this.colorValue = j;
        this.enabled = z;
        this.theme = composeTheme;
        this.callback = bannerCallback;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        int changed = (Integer) obj2;
        // The changed flags decide whether the body runs; when the composer declines,
        // skipToGroupEnd leaves the earlier output of this group in place.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BannerHost.show(CompositionLocals.BannerLocal.provides(this.bannerStyle), ComposableLambdas.composableLambda(1260045569,
                    new BannerContentLambda(this.colorValue, this.enabled, this.theme, this.callback), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
