/*
 * Holds one offering item's stored columns plus runtime display state, builds its image addresses
 * by prefixing each stored path with a fixed host, and names offering type codes.
 */
package com.velrito.maroon.monkey.database

import java.io.Serializable

data class Oblation(
    var id: Long = 0L,
    var offering_type_id: Int = 0,
    var name: String = "",
    var duration: Long = 0L,
    var price: String = "0.0",
    var merits: Int = 0,
    var moral: String = "",
    var img_url: String = "",
    var img_url2: String = "",
    var img_url3: String = "",
    var sort: Int = 0,
    var is_delete: Int = 0,
) : Serializable {
    /**
     * Properties declared in the body, like this one, stay out of the data class's equals,
     * hashCode, toString and copy.
     */
    var isFreeGettable = false

    var remainingMinutes = 0L

    var served = false

    var durationMinutes = 0L

    fun getImgUrl(): String = "http://images.example/$img_url"
    val imgUrl2: String get() = "http://images.example/$img_url2"
    fun getImgUrl3(): String = "http://images.example/$img_url3"

    fun updateFreeGettable(freeGettable: Boolean) {
        this.isFreeGettable = freeGettable
    }

    companion object {
        const val TYPE_INCENSE = 1
        const val TYPE_CANDLE = 2
        const val TYPE_FRUIT = 3
        const val TYPE_FLOWER = 4
        const val TYPE_WATER = 5
    }
}
