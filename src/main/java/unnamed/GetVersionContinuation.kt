package unnamed

// Block that reads the version from the coordinator's lazily created shared counter.
fun MultiProcessCoordinator.versionBlock(): suspend CoroutineScope.() -> Int = {
    (i.value as SharedCounter).getValue()
}
