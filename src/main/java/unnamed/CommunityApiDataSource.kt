package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreationsResponseScheme
import kotlinx.coroutines.flow.first

/**
 * Holds only the three dependencies set at construction. The one named dispatcher is used only as
 * the source of the user id.
 */
class CommunityApiDataSource(
    val api: FreepikApi,
    val companyInfo: CompanyInfo,
    val dispatcher: UserInfoRepository
) : CommunityDataSource {

    /**
     * Maps without the page number, unlike getCreations and getCreationsPaged.
     */
    override suspend fun getCommunityCreations(tool: String?, page: Int, seed: Long?): ResultWrapper<CommunityCreations> {
        // A null tool asks for every tool's creations.
        return when (val result = tryCall { api.getCommunityExplorer(getLanguage(), getUserId(), tool.orEmpty(), page, seed) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getCreations(query: String, page: Int, limit: Long?): ResultWrapper<CommunityCreations> {
        return when (val result = tryCall { api.getCommunityExplorer(getLanguage(), getUserId(), query, page, limit) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain(page))
            is ResultWrapper.Failure -> result
        }
    }

    /**
     * Sends the same request as getDefaultCreations but returns the response scheme unmapped,
     * leaving conversion to the caller.
     */
    override suspend fun getCreationsByPage(page: Int): ResultWrapper<CommunityCreationsResponseScheme> {
        return tryCall {
            api.getCommunityExplorer(getLanguage(), getUserId(), "", page, null)
        }
    }

    /**
     * Here the creator's id comes first, followed by page, language and the viewer's id from
     * getUserId.
     */
    override suspend fun getCreationsByCreator(userId: Int, page: Int): ResultWrapper<CommunityCreationsResponseScheme> {
        return tryCall {
            api.getCreatorResources(userId, page, getLanguage(), getUserId())
        }
    }

    override suspend fun getCreationsPaged(page: Int, limit: Int): ResultWrapper<CommunityCreations> {
        // As in getCreations, the mapper gets the page number. The api takes no limit (its last
        // argument is the seed).
        return when (val result = tryCall { api.getCommunityExplorer(getLanguage(), getUserId(), "", page, null) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain(page))
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getCreationsForStyle(styleId: Int): ResultWrapper<CommunityCreationsResponseScheme> {
        return tryCall {
            api.getStyleCreations(styleId, getLanguage(), getUserId())
        }
    }

    /**
     * Always requests page 1, so it returns the same as getCreationsByCreator(userId, 1).
     */
    override suspend fun getCreationsForUser(userId: Int): ResultWrapper<CommunityCreationsResponseScheme> {
        return tryCall {
            api.getCreatorResources(userId, 1, getLanguage(), getUserId())
        }
    }

    /**
     * Sends the same arguments as getCommunityCreations(null, page, null) and maps the result the
     * same way.
     */
    override suspend fun getDefaultCreations(page: Int): ResultWrapper<CommunityCreations> {
        return when (val result = tryCall { api.getCommunityExplorer(getLanguage(), getUserId(), "", page, null) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getCreators(): ResultWrapper<List<CommunityCreator>> {
        // Takes no paging arguments, only language and user id, just like getStyles.
        return when (val result = tryCall { api.getTopCommunityCreators(getLanguage(), getUserId()) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getCreatorStyles(
        creatorId: Int,
        page: Int
    ): ResultWrapper<CreatorStylesWrapper> {
        return when (val result = tryCall { api.getCreatorStyles(creatorId, page, getLanguage(), getUserId()) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    /**
     * Looks the creator up by resourceSourceId, a string, through the by-name endpoint rather than
     * a numeric id.
     */
    override suspend fun getCreatorInfo(resourceSourceId: String): ResultWrapper<CreatorDetail> {
        return when (val result = tryCall { api.getCreatorInfoByName(resourceSourceId, getLanguage(), getUserId()) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getStyleInfo(styleId: Int): ResultWrapper<StyleInfo> {
        return when (val result = tryCall { api.getCommunityStyleInfo(styleId, getLanguage(), getUserId()) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getStyleDetail(
        resourceSourceId: String
    ): ResultWrapper<CommunityStyleDetail?> {
        return when (val result = tryCall { api.getCommunityStyleDetail(resourceSourceId, getLanguage(), getUserId()) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getStyles(): ResultWrapper<List<CommunityStyle>> {
        return when (val result = tryCall { api.getTopCommunityStyles(getLanguage(), getUserId()) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.toDomain())
            is ResultWrapper.Failure -> result
        }
    }

    /**
     * Read on every request rather than cached, so each call sends companyInfo's language as it is
     * at that moment.
     */
    fun getLanguage(): String {
        return companyInfo.language
    }

    // Takes the first value emitted by the dispatcher's flow as the user id.
    suspend fun getUserId(): Long {
        // first() suspends until the flow emits, and throws if the flow completes without
        // emitting.
        return dispatcher.observeConnectionCount().first().toInt().toLong()
    }
}
