/*
 * Holds a style id and, when invoked, sends it as the custom model id in a favorite request,
 * tagged with the data source's current language and user id.
 */
package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.SaveFavoriteRequestScheme

class SaveStyleAsFavoriteContinuation(private val dataSource: CommunityApiDataSource, private val styleId: Int) {

    /** Save a community style in the user's favorites. */
    suspend operator fun invoke() {
        dataSource.api.saveCustomModelFavorite(
            lang = dataSource.getLanguage(),
            userId = dataSource.getUserId(),
            body = SaveFavoriteRequestScheme(customModelId = this@SaveStyleAsFavoriteContinuation.styleId),
        )
    }
}
