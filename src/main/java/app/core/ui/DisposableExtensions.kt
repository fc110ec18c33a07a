package app.core.ui

/**
 * Lets a call chain end with addTo(bag) instead of bag.a(...).
 */
fun dm.c.addTo(compositeDisposable: dm.b_2) = compositeDisposable.a(this)
