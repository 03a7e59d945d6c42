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
        RxJavaHooks.setOnComputationScheduler { scheduler }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun reset() = RxJavaHooks.reset()

    private fun touch(action: Int) {
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
    }

    private fun advance(millis: Long) = scheduler.advanceTimeBy(millis, TimeUnit.MILLISECONDS)

    private fun assertIdle() {
        assertFalse(activity.cat.isAnimationRunning)
        assertEquals(0, activity.cat.currentTileIndex)
        assertTrue((activity.meows + activity.scream + activity.ronron).none { it.isPlaying })
    }

    @Test
    fun startsWithAnIdleCatAtScaleSix() {
        assertEquals(6f, activity.cat.scaleX)
        assertIdle()
    }

    @Test
    fun downMeows() {
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(1, activity.meows.count { it.isPlaying })
        assertTrue(activity.cat.isAnimationRunning)
    }

    @Test
    fun fiveUpsWithinASecondScream() {
        repeat(5) {
            advance(250)
            touch(MotionEvent.ACTION_UP)
        }
        assertTrue(activity.scream.isPlaying)
    }

    @Test
    fun aLongStrokePurrs() {
        touch(MotionEvent.ACTION_MOVE)
        advance(1500)
        touch(MotionEvent.ACTION_MOVE)
        advance(500)
        assertTrue(activity.ronron.isPlaying)
    }

    @Test
    fun slowerTapsOrAShorterStrokeDoNothing() {
        repeat(5) {
            advance(251)
            touch(MotionEvent.ACTION_UP)
        }
        touch(MotionEvent.ACTION_MOVE)
        advance(1499)
        touch(MotionEvent.ACTION_MOVE)
        advance(2000)
        assertIdle()
    }

    @Test
    fun aCancelIsLoggedAsAnError() {
        touch(MotionEvent.ACTION_CANCEL)
        assertEquals("not expected", ShadowLog.getLogsForTag("ERROR").single().msg)
    }
}
