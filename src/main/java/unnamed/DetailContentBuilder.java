/*
 * Fills the scope passed to invoke with keyed items for a production detail. A hero item is always
 * added, season and episodes items only when the detail has seasons, cast heading and cast items
 * only when it has cast, and an author item only when author info exists and is not entirely
 * blank. Each item is added through xn7.c with a string key and its content wrapped in a ph2.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheDataSource;
import kotlin.Unit;

public final class DetailContentBuilder implements mg5 {
    public final ProductionDetailView detail;
    public final mg5 onHeroClick;
    public final CacheDataSource.Factory dataSourceFactory;
    public final boolean showHero;
    public final ji8 heroMeta;
    public final ji8 seasonMeta;
    public final float padding;
    public final nj8 heroStyle;
    public final nj8 textStyle;

    public DetailContentBuilder(ProductionDetailView detail, mg5 onHeroClick, CacheDataSource.Factory dataSourceFactory, boolean showHero, ji8 heroMeta, ji8 seasonMeta, float padding, nj8 heroStyle, nj8 textStyle) {
        this.detail = detail;
        this.onHeroClick = onHeroClick;
        this.dataSourceFactory = dataSourceFactory;
        this.showHero = showHero;
        this.heroMeta = heroMeta;
        this.seasonMeta = seasonMeta;
        this.padding = padding;
        this.heroStyle = heroStyle;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        xn7 scope = (xn7) obj;
        // Throws NullPointerException at once if the scope is null.
        scope.getClass();
        ProductionDetailView detail = this.detail;
        mg5 onHeroClick = this.onHeroClick;
        HeroItemContent hero = new HeroItemContent(detail, onHeroClick, this.dataSourceFactory, this.showHero, this.heroMeta, this.seasonMeta);
        xn7.c(scope, "hero", new ph2(-1932279096, hero, true), 2);
        // Season and episodes items are added together or not at all.
        boolean noSeasons = detail.seasons.isEmpty();
        float padding = this.padding;
        if (!noSeasons) {
            SeasonItemContent season = new SeasonItemContent(detail, onHeroClick, padding);
            xn7.c(scope, "season", new ph2(-2047321309, season, true), 2);
            EpisodesItemContent episodes = new EpisodesItemContent(detail, padding, onHeroClick, this.heroStyle, this.textStyle);
            xn7.c(scope, "episodes", new ph2(964357274, episodes, true), 2);
        }
        if (!detail.cast.isEmpty()) {
            CastHeadingContent castHeading = new CastHeadingContent(padding);
            xn7.c(scope, "cast_heading", new ph2(232807066, castHeading, true), 2);
            CastItemContent cast = new CastItemContent(padding, detail, (byte) 1);
            xn7.c(scope, "cast", new ph2(-352032175, cast, true), 2);
        }
        AuthorInfo author = detail.info.author;
        if (author != null) {
            // An author with only blank fields is not shown
            if (m7c.K(author.name) && m7c.K(author.description) && m7c.K(author.imageUrl)) {
                String link = author.link;
                // A blank author is dropped only when its link is also null or blank; for example,
                // an author with blank name, description and image but a non-blank link is still
                // shown.
                if (link == null || m7c.K(link)) {
                    author = null;
                }
            }
            if (author != null) {
                AuthorItemContent authorItem = new AuthorItemContent(padding, author);
                xn7.c(scope, "author", new ph2(-864253933, authorItem, true), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
