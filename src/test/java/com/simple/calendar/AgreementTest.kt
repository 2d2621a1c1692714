/*
 * Starts the home screen after firstLaunch and works the consent dialog that appears on it. It
 * checks the dialog's two links, then agreeing, which hides the dialog, stores the choice and sets
 * SzadSdk.mEvent. It also checks disagreeing, which finishes the screen and leaves the question
 * open.
 */
package com.simple.calendar

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.simple.calendar.widget.AgreementDialog
import com.simple.calendar.widget.AppConfig
import com.velrito.calendar.Screens
import com.velrito.szad.SzadSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The consent dialog over the home screen on first launch. */
@RunWith(RobolectricTestRunner::class)
class AgreementTest {

    private fun startHome(): Pair<HomeActivity, AgreementDialog> {
        firstLaunch()
        val home = Screens.start(HomeActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        assertTrue(dialog.isShowing)
        return home to dialog
    }

    @After
    fun endScreens() = Screens.endAll()

    @Test
    fun agreeingIsAskedOnceAndStartsTheSdk() {
        // Cleared first, so the assertNotNull after agreeing shows that agreeing set it.
        SzadSdk.mEvent = null
        val (home, dialog) = startHome()
        val text = dialog.findViewById<TextView>(R.id.textView)
        // The link spans come in text order; each click starts a page whose url extra is read off
        // the started intent.
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        val pages = links.map {
            it.onClick(text)
            shadowOf(home).nextStartedActivity.getStringExtra("url")
        }
        assertEquals(listOf("file:///android_asset/html/yhxy.html", "file:///android_asset/html/yszc.html"), pages)

        tap(dialog.findViewById(R.id.agree))
        assertFalse(dialog.isShowing)
        assertFalse(AppConfig.showAgreement())
        assertNotNull(SzadSdk.mEvent)

        Screens.build(HomeActivity::class.java)
        // A second home screen shows no new dialog, so the latest dialog is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingLeavesTheApp() {
        val (home, dialog) = startHome()
        tap(dialog.findViewById(R.id.disagree))
        assertTrue(home.isFinishing)
        // The stored choice is left unset, so showAgreement still returns true.
        assertTrue(AppConfig.showAgreement())
    }
}
