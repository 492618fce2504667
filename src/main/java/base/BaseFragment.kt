package base

typealias BaseFragment = unnamed.BaseFragment
