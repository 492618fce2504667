package base

typealias BaseActivity = unnamed.BaseActivity
