/*
 * Fills a lazy list: an info item is always added, and more_heading and more items follow only
 * when the state lists related episodes. Each item wraps its content in a ComposeState with a
 * fixed group key, and all three contents share itemHeight.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;

public final class InfoSectionContent implements OneArgFunction {
    public final OriginalEpisodeDetailView state;
    public final float itemHeight;
    public final OneArgFunction onMore;

    public InfoSectionContent(
            OriginalEpisodeDetailView state,
            float itemHeight,
            OneArgFunction onMore
    ) {
        this.state = state;
        this.itemHeight = itemHeight;
        this.onMore = onMore;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope psId = (LazyListScope) o;
        psId.getClass();
        InfoSectionHeader header = new InfoSectionHeader(state, itemHeight);
        LazyListScope.item$default(
                psId,
                "info",
                new ComposeState(-959135784, header, true),
                2
        );
        // With no related episodes the list holds just the info item; with any, it holds three
        // items under distinct keys.
        if (!state.relatedEpisodes.isEmpty()) {
            PaddedComposeLambda heading = new PaddedComposeLambda(state, itemHeight);
            LazyListScope.item$default(
                    psId,
                    "more_heading",
                    new ComposeState(-1074177997, heading, true),
                    2
            );
            // Only this content receives onMore; the header and heading get only the state and
            // height.
            ComposeContentLambda2 mores = new ComposeContentLambda2(
                    itemHeight,
                    state,
                    onMore,
                    (byte) 1
            );
            LazyListScope.item$default(
                    psId,
                    "more",
                    new ComposeState(1937500586, mores, true),
                    2
            );
        }
        return Unit.INSTANCE;
    }
}
