/*
 * Callback pair reporting whether splash data arrived, along with its channel.
 */
package com.velrito.szad.handle

interface SplashHandle {

    /**
     *  获得开屏数据
     */
    fun onResult(channel: String)

    /**
     *  没有获得开屏数据
     */
    fun error()
}
