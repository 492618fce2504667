package unnamed

/** The app's error model; GenerationError, AppError and ErrorInfo are other names for it. */
sealed class ApiError {
    // Network and HTTP
    object NetworkError : ApiError()
    object NetworkFailure : ApiError()
    object NoConnection : ApiError()
    object Connection : ApiError()
    object ConnectionAppError : ApiError()
    object Closed : ApiError()
    object Lost : ApiError()
    object Stopped : ApiError()
    object Timeout : ApiError()
    object TimeoutError : ApiError()
    object Unauthorized : ApiError()
    object UnauthorizedError : ApiError()
    object Unauthenticated : ApiError()
    object Auth : ApiError()
    object SessionExpired : ApiError()
    object SessionMissing : ApiError()
    object Expired : ApiError()
    object MissingAccessToken : ApiError()
    object Forbidden : ApiError()
    object ForbiddenError : ApiError()
    object NotFound : ApiError()
    object NotAcceptable : ApiError()
    object UnavailableForLegalReasons : ApiError()
    object ServerError : ApiError()
    object ServerAppError : ApiError()
    object ServerUnavailable : ApiError()
    object Server : ApiError()
    object ClientError : ApiError()
    object InvalidRequest : ApiError()
    data class HttpError(@JvmField val code: Int = 0, @JvmField val message: String = "") : ApiError()
    data class ProviderError(@JvmField val code: Int = 0, @JvmField val message: String = "") : ApiError() {
        val statusCode: Int get() = code
    }
    data class ServerFailure(@JvmField val code: Int = 0, @JvmField val message: String = "") : ApiError()
    data class ServerMessage(@JvmField val message: String = "") : ApiError()

    // Messages
    data class MessageError(@JvmField val message: String = "") : ApiError()
    data class NetworkError2(@JvmField val message: String = "") : ApiError()
    data class CancelledError(@JvmField val message: String = "") : ApiError()
    data class Cancelled(@JvmField val message: String = "") : ApiError()
    data class Failed(@JvmField val message: String = "") : ApiError()
    data class Generic(@JvmField val message: String = "") : ApiError()
    data class GenericError(@JvmField val message: String = "") : ApiError()
    data class Custom(@JvmField val message: String = "") : ApiError()
    data class Message(@JvmField val message: String = "") : ApiError()
    data class Validation(@JvmField val message: String = "") : ApiError()
    data class ValidationError(@JvmField val message: String = "") : ApiError()
    data class ValidationFailed(@JvmField val message: String = "") : ApiError()
    data class RequestRejected(@JvmField val message: String = "") : ApiError()
    data class SubscriptionError(@JvmField val message: String = "") : ApiError()
    data class TooManyRequests(@JvmField val message: String = "") : ApiError()
    data class GroupCreationError(@JvmField val message: String = "") : ApiError()
    data class PreconditionRequired(@JvmField val rawMessage: String = "") : ApiError()
    data class Unmapped(@JvmField val payload: Any? = null) : ApiError()
    object MessageAppError : ApiError()
    object Detailed : ApiError()
    object Details : ApiError()
    object UnknownError : ApiError()
    object Unknown : ApiError()
    object UNKNOWN : ApiError()
    object UnexpectedError : ApiError()
    object Unidentified : ApiError()
    object NotIdentified : ApiError()
    object Ignorable : ApiError()
    object Ignored : ApiError()
    object RetryableError : ApiError()
    object None : ApiError()
    object Loading : ApiError()
    object QUEUE : ApiError()
    object LocalDataError : ApiError()
    object SheetError : ApiError()

    // Codes left by failed steps
    data class Coded(@JvmField val code: Int = 0) : ApiError()
    data class DeleteFailed(@JvmField val code: Int = 0) : ApiError()
    data class ImageUnavailable(@JvmField val code: Int = 0) : ApiError()
    data class MissingResult(@JvmField val code: Int = 0) : ApiError()

