package unnamed

class IconDownloadLinkFetcher(private val dataSource: IconsApiDataSource, private val size: Int?, private val format: String, private val credential: String, private val id: Int, private val walletId: String){
    suspend operator fun invoke(): Any {
        // No size is sent for SVG downloads or when the size is zero
        val outputSize = if (size != 0 && format != "svg") size else null
        return dataSource.service.getDownloadLink(credential, id, walletId, format, outputSize)
    }
}
