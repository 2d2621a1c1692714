/*
 * Robolectric tests for sending 意见反馈 through LocalServer, plus a check that a toast keeps a
 * percent sign. A free-port server is started before each test, and its base URL is put in the
 * ServerSetting property. The main test goes from the home screen to the feedback screen and
 * submits text. It then checks the success toast, the single payload the server received, the
 * contact saved in AppConfig and that contact filled in on a second feedback screen. Screens are
 * closed before the property is cleared and the server stopped.
 */
package com.simple.calendar

import android.os.Looper
import android.widget.TextView
import com.simple.calendar.other.FeedbackAct
import com.simple.calendar.widget.AppConfig
import com.simple.calendar.widget.AgreementDialog
import com.simple.view.nav.NavBarView
import com.simple.widget.os.toast
import com.velrito.calendar.Screens
import com.velrito.localserver.LocalServer
import com.velrito.szad.http.ServerSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 意见反馈 sent to the local replacement of the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port. baseUrl reports the one it got.
        server = LocalServer.start(0)
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Screens are closed before the server stops.
        Screens.endAll()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun feedbackIsSentWithTheContactKept() {
        firstLaunch()
        val home = Screens.start(HomeActivity::class.java)
        // Accepts the agreement dialog that the launch shows, before the nav bar is used.
        tap((ShadowDialog.getLatestDialog() as AgreementDialog).findViewById(R.id.agree))
        // The nav bar's third child opens the page holding the feedback entry.
        tap(home.findViewById<NavBarView>(R.id.navBar).getChildAt(2))
        tap(home.findViewById(R.id.layerFeedback))
        val intent = shadowOf(home).nextStartedActivity
        val feedback = Screens.start(FeedbackAct::class.java, intent)
        feedback.findViewById<TextView>(R.id.etContent).text = "农历日期希望能显示闰月"
        feedback.findViewById<TextView>(R.id.etContact).text = "qq 12345"
        tap(feedback.findViewById(R.id.tvSubmit))

        // Polls up to 100 times at 50 ms each, about 5 seconds. Idling the main looper each time
        // lets the submit result run on the main thread and close the screen.
        for (i in 0 until 100) {
            if (feedback.isFinishing) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(feedback.isFinishing)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val sent = server.feedback()
        assertEquals(1, sent.size)
        // The payload is the failure message, so a mismatch shows what the server actually got.
        assertTrue(sent[0], sent[0].contains("农历日期希望能显示闰月") && sent[0].contains("qq 12345"))
        assertEquals("qq 12345", AppConfig.FBContact)
        // Started without an intent, so the contact field can only come from what was kept.
        val again = Screens.start(FeedbackAct::class.java)
        assertEquals("qq 12345", again.findViewById<TextView>(R.id.etContact).text.toString())
    }

    @Test
    fun aToastShowsAPercentSignAsWritten() {
        RuntimeEnvironment.getApplication().toast("已完成 100%")
        assertEquals("已完成 100%", ShadowToast.getTextOfLatestToast())
    }
}
