package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreationsResponseScheme

/** The community's remote data: creations, creators and styles. Implemented by [CommunityApiDataSource]. */
interface CommunityDataSource {

    /** One page of everyone's finished creations (the explorer), of [tool] or of every tool when null, in [seed]'s order. */
    suspend fun getCommunityCreations(tool: String?, page: Int, seed: Long?): ResultWrapper<CommunityCreations>

    suspend fun getCreations(query: String, page: Int, limit: Long?): ResultWrapper<CommunityCreations>

    suspend fun getCreationsByPage(page: Int): ResultWrapper<CommunityCreationsResponseScheme>

    suspend fun getCreationsByCreator(userId: Int, page: Int = 1): ResultWrapper<CommunityCreationsResponseScheme>

    suspend fun getCreationsPaged(page: Int, limit: Int): ResultWrapper<CommunityCreations>

    suspend fun getCreationsForStyle(styleId: Int): ResultWrapper<CommunityCreationsResponseScheme>

    suspend fun getCreationsForUser(userId: Int): ResultWrapper<CommunityCreationsResponseScheme>

    suspend fun getDefaultCreations(page: Int): ResultWrapper<CommunityCreations>

    suspend fun getCreators(): ResultWrapper<List<CommunityCreator>>

    suspend fun getCreatorStyles(creatorId: Int, page: Int): ResultWrapper<CreatorStylesWrapper>

    suspend fun getCreatorInfo(resourceSourceId: String): ResultWrapper<CreatorDetail>

    suspend fun getStyleInfo(styleId: Int): ResultWrapper<StyleInfo>

    suspend fun getStyleDetail(resourceSourceId: String): ResultWrapper<CommunityStyleDetail?>

    suspend fun getStyles(): ResultWrapper<List<CommunityStyle>>
}
