package unnamed

/** The image editor's calls on the main service (the retouch segmentation's shapes). */
class EditApiDataSource(val apiService: FreepikApi)
