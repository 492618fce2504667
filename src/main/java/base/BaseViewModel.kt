package base

typealias BaseViewModel = unnamed.BaseViewModel
