/*
 * Holds every argument of one EpisodeMedia composable call and makes that call again when invoked
 * with a composer. Before the call it sets bit 1 in the stored changed mask. The UI state, texts,
 * cache factory, callbacks, content, overlay and theme pass through exactly as they were given.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheDataSource;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel;

public final class EpisodeMediaFunction implements SuspendFunction2 {
    public final OriginalEpisodeDetailFragmentViewModel.UiState state;

    public final String primaryText;
    public final String secondaryText;
    public final CacheDataSource.Factory cacheFactory;

    public final OneArgFunction firstCallback;
    public final NoArgFunction noArgCallback;
    public final OneArgFunction secondCallback;
    public final ComposeFunction4 content;
    public final SuspendFunction2 overlay;

    public final ComposeTheme theme;
    /**
     * Change mask captured at construction; invoke sets bit 1 in it before passing it on, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int changed;

    public EpisodeMediaFunction(OriginalEpisodeDetailFragmentViewModel.UiState state, String primaryText, String secondaryText, CacheDataSource.Factory cacheFactory, OneArgFunction firstCallback, NoArgFunction noArgCallback, OneArgFunction secondCallback, ComposeFunction4 content, SuspendFunction2 overlay, ComposeTheme theme, int changed) {
        this.state = state;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.cacheFactory = cacheFactory;
        this.firstCallback = firstCallback;
        this.noArgCallback = noArgCallback;
        this.secondCallback = secondCallback;
        this.content = content;
        this.overlay = overlay;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int flags = Numbers.updateChangedFlags(this.changed | 1);
        OriginalEpisodeDetailFragmentViewModel.UiState uiState = state;
        // Arguments go out in the order they were stored, followed by the composer and the
        // adjusted flags.
        OriginalEpisodePlayerKt.EpisodeMedia(uiState, primaryText, secondaryText, cacheFactory, firstCallback, noArgCallback, secondCallback, content, overlay, theme, composer, flags);
        return UnitResult.INSTANCE;
    }
}
