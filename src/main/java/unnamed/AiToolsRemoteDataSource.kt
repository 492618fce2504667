package unnamed

import java.io.IOException
import retrofit2.HttpException

/** Reads the tools from the main AI service (`GET mobile/ai/tools`). */
class AiToolsRemoteDataSource(
    private val api: FreepikApi,
) : AiToolsDataSource {

    override suspend fun getAiTools(): List<AiTool> =
        try {
            api.getAiTools().tools.map { it.asDomainModel() }
        } catch (e: IOException) {
            emptyList()
        } catch (e: HttpException) {
            emptyList()
        }

    override suspend fun fetchItems(): List<AiTool> = getAiTools()
}
