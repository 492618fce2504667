package screens

typealias BaseActivity = unnamed.BaseActivity
