/*
 * Stores app settings in the preferences named app_config through BaseSp: whether the agreement
 * was accepted, a calendar id and a feedback contact.
 */
package com.simple.calendar.widget

import com.simple.widget.BaseSp

object AppConfig : BaseSp("app_config") {

    private const val SP_KEY_SHOW_AGREEMENT = "key_show_agreement3"


    /**
     * Returns true until closeAgreement stores the exact marker, so changing the marker in both
     * places makes every user see the agreement again.
     */
    fun showAgreement(): Boolean {
        return getString(SP_KEY_SHOW_AGREEMENT, "") != "1.1.2"
    }

    fun closeAgreement() {
        putString(SP_KEY_SHOW_AGREEMENT, "1.1.2")
    }

    private const val keyCalendarId = "key.calendar.id"

    var calendarId: Int
        get() {
            // Returns -1 when no id has been stored.
            return getInt(keyCalendarId, -1)
        }
        set(id) {
            putInt(keyCalendarId, id)
        }

    private const val SP_KEY_FB_CONTACT: String = "key_feedback_contact"
    var FBContact: String
        get() {
            return getString(SP_KEY_FB_CONTACT, "") ?: ""
        }
        set(contact) {
            putString(SP_KEY_FB_CONTACT, contact)
        }
}
