package resources

typealias ResourceProvider = unnamed.ResourceProvider
