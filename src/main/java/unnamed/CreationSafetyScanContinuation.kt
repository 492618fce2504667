package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Escanea las creaciones indicadas y aplica una actualización por cada resultado finalizado.
 *
 * @param refs Referencias de las creaciones a escanear.
 * @param surface Superficie en la que se realiza el escaneo.
 * @param update Recibe la transformación que se aplica a la lista de creaciones.
 */
internal suspend fun CreationSafetyScanner.scanCreations(
    refs: List<CreationRef>,
    surface: CreationSurface,
    update: ((List<Any>) -> List<Any>) -> Unit,
) {
    val checker = safetyChecker
    // With scanning disabled or no refs, nothing is scanned and update is never called.
    val results: Flow<Pair<Long, ScanStatus>> = if (checker.settings.isSafetyScanEnabled() && refs.isNotEmpty()) {
        flow {
            for (ref in refs) {
                // Scans run one at a time in ref order, and each result is handled before the next
                // scan starts.
                emit(checker.scan(ref, surface))
            }
        }
    } else {
        emptyFlow()
    }
    results.collect { (id, status) ->
        if (status is ScanStatus.Done) {
            update { items ->
                markScanned(items, id)
            }
        }
    }
}
