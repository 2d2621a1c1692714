/*
 * Callbacks through which a splash ad reports show, no ad, errors, skips, completion and actions.
 */
package com.velrito.szad.adimpl

interface SplashListener {

    fun adShow()

    fun noAd()

    fun loadError(errMsg: String = "")

    fun onSkip()

    fun complete()

    fun action(adName: String, type: Int, parameter: String)


}
