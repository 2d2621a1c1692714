/*
 * Drives the add-agenda and reminder-time screens under Robolectric, starting them through Screens
 * and pressing views with tap; Screens.endAll runs after each test. The reminder screen is started
 * only through openReminders, from the intent the agenda screen's reminder row fires, so it gets
 * the same extras as in the app. ticked and checkValues give the selected rows and their values,
 * which the limit and switch tests compare.
 */
package com.simple.calendar

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.simple.calendar.agenda.AgendaActivity
import com.simple.calendar.agenda.AgendaFragment
import com.simple.calendar.agenda.RemindTimeSetActivity
import com.simple.view.CheckView
import com.velrito.calendar.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-agenda screen's tabs and the reminder-time screen it opens. */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {

    /**
     * The nine timed reminder rows in screen order. ticked() reports ids in this order, so the
     * list assertions depend on it.
     */
    private val timed = listOf(
        R.id.ndecv1, R.id.ndecv2, R.id.ndecv3, R.id.ndecv4, R.id.ndecv5,
        R.id.ndecv6, R.id.ndecv7, R.id.ndecv8, R.id.ndecv9
    )

    private fun CheckView.box() = findViewById<CompoundButton>(R.id.checkBox)

    /** The reminder screen as the 日程 form's reminder row opens it. */
    private fun openReminders(): RemindTimeSetActivity {
        val agenda = Screens.start(AgendaActivity::class.java)
        tap(agenda.findViewById(R.id.remindTimeSet))
        // Takes the intent the tap fired off Robolectric's queue of started activities.
        val intent = shadowOf(agenda).nextStartedActivity
        return Screens.start(RemindTimeSetActivity::class.java, intent)
    }

    private fun RemindTimeSetActivity.ticked() = timed.filter { findViewById<CheckView>(it).getValue() }

    @After
    fun endScreens() = Screens.endAll()

    @Test
    fun tabsSwitchTheForms() {
        val agenda = Screens.start(AgendaActivity::class.java)
        // isShown needs the view and all its ancestors to be visible; a missing id gives false.
        fun shown(id: Int) = agenda.findViewById<View>(id)?.isShown == true
        assertTrue(shown(R.id.dayEventSwitch))
        val hints = listOf(R.id.tvBirth, R.id.tvMemorial, R.id.tvReciprocal).map { tab ->
            tap(agenda.findViewById(tab))
            assertFalse(shown(R.id.dayEventSwitch))
            // The form fragment the helper currently displays; the !! fails the test if there is
            // none.
            val form = agenda.mHelper.mDisplayFragment!!.requireView()
            assertEquals(tab == R.id.tvReciprocal, form.findViewById<View>(R.id.repeatLayout).isShown)
            form.findViewById<EditText>(R.id.etTitle).hint.toString()
        }
        assertEquals(listOf("请输入寿星姓名", "请输入纪念内容", "请输入倒数内容"), hints)
        tap(agenda.findViewById(R.id.tvAgenda))
        assertTrue(shown(R.id.dayEventSwitch))
    }

    @Test
    fun aRecreatedScreenShowsOneForm() {
        val screen = Screens.build(AgendaActivity::class.java)
        tap(screen.get().findViewById(R.id.tvBirth))
        screen.recreate()
        // Counts only the visible fragments in the container; after recreate, exactly one must
        // remain, and it must be an AgendaFragment.
        val shown = screen.get().supportFragmentManager.fragments.filter { it.id == com.velrito.calendar.R.id.container && !it.isHidden }
        assertEquals(listOf(AgendaFragment::class.java), shown.map { it.javaClass })
    }

    @Test
    fun reminderRowOpensTheTimesWithTheFirstTicked() {
        val remind = openReminders()
        assertEquals("提醒设置", remind.findViewById<android.widget.TextView>(R.id.barTitle).text.toString())
        assertTrue(remind.findViewById<View>(R.id.notDayEventLayout).isShown)
        assertEquals(listOf(R.id.ndecv1), remind.ticked())
        // By default only the first row is ticked, and it carries the value 0.
        assertEquals(listOf(0), remind.checkValues)
    }

    @Test
    fun atMostFiveTimesEvenAfterUntickingOne() {
        val remind = openReminders()
        // Rows 2 to 5 join the default row 1, making five ticks.
        timed.subList(1, 5).forEach { tap(remind.findViewById<CheckView>(it).box()) }
        assertEquals(5, remind.ticked().size)
        // A sixth tick is refused.
        tap(remind.findViewById<CheckView>(R.id.ndecv6).box())
        assertEquals(5, remind.ticked().size)

        tap(remind.findViewById<CheckView>(R.id.ndecv2).box())
        tap(remind.findViewById<CheckView>(R.id.ndecv7).box())
        // After unticking row 2 and ticking row 7 there are five ticks again. Row 1 still gives 0,
        // and the other four give 10, 15, 30 and 120 in some order.
        assertEquals(listOf(0, 10, 15, 30, 120), remind.checkValues.sorted())
        tap(remind.findViewById<CheckView>(R.id.ndecv8).box())
        // The tick on row 8 is refused too, and the ticked list shows that row 2 was swapped for
        // row 7.
        assertEquals(listOf(R.id.ndecv1, R.id.ndecv3, R.id.ndecv4, R.id.ndecv5, R.id.ndecv7), remind.ticked())
    }

    @Test
    fun noReminderTurnsThemAllOff() {
        val remind = openReminders()
        timed.subList(1, 4).forEach { tap(remind.findViewById<CheckView>(it).box()) }
        val off = remind.findViewById<CheckView>(R.id.remindCheckView).findViewById<CompoundButton>(R.id.checkSwitch)
        // The switch clears every row and value, and ticking a row while the switch is set has no
        // effect.
        tap(off)
        assertEquals(emptyList<Int>(), remind.ticked())
        assertEquals(emptyList<Int>(), remind.checkValues)
        tap(remind.findViewById<CheckView>(R.id.ndecv2).box())
        assertEquals(emptyList<Int>(), remind.ticked())

        tap(off)
        // Turning the switch back restores only the default first row, not the four ticked before,
        // so five ticks can be reached again.
        assertEquals(listOf(0), remind.checkValues)
        timed.subList(1, 5).forEach { tap(remind.findViewById<CheckView>(it).box()) }
        assertEquals(5, remind.ticked().size)
    }
}
