package core

typealias DispatcherProvider = unnamed.DispatcherProvider
