/*
 * Minimal string key-value storage contract whose get returns a non-null String.
 */
package com.velrito.szad.handle

interface StorageHandle {
    /**
     *  当key的value，类型为String
     */
    fun put(key: String, value: String)

    fun get(key: String): String
}
