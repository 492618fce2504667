package core

typealias BaseViewModel = unnamed.BaseViewModel
