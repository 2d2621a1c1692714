/*
 * Opens the third bottom tab of HomeActivity and follows its rows to the agreement and privacy web
 * pages, the about page and feedback. openRow taps a row and returns the Intent the home activity
 * started. The tests then check the target class or start that screen with the Intent, and read
 * its views and the bundled asset files. Every test starts from a fresh home screen on the third
 * tab, and every screen is ended afterwards.
 */
package com.simple.calendar

import android.widget.TextView
import com.simple.calendar.other.AboutAct
import com.simple.calendar.other.FeedbackAct
import com.simple.calendar.other.WebActivity
import com.simple.calendar.widget.AppConfig
import com.simple.view.nav.NavBarView
import com.velrito.calendar.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The 更多 tab of the home screen and the pages its rows open. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    private lateinit var home: HomeActivity

    @Before
    fun openMoreTab() {
        AppConfig.closeAgreement()
        home = Screens.start(HomeActivity::class.java)
        tap(home.findViewById<NavBarView>(R.id.navBar).getChildAt(2))
    }

    private fun openRow(id: Int) = home.findViewById<android.view.View>(id).let {
        tap(it)
        // Robolectric's nextStartedActivity removes the Intent it returns, so each row's Intent
        // can be taken only once. It returns null if the row started nothing.
        shadowOf(home).nextStartedActivity
    }

    @After
    fun endScreens() = Screens.endAll()

    @Test
    fun agreementAndPrivacyRowsShowTheBundledPages() {
        val privacy = openRow(R.id.layerYszc)
        // Only the privacy row's target class is checked; the agreement row goes on to be started
        // and inspected.
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        val web = Screens.start(WebActivity::class.java, openRow(R.id.layerYhxy))
        assertEquals("万年历用户协议", web.findViewById<TextView>(R.id.mTitle).text.toString())
        val url = shadowOf(web.findViewById<android.webkit.WebView>(R.id.mWebView)).lastLoadedUrl
        assertEquals("file:///android_asset/html/yhxy.html", url)
        // The asset files are read directly, so their headings are checked even though the WebView
        // does not render them under test.
        val page = web.assets.open("html/yhxy.html").reader().readText()
        assertTrue(page.contains("<h1>万年历用户协议</h1>"))
        assertTrue(web.assets.open("html/yszc.html").reader().readText().contains("<h1>万年历隐私政策</h1>"))
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = Screens.start(AboutAct::class.java, openRow(R.id.layerAbout))
        val version = home.packageManager.getPackageInfo(home.packageName, 0).versionName
        // The version name must not be empty, otherwise the check below would pass on a bare "v".
        assertTrue(version!!.isNotEmpty())
        assertEquals("v$version", about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("关于我们", about.findViewById<TextView>(R.id.tv_title).text.toString())
        val texts = mutableListOf<String>()
        // Walks the whole view tree and collects the text of every TextView that is shown. The
        // test then passes as long as some visible label reads 万年历, wherever it sits in the
        // layout.
        fun collect(v: android.view.View) {
            if (v is TextView && v.isShown) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(about.window.decorView)
        assertTrue(texts.toString(), texts.contains("万年历"))
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val feedback = Screens.start(FeedbackAct::class.java, openRow(R.id.layerFeedback))
        // The content is blanks only. It is refused like empty input, which shows that it is
        // trimmed before the check.
        feedback.findViewById<TextView>(R.id.etContent).text = "   "
        val submit = feedback.findViewById<TextView>(R.id.tvSubmit)
        tap(submit)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // The refusal leaves the submit button enabled and the screen open, so the user can
        // correct the text and submit again.
        assertTrue(submit.isEnabled)
        assertTrue(!feedback.isFinishing)
    }
}
