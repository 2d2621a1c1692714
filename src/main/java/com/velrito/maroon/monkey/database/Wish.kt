/*
 * Serializable wish record whose body-declared id is excluded from equals, hashCode and copy.
 */
package com.velrito.maroon.monkey.database

import java.io.Serializable

data class Wish(
    var content: String = "",
    var lanternId: Int = 0,
    var userId: String = ""
) : Serializable {
    var id: Long = 0L
}
