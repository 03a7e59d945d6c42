/*
 * Drives MainActivity under Robolectric by sending MotionEvents to its content view, then checks
 * the sprite and which sounds play. Before each test, RxJava's computation scheduler is swapped
 * for a TestScheduler, so the end timers fire only when advance moves virtual time, and reset
 * restores the hooks afterwards. taps and stroke build the timed touch patterns that the tests
 * depend on.
 */
package sous.apps.cats.app

import android.view.MotionEvent
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val scheduler = TestScheduler()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // This must be set before any touch, since each timer takes its scheduler when withEnd
        // creates it.
        RxJavaHooks.setOnComputationScheduler { scheduler }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun reset() = RxJavaHooks.reset()

    private fun touch(action: Int) {
        // The view that onCreate passes to setContentView is the first child of
        // android.R.id.content.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
    }

    private fun advance(millis: Long) = scheduler.advanceTimeBy(millis, TimeUnit.MILLISECONDS)

    /**
     * Each tap waits first, so taps(5, 250) sends UPs at 250, 500, 750, 1000 and 1250 ms, which
     * puts the five within one second.
     */
    private fun taps(count: Int, everyMillis: Long) = repeat(count) {
        advance(everyMillis)
        touch(MotionEvent.ACTION_UP)
    }

    /**
     * Sends two MOVEs millis apart, then tops the wait up to 2000 ms in all, so stroke(1500) and
     * stroke(1499) both finish at the same virtual time.
     */
    private fun stroke(millis: Long) {
        touch(MotionEvent.ACTION_MOVE)
        advance(millis)
        touch(MotionEvent.ACTION_MOVE)
        advance(2000 - millis)
    }

    private fun playing() = (activity.meows + activity.scream + activity.ronron).filter { it.isPlaying }

    private fun assertIdle() {
        assertFalse(activity.cat.isAnimationRunning)
        assertEquals(0, activity.cat.currentTileIndex)
        assertEquals(listOf<Any>(), playing())
    }

    @Test
    fun startsWithAnIdleCatAtScaleSix() {
        assertEquals(6f, activity.cat.scaleX)
        assertIdle()
    }

    @Test
    fun downMeowsForASecond() {
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(playing().single() in activity.meows)
        assertTrue(activity.cat.isAnimationRunning)
        advance(MainActivity.MEOW_MILLIS)
        assertIdle()
    }

    @Test
    fun fiveUpsWithinASecondScream() {
        taps(5, 250)
        assertEquals(listOf(activity.scream), playing())
        advance(MainActivity.SCREAM_MILLIS)
        assertIdle()
    }

    @Test
    fun aStrokeOfOneAndAHalfSecondsPurrs() {
        stroke(1500)
        assertEquals(listOf(activity.ronron), playing())
        advance(MainActivity.RONRON_MILLIS)
        assertIdle()
    }

    @Test
    fun slowerTapsOrAShorterStrokeDoNothing() {
        // With 251 ms gaps the fifth UP comes 1004 ms after the first, and a 1499 ms stroke is one
        // millisecond short of the purring one.
        taps(5, 251)
        stroke(1499)
        assertIdle()
    }

    @Test
    fun aCancelIsLoggedAsAnError() {
        touch(MotionEvent.ACTION_CANCEL)
        assertEquals("not expected", ShadowLog.getLogsForTag("ERROR").single().msg)
    }

    @Test
    fun aScreamCutsAMeowAndIgnoresTheOtherStarts() {
        touch(MotionEvent.ACTION_MOVE)
        advance(1500)
        touch(MotionEvent.ACTION_MOVE)
        touch(MotionEvent.ACTION_DOWN)
        // A zero wait sends all five UPs at the same instant.
        taps(5, 0)
        assertEquals(listOf(activity.scream), playing())
        touch(MotionEvent.ACTION_DOWN)
        advance(500)
        assertEquals(listOf(activity.scream), playing())
    }

    @Test
    fun aPurrIgnoresTheOtherStarts() {
        stroke(1500)
        touch(MotionEvent.ACTION_DOWN)
        taps(5, 0)
        assertEquals(listOf(activity.ronron), playing())
    }

    @Test
    fun aSecondDownKeepsTheMeowWithoutLeavingOrEntering() {
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(playing().single() in activity.meows)
        assertEquals(1, activity.cat.entityModifiers.size)
    }
}
