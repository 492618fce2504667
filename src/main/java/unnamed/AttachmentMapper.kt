package unnamed

import com.daltarel.freepik.R

/**
 * Turns a failed video-modifier turn into what its chat row shows: a message and the row's action
 * (ChatEventHandler: a CTA opens the plans, a retry sends the turn again). Credit and plan errors get
 * the paywall CTA; every other error can be retried.
 */
class AttachmentMapper(private val resources: ResourceProvider) {

    data class Status(val message: String, val action: ChatItem.FailureItem.FailureAction?)

    fun map(error: GenerationError): Status = mapError(error)

    fun mapError(error: GenerationError): Status {
        // The server's own text when it sent one, else the kind of failure.
        val serverText = when (error) {
            is ApiError.ServerMessage -> error.message
            is ApiError.MessageError -> error.message
            is ApiError.ProviderError -> error.message
            is ApiError.Concurrency -> error.message
            else -> ""
        }
        val message = serverText.ifBlank {
            resources.getString(
                when (error) {
                    ApiError.NetworkError, ApiError.NetworkFailure, ApiError.NoConnection, ApiError.Timeout ->
                        R.string.failure_network_connection
                    is ApiError.ProviderError, ApiError.ServerError, ApiError.ServerUnavailable -> R.string.failure_server_error
                    else -> R.string.failure_unknown_error
                }
            )
        }
        val action = when (error) {
            ApiError.InsufficientCreditsError, ApiError.UpgradeRequired, ApiError.UpgradeRequiredError,
            ApiError.PlanUpgradeRequired ->
                ChatItem.FailureItem.FailureAction.CtaAction(resources.getString(R.string.image_generator_error_open_paywall))
            else -> ChatItem.FailureItem.FailureAction.RetryAction(resources.getString(R.string.retry))
        }
        return Status(message, action)
    }
}
