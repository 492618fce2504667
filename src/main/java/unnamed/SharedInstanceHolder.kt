package unnamed

object SharedInstanceHolder {
    @Volatile
    lateinit var all: CameraStateFlow

    /**
     * Runs once, on first access to the object, so the factory is registered once.
     */
    init {
        // Registers a factory under the shared key when the holder is loaded.
        val registry = InstanceRegistry.shared
        val key = RegistryKey.create()
        val factory = InstanceFactory(1)
        registry.entries.register(key, InstanceRegistry.Entry(factory))
    }
}
