/*
 * Runs SzadSdk under Robolectric against a LocalServer started on a copy of
 * stubs/server/catalogue.json, checking ad config fetching, the splash channel choice, dialog ads,
 * the update flow, feedback posting and the ad widgets. Before each test, start() clears the
 * static SzadDialog.pageShow and serves the default catalogue. A test that needs other ads or
 * another project calls serve again before init, which restarts the server and points both system
 * properties at the new catalogue and address. Tests then wait for the SDK with latches, or with
 * until, which idles the main looper between polls. After each test all screens are ended, the
 * server is stopped and both properties are cleared.
 */
package com.velrito.szad

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.simple.calendar.SCApp
import com.simple.calendar.SzadEvent
import com.velrito.calendar.Screens
import com.velrito.localserver.LocalServer
import com.velrito.szad.data.DataProvider
import com.velrito.szad.dialog.StoreDialog
import com.velrito.szad.dialog.SzadDialog
import com.velrito.szad.dialog.UpdateDialog
import com.velrito.szad.handle.SplashHandle
import com.velrito.szad.handle.UpdateHandle
import com.velrito.szad.http.FeedbackListener
import com.velrito.szad.http.OKHttpUtil
import com.velrito.szad.http.ServerSetting
import com.velrito.szad.widget.SkipView
import com.velrito.szad.widget.SzadLabView
import com.velrito.szad.widget.SzadPlaceView
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SzadSdkTest {
    /**
     * Holds the server from the latest serve call; it is replaced on every call, so stop() only
     * ever has the last one to stop.
     */
    private var server: LocalServer? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // pageShow is reached through the class, so it is shared by every test in the run;
        // clearing it keeps dialogs shown in one test from changing what buildDialogAd does in the
        // next.
        SzadDialog.pageShow.clear()
        serve()
    }

    @After
    fun stop() {
        Screens.endAll()
        server?.stop()
        // Both properties are cleared so that a later test starts from the catalogue and address
        // that its own serve sets.
        System.clearProperty(ServerSetting.PROPERTY)
        System.clearProperty("velrito.catalogue")
    }

    /** (Re)starts the local server on its catalogue, the SDK's part changed: project, ads by name. */
    private fun serve(project: String? = null, vararg ads: String) {
        // A test that calls serve itself does so after start() already did, so the running server
        // is stopped first and only one is left listening.
        server?.stop()
        // The catalogue is read afresh from the file on each call, so overrides from an earlier
        // call never pile up.
        val catalogue = JSON.parseObject(File("stubs/server/catalogue.json").readText())
        val sdk = catalogue.getJSONObject("sdk")
        // The given JSON replaces the whole project object; for example, the same-version update
        // test passes one whose apkInfo version is 1.0.
        if (project != null) sdk["project"] = JSON.parseObject(project)
        val list = sdk.getJSONArray("ad_list")
        for (ad in ads.map { JSON.parseObject(it) }) {
            // An ad whose name is already listed replaces that entry instead of appearing twice;
            // an ad with a new name is simply appended. Every element is cast to JSONObject.
            list.removeIf { (it as JSONObject)["name"] == ad["name"] }
            list.add(ad.fluentPut("startTime", 1700000000000L).fluentPut("endTime", 4102444800000L))
        }
        // The edited catalogue goes to a temp file that is removed when the JVM exits. Its path is
        // set before LocalServer.start, and the server address is set only after start, because
        // baseUrl is asked of the started server.
        val file = File.createTempFile("catalogue", ".json").apply { deleteOnExit(); writeText(catalogue.toJSONString()) }
        System.setProperty("velrito.catalogue", file.path)
        server = LocalServer.start(0)
        System.setProperty(ServerSetting.PROPERTY, server!!.baseUrl())
        // Stores "0" under lastCacheTime so that the next init does not count the earlier fetch as
        // recent. On the first call from start(), mStorage may still be null, and the ?. then
        // skips the write.
        SzadSdk.mStorage?.put("lastCacheTime", "0")
    }

    private fun init() {
        val done = CountDownLatch(1)
        // This blocks for up to 5 seconds and fails the test if gameOver is not called. The await
        // does not idle the main looper, so nothing posted to it runs meanwhile.
        SzadSdk.init(SzadEvent(app), object : InitListener {
            override fun gameOver() = done.countDown()
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    /**
     * Checks the condition before each wait, so a condition that already holds returns at once
     * without idling. Otherwise it sleeps 20 ms and runs the main looper's pending work on each
     * pass, and fails once 5 seconds have gone by. A condition that becomes true after the third
     * idle returns after about 60 ms.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun initFromTheAppFetchesTheAdConfigAtMostOncePerFiveMinutes() {
        (app as SCApp).coreInit()
        until { DataProvider.getValidAdsCount(app, null, "home", "", 2) == 1 }
        // Waits for the first fetch to finish, so the second init below meets a config that was
        // fetched moments ago.
        until { !SzadSdk.request }
        val again = CountDownLatch(1)
        SzadSdk.init(SzadEvent(app), object : InitListener {
            override fun gameOver() = again.countDown()
        })
        // A count of 0 right after init returns means gameOver ran inside the init call itself.
        assertEquals(0, again.count)   // answered at once, nothing fetched
        assertFalse(SzadSdk.request)
    }

    private class Splash : SplashHandle {
        val answer = CountDownLatch(1)
        var channel: String? = null
        override fun onResult(channel: String) { this.channel = channel; answer.countDown() }
        /**
         * A failure is recorded as "error", so splash() returns a single value on both paths, and
         * the latch is released either way.
         */
        override fun error() { channel = "error"; answer.countDown() }
    }

    private fun splash(): String? {
        val s = Splash()
        SzadSdk.getSplashChannelSync(s)
        assertTrue(s.answer.await(5, TimeUnit.SECONDS))
        return s.channel
    }

    @Test
    fun splashChannelIsOwnAdElseCachedElseDrawnFromConfig() {
        // No listener and no wait here, so the splash() below is asked while the fetch is still
        // running.
        SzadSdk.init(SzadEvent(app))
        val drawn = splash()   // asked while init fetches: answered after it
        // Either channel is accepted, since the test cannot know which one the draw picks.
        assertTrue(drawn == "csj" || drawn == "gdt")
        repeat(3) { assertEquals(drawn, splash()) }   // cached for three hours
        // Adds an own ad with pageTypeValue splash, then runs a fresh init on the restarted
        // server, after which the channel must be "SZ".
        serve(null, """{"name":"own_splash","pageTypeValue":"splash","style":1,"details":"[]"}""")
        init()
        assertEquals("SZ", splash())
    }

    @Test
    fun splashWeightsUnderTenReportError() {
        // Here the only weight in custom is csj at 0.
        serve(null, """{"name":"splashConfigNew","custom":"{\"csj\":0}","style":1}""")
        init()
        assertEquals("error", splash())
    }

    @Test
    fun dialogAdShowsOncePerPage() {
        init()
        val activity = Screens.start(Activity::class.java)
        SzadSdk.buildDialogAd(activity, "home")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SzadDialog && dialog.isShowing)
        dialog.dismiss()
        SzadSdk.buildDialogAd(activity, "home")
        // Only the first call showed a dialog, although the first one was dismissed before the
        // second call.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun dialogAdWithNoDetailsAndWhileAnUpdateShows() {
        serve(null, """{"name":"home_dialog_1","pageTypeValue":"home","style":2,"details":"[]"}""")
        init()
        val activity = Screens.start(Activity::class.java)
        // The update dialog counts in getShownDialogs, so the count of 1 below means the ad did
        // not show while it was up.
        UpdateDialog(activity, "1.1", "", "1", {}).show()
        SzadSdk.buildDialogAd(activity, "home")
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        ShadowDialog.getLatestDialog().dismiss()
        SzadSdk.buildDialogAd(activity, "home")
        assertTrue(ShadowDialog.getLatestDialog().let { it is SzadDialog && it.isShowing })
        // no show limit: once dismissed, the page's ad comes again
        ShadowDialog.getLatestDialog().dismiss()
        SzadSdk.buildDialogAd(activity, "home")
        // Three shown in all: the update dialog plus two ad dialogs.
        assertEquals(3, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun updateCheckShowsTheNewVersionAndDownloadsIt() {
        init()
        val activity = Screens.start(Activity::class.java)
        UpdateHandle(activity, true).fetchUpdate()
        until { ShadowDialog.getLatestDialog() is UpdateDialog }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(root).containsAll(listOf("发现新版本 1.1", "修复了一些问题，体验更流畅。")))
        // The APK is expected at this name in the app's external Downloads folder.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "万年历.apk")
        // Clicks the first Button in depth-first order from the decor view.
        views(root).first { it is Button }.performClick()
        assertEquals("万年历开始下载...", ShadowToast.getTextOfLatestToast())
        until { !ShadowDialog.getLatestDialog().isShowing }
        // An APK is a ZIP archive, and ZIP files begin with the bytes PK, so this checks that the
        // download wrote an archive.
        assertEquals("PK", file.readText().take(2))
    }

    /**
     * Pre-order walk that lists a parent before its children: a root with children A (which holds
     * A1) and B gives root, A, A1, B.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun updateCheckOnTheSameVersionSaysItIsTheLatest() {
        // Only the project is overridden here; the ads stay as in the catalogue file.
        serve("""{"vNumber":10,"updateType":"1","apkInfo":{"version":"1.0"}}""")
        init()
        val activity = Screens.start(Activity::class.java)
        UpdateHandle(activity, true).fetchUpdate()
        until { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
    }

    @Test
    fun feedbackIsPostedAndAnsweredOnTheMainThread() {
        init()
        var onMain: Boolean? = null
        OKHttpUtil.feedback(JSONObject().fluentPut("content", "很好用").fluentPut("contact", "qq 123"), object : FeedbackListener {
            override fun success() { onMain = Looper.myLooper() == Looper.getMainLooper() }
            // The error callback sets false, so until ends on either path and the assert below
            // tells a failure apart from success.
            override fun error() { onMain = false }
        })
        until { onMain != null }
        assertEquals(true, onMain)
        // The first body the server recorded must carry the posted content.
        assertTrue(server!!.feedback()[0].contains("很好用"))
    }

    @Test
    fun widgetsAndStoreDialogShowTheServerConfig() {
        serve(
            null,
            """{"name":"lab","position":2,"pageTypeValue":"main","positionValue2":"top","style":1,"details":"[{\"content_type\":1,\"word\":\"领红包\",\"sort\":1,\"action_url\":\"http://backend.example/upload/app/game.apk\"},{\"sort\":3,\"word\":\"好玩\"}]"}""",
            """{"name":"place","position":1,"pageTypeValue":"home","positionValue1":"右下","style":1,"width":540,"height":540,"details":"[{\"content_type\":1,\"word\":\"浮窗\"}]"}"""
        )
        init()
        val activity = Screens.start(Activity::class.java)
        // The labAdKey "main:top" joins the lab ad's pageTypeValue and positionValue2. The lab
        // shows the word of its first detail, and the detail with sort 3 supplies the store
        // dialog's sub_text.
        val lab = SzadLabView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.labAdKey, "main:top").build())
        assertEquals("领红包", lab.findViewById<TextView>(R.id.tvAd).text.toString())
        lab.performClick()
        val store = ShadowDialog.getLatestDialog()
        assertTrue(store is StoreDialog && store.isShowing)
        assertEquals("好玩", store.findViewById<TextView>(R.id.sub_text).text.toString())

        val place = SzadPlaceView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.placeAdKey, "home").build())
        activity.setContentView(place)
        // Gives a second of looper time so that the place view can lay out and fill in its ad.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val word = (place.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals("浮窗", word.text.toString())
        assertEquals(place.width / 2, word.layoutParams.width)   // 540 of the 1080 design width

        val skip = SkipView(activity)
        activity.addContentView(skip, ViewGroup.LayoutParams(100, 100))
        var over = false
        skip.countDown(2000, object : SkipView.OnCountDownListener {
            override fun passSkip() {}
            override fun gameOver() { over = true }
        })
        // The countdown starts at 2000 ms, so the label first reads 2.
        assertEquals("2", skip.findViewById<TextView>(R.id.passNumTv).text.toString())
        // Four seconds of looper time is well past the 2000 ms countdown, so gameOver must have
        // run by then.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertTrue(over)
    }
}
