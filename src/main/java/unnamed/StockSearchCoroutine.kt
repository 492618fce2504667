/*
 * Fetches one page of 50 stock images for the query and category and returns the wrapper's domain
 * model. The request uses the default locale's language code and an int read through
 * FlowValues.first on the preferences' value flow.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.stock.StockWrapperScheme
import java.util.Locale

class StockSearchCoroutine(
    private val dataSource: StockAPIDataSource,
    private val page: Int,
    private val query: String,
    private val category: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = dataSource.api
        val language = CoroutineScopes.languageCode(Locale.getDefault().toString())
        val intValue = (FlowValues.first(dataSource.preferences.valueFlow()) as Number).toInt()
        val wrapper: StockWrapperScheme = api.getStockImages(1, page, 50, query, category, language, intValue)
        return wrapper.asDomainModel()
    }
}
