package sous.apps.cats.app.states

import org.andengine.audio.sound.Sound
import org.andengine.entity.sprite.AnimatedSprite
import org.andengine.opengl.texture.region.TiledTextureRegion
import org.andengine.opengl.vbo.VertexBufferObjectManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sous.apps.cats.app.Action
import sous.apps.cats.app.Action.RONRON_START
import sous.apps.cats.app.Action.SCREAM_END
import sous.apps.cats.app.Action.SCREAM_START
import sous.apps.cats.app.Action.SOUND_START
import sous.apps.cats.app.observers.StateActionObserver

@RunWith(RobolectricTestRunner::class)
class CatStatesBuilderTest {
    private val meow = Sound()
    private val scream = Sound()
    private val ronron = Sound()
    private val cat = AnimatedSprite(0f, 0f, TiledTextureRegion(4), VertexBufferObjectManager())
    private val observer = StateActionObserver(CatStatesBuilder()
            .withSprite(cat)
            .withMeow(listOf(meow))
            .withScream(scream)
            .withRonron(ronron)
            .build())

    private fun send(vararg actions: Action) = actions.forEach { observer.onNext(it) }

    private fun playing() = listOf(meow, scream, ronron).filter { it.isPlaying }

    @Test
    fun aScreamCutsAMeow() {
        send(SOUND_START, SCREAM_START)
        assertEquals(listOf(scream), playing())
    }

    @Test
    fun screamAndPurrIgnoreTheOtherStarts() {
        send(SCREAM_START, SOUND_START, RONRON_START)
        assertEquals(listOf(scream), playing())
        send(SCREAM_END, RONRON_START, SOUND_START, SCREAM_START)
        assertEquals(listOf(ronron), playing())
    }

    @Test
    fun anEventThatKeepsTheStateRunsNoLeaveOrEnter() {
        send(SOUND_START, SOUND_START)
        assertTrue(meow.isPlaying)
        assertTrue(cat.isAnimationRunning)
        assertEquals(1, cat.entityModifiers.size)
    }
}
