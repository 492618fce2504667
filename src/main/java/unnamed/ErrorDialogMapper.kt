/*
 * Turns a GenerationError into the ErrorSheet the user sees, using a when over ApiError subtypes
 * to pick the icon, title, message and primary action. Only the rate-limit, concurrency,
 * server-message and cancelled branches use the error's own message. The other branches always
 * show a fixed string resource. The credits and upgrade errors get their own icon and an
 * OpenPaywall action, and every other branch returns to the editor options. Any error that matches
 * no listed ApiError subtype, including errors that are not ApiError at all, gets the generic
 * server-overload sheet.
 */
package unnamed

import com.daltarel.freepik.R

class ErrorDialogMapper(val context: ResourceProvider) {

    /**
     * Branches are tested top to bottom, so each subtype gets the first branch that lists it.
     */
    fun toErrorDialogModel(error: GenerationError): ErrorSheet = when (error) {
        is ApiError.RateLimited -> {
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_editor_error_rate_limit_title,
                message = error.message.ifBlank {
                    context.getString(R.string.image_editor_error_rate_limit)
                },
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.Concurrency -> {
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_concurrency_title,
                message = error.message.ifBlank {
                    context.getString(R.string.image_generator_error_concurrency)
                },
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.InsufficientCreditsError -> {
            // The error's message is ignored here; the sheet always shows the fixed no-credits
            // string and sends the user to the paywall.
            ErrorSheet(
                iconResId = R.drawable.ic_coins,
                titleResId = R.string.image_generator_error_no_credits_title,
                message = context.getString(R.string.image_editor_error_no_credits),
                primaryActionLabelResId = R.string.image_generator_error_open_paywall,
                primaryAction = ErrorSheet.Action.OpenPaywall
            )
        }

        is ApiError.UpgradeRequired -> {
            // This branch shares the paywall action with the credits branch but uses the premium
            // icon and its own title and message.
            ErrorSheet(
                iconResId = R.drawable.ic_premium,
                titleResId = R.string.image_generator_error_upgrade_required_title,
                message = context.getString(R.string.image_generator_error_upgrade_required),
                primaryActionLabelResId = R.string.image_generator_error_open_paywall,
                primaryAction = ErrorSheet.Action.OpenPaywall
            )
        }

        is ApiError.NetworkFailure,
        is ApiError.Timeout -> {
            // NetworkFailure and Timeout share one sheet with the network-error text.
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = context.getString(R.string.error_network_error),
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.Unauthorized,
        is ApiError.Forbidden -> {
            // Unauthorized and Forbidden share one sheet with the unauthorized text and the
            // generic title.
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = context.getString(R.string.error_unauthorized),
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.ToolUnavailable -> {
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = context.getString(R.string.image_editor_error_tool_unavailable),
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.ServerMessage -> {
            // When the server's message is blank, the fallback is the server-overload text rather
            // than a message specific to this error.
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = error.message.ifBlank { context.getString(R.string.error_server_overload) },
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.CancelledError -> {
            // CancelledError is handled exactly like ServerMessage, including the server-overload
            // fallback for a blank message.
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = error.message.ifBlank { context.getString(R.string.error_server_overload) },
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        is ApiError.GenerateFailed -> {
            // GenerateFailed ignores any message it carries and always shows the generate-image
            // error string.
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = context.getString(R.string.error_generate_image),
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }

        else -> {
            // This fallback never reads the error and always shows the server-overload text.
            ErrorSheet(
                iconResId = R.drawable.ic_error,
                titleResId = R.string.image_generator_error_generic_title,
                message = context.getString(R.string.error_server_overload),
                primaryActionLabelResId = R.string.image_editor_error_back_to_editor,
                primaryAction = ErrorSheet.Action.BackToOptions
            )
        }
    }
}
