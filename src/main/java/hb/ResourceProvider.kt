package hb

typealias ResourceProvider = unnamed.ResourceProvider
