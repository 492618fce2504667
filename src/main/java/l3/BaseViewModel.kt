package l3

typealias BaseViewModel = unnamed.BaseViewModel
