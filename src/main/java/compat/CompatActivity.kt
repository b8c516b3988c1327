package compat

/** A screen of the app: shown in the language the user chose. */
typealias CompatActivity = app.base.BaseActivity
