package viewmodel

typealias BaseViewModel = unnamed.BaseViewModel
