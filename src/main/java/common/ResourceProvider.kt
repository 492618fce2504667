package common

typealias ResourceProvider = unnamed.ResourceProvider
