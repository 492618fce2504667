package unnamed

// backend is accepted but not stored
class ValueHolder2(val delegate: CreationRemoteSource, backend: Byte)
