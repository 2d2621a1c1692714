/*
 * Called once per init call, after the ad data refresh finishes or is skipped.
 */
package com.velrito.szad

interface InitListener {
    fun gameOver()
}
