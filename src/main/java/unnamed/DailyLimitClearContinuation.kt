package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.delay

/**
 * Espera hasta [resetAt] (ISO-8601) y limpia el límite diario del estado.
 * Si [resetAt] es nulo o no se puede parsear se usa medianoche UTC del día siguiente.
 */
internal suspend fun AgentViewModel.dailyLimitClearContinuation(resetAt: String?) {
    val resetMs = resetAt?.let {
        // An unparsable string falls back exactly like null, to 00:00 UTC of the next day.
        runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
    } ?: (
        LocalDate.now(ZoneOffset.UTC)
            .plusDays(1)
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
        )
    // Clamped at zero so a reset time already in the past clears the limit at once instead of
    // passing a negative delay.
    val delayMs = (resetMs - System.currentTimeMillis()).coerceAtLeast(0L)
    delay(delayMs)
    updateState(
        state.copy(
            dailyLimit = null
        )
    )
}