    // Limits, credits and plans
    data class RateLimited(
        @JvmField val limit: Int = 0,
        @JvmField val rawMessage: String = "",
        @JvmField val pending: Int = 0,
        @JvmField val availableSlots: Int = 0,
        @JvmField val message: String = rawMessage,
        @JvmField val reason: String = "",
        @JvmField val retryAfter: Int? = null,
    ) : ApiError()
    data class SlotLimit(
        @JvmField val limit: Int,
        @JvmField val message: String,
        @JvmField val pending: Int,
        @JvmField val availableSlots: Int,
    ) : ApiError()
    data class DailyLimitExceeded(@JvmField val limit: Int = 0, @JvmField val resetAt: String? = null) : ApiError()
    data class QuotaExceeded(
        @JvmField val message: String = "",
        @JvmField val currentUsage: Int = 0,
        @JvmField val limit: Int = 0,
        @JvmField val resetInSeconds: Int = 0,
        @JvmField val mode: GenerationMode = GenerationMode.Global,
    ) : ApiError() {
        enum class GenerationMode { PerModel, Global }
    }
    data class TooManyAttempts(@JvmField val retryAfterSeconds: Long? = null) : ApiError()
    object RateLimit : ApiError()
    object RateLimitError : ApiError()
    object ThrottledError : ApiError()
    data class Concurrency(@JvmField val message: String = "") : ApiError()
    object CooldownError : ApiError()
    object HighDemand : ApiError()
    object HighDemandError : ApiError()
    object DownloadLimitReached : ApiError()
    object LimitReached : ApiError()
    object InsufficientCredits : ApiError()
    object InsufficientCreditsError : ApiError()
    object NoCredits : ApiError()
    data class Cost(val amount: Int, val currency: String?) : ApiError()
    object PaywallRequired : ApiError()
    object PremiumOnly : ApiError()
    object NotPremiumUser : ApiError()
    object UpgradeRequired : ApiError()
    object UpgradeRequiredError : ApiError()
    object PlanUpgradeRequired : ApiError()
    object PlanUpgradeError : ApiError()
    object PlanUpgradeAppError : ApiError()
    object PlanLimitError : ApiError()
    object PlanLimitAppError : ApiError()
    object PlanRequiredAppError : ApiError()
    object AccessGateAppError : ApiError()
    object NavigationRequired : ApiError()
    data class ActiveSubscriptionRequired(@JvmField val originCta: String? = null) : ApiError()
    data class SubscriptionRequired(
        @JvmField val rawMessage: String = "",
        @JvmField val subscriptions: List<String> = emptyList(),
    ) : ApiError()
    data class SubscriptionRequiredError(
        @JvmField val message: String = "",
        @JvmField val requiredSubscriptions: List<String> = emptyList(),
    ) : ApiError()

    // Bans and content moderation
    data class BanAppError(
        @JvmField val message: String = "",
        @JvmField val banType: BanType? = null,
        @JvmField val reason: String? = null,
        @JvmField val endsAt: String? = null,
    ) : ApiError()
    data class UserBanned(
        @JvmField val message: String = "",
        @JvmField val banType: BanType? = null,
        @JvmField val reason: String? = null,
        @JvmField val endsAt: String? = null,
        @JvmField val requiredSubscriptions: List<String> = emptyList(),
    ) : ApiError()
    data class ContentBlocked(
        @JvmField val message: String = "",
        @JvmField val api: String? = null,
        @JvmField val mode: String? = null,
        @JvmField val cause: String? = null,
    ) : ApiError()
    object ContentViolation : ApiError()
    object ModerationError : ApiError()
    object SexualContent : ApiError()
    object MinorsContent : ApiError()
    object Rejected : ApiError()
    object Restricted : ApiError()

    // Inputs, files and results
    object InvalidInput : ApiError()
    object InvalidFormat : ApiError()
    object InvalidUrl : ApiError()
    object InvalidResourceId : ApiError()
    object InvalidTagImage : ApiError()
    object MissingId : ApiError()
    object MissingUri : ApiError()
    object MissingInput : ApiError()
    object MissingParameter : ApiError()
    object MissingImageUrl : ApiError()
    object FileNotFound : ApiError()
    object FileSpecsFailure : ApiError()
    object FileTypeFailure : ApiError()
    object ImageFormatError : ApiError()
    object ImageSize : ApiError()
    object ImageSizeError : ApiError()
    object MinImagesError : ApiError()
    object NotEnoughImages : ApiError()
    object NoImageSelected : ApiError()
    object NoImageAttached : ApiError()
    object NoPhotoAttached : ApiError()
    object NoPreview : ApiError()
    object EmptyImage : ApiError()
    object UploadFailed : ApiError()
    object Empty : ApiError()
    object EmptyResult : ApiError()
    object NoResults : ApiError()
    object GenerateFailed : ApiError()
    object GenerationFailed : ApiError()
    object ToolUnavailable : ApiError()
    object ToolDisabledError : ApiError()
    object VoiceUnavailable : ApiError()
    object Unavailable : ApiError()
}
