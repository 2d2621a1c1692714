/*
 * Immutable lamp record: lantern id, end time and an optional wish.
 */
package com.velrito.maroon.monkey.utils

data class UserLamp(
    val lanternId: Long,
    val endTime: Long,
    val wish: String?,
)
