package unnamed

import androidx.camera.core.impl.t

/**
 * Takes the template type from the valid session config of [useCasesSnapshot] and
 * invalidates when it changed.
 */
internal suspend fun CameraStateControl.useCasesSnapshotCoroutine(useCasesSnapshot: Set<*>) {
    // An empty snapshot leaves the template unchanged and never invalidates.
    if (useCasesSnapshot.isNotEmpty()) {
        val sessionConfigs = UseCaseSessionConfig(useCasesSnapshot, true)
        val sessionConfig: t? =
            if (sessionConfigs.validatingBuilder.value.c()) sessionConfigs.sessionConfig.value else null
        // -1 means no template type was set; 1 is used then.
        val newTemplate = sessionConfig?.g_2?.c?.takeIf { it != -1 } ?: 1
        // Compare and set happen together under lock. invalidate runs outside it, and only when
        // the value changed.
        val changed = synchronized(lock) {
            if (template != newTemplate) {
                template = newTemplate
                true
            } else {
                false
            }
        }
        if (changed) {
            invalidate()
        }
    }
}
