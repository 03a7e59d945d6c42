/*
 * Runs a cat sprite and its sounds as a small state machine driven by Action events. The with*
 * setters fill shared fields, and build or the factory methods make a fresh Idle, Meow, Scream or
 * RonRon object holding the builder and the sprite and sound it needs. Each transition returns
 * either the same state or a new one from the builder; no state calls enter or leave itself. The
 * sprite, and a state's sound, must be set before that state is made, since the factories unwrap
 * them with !!.
 */
package sous.apps.cats.app.states

import java.util.Random

import org.andengine.audio.sound.Sound
import org.andengine.entity.modifier.RotationByModifier
import org.andengine.entity.modifier.ScaleModifier
import org.andengine.entity.modifier.SequenceEntityModifier
import org.andengine.entity.sprite.AnimatedSprite

import sous.apps.cats.app.Action

class CatStatesBuilder {
    private val random = Random()

    private var sprite: AnimatedSprite? = null
    /**
     * Starts empty, so meow() fails until withMeow supplies at least one sound.
     */
    private var meow: List<Sound> = mutableListOf<Sound>()
    private var scream: Sound? = null
    private var ronron: Sound? = null

    fun withMeow(meow: List<Sound>): CatStatesBuilder {
        this.meow = meow
        return this
    }

    fun withScream(scream: Sound): CatStatesBuilder {
        this.scream = scream
        return this
    }

    fun withRonron(ronron: Sound): CatStatesBuilder {
        this.ronron = ronron
        return this
    }

    fun withSprite(sprite: AnimatedSprite): CatStatesBuilder {
        this.sprite = sprite
        return this
    }

    fun build(): State {
        return idle()
    }

    private class Idle(val builder: CatStatesBuilder, val sprite: AnimatedSprite) : State {
        override fun leave() {
            // stopAnimation(0) halts the frame animation and leaves the sprite on frame 0.
            sprite.stopAnimation(0)
        }

        override fun enter() {
            sprite.stopAnimation(0)
        }

        override fun transition(event: Action): State {
            if (event == Action.SOUND_START) {
                // Each event builds a new state object rather than reusing one.
                return builder.meow()
            } else if (event == Action.SCREAM_START) {
                return builder.scream()
            } else if (event == Action.RONRON_START) {
                return builder.ronron()
            }

            return this
        }

    }

    fun idle(): State = Idle(this, sprite!!)

    private class Meow(val builder: CatStatesBuilder, val miaou: Sound, val sprite: AnimatedSprite) : State {
        override fun leave() {
            miaou.stop()
            sprite.stopAnimation(0)
        }

        override fun enter() {
            // The rotations sum to zero (10 - 20 + 20 - 20 + 10), so the cat wobbles for 0.5 s and
            // ends at its starting angle.
            val sequenceAnimation: SequenceEntityModifier = SequenceEntityModifier(
                    RotationByModifier(0.1f, 10f),
                    RotationByModifier(0.1f, -20f),
                    RotationByModifier(0.1f, 20f),
                    RotationByModifier(0.1f, -20f),
                    RotationByModifier(0.1f, 10f)
            )
            // Removes the modifier once finished, so repeated meows do not pile up finished
            // modifiers on the sprite.
            sequenceAnimation.isAutoUnregisterWhenFinished = true

            sprite.registerEntityModifier(sequenceAnimation)
            // Loops frames 0 to 3 at 150 ms each until leave stops it.
            sprite.animate(longArrayOf(150, 150, 150, 150), 0, 3, true)
            miaou.play()
        }

        override fun transition(event: Action): State {
            // A meow can be cut short by a scream or purr, but a second SOUND_START is ignored.
            if (event == Action.SOUND_END) {
                return builder.idle()
            } else if (event == Action.SCREAM_START) {
                return builder.scream()
            } else if (event == Action.RONRON_START) {
                return builder.ronron()
            }

            return this
        }

    }

    // Picks one of the meow sounds at random
    fun meow(): State {
        // With an empty list, nextInt(0) throws IllegalArgumentException.
        return Meow(this, meow[random.nextInt(meow.size)], sprite!!)
    }

    private class Scream(val builder: CatStatesBuilder, val scream: Sound, val sprite: AnimatedSprite) : State {

        override fun leave() {
            scream.stop()
            sprite.stopAnimation(0)
        }

        override fun enter() {
            scream.play()

            // Plays frames 0 to 2 once, holding the last for 1000 ms.
            sprite.animate(longArrayOf(150, 150, 1000), 0, 2, false)

            // Jumps from scale 6 to 8 in 0.01 s, then eases back to 6 over 0.5 s.
            val scaleModifier = SequenceEntityModifier(
                    ScaleModifier(0.01f, 6.0f, 8.0f),
                    ScaleModifier(0.5f, 8.0f, 6.0f)
            )

            scaleModifier.isAutoUnregisterWhenFinished = true
            sprite.registerEntityModifier(scaleModifier)
        }

        override fun transition(event: Action): State {
            // Only SCREAM_END leaves this state; other events, including new meows, are ignored.
            if (event == Action.SCREAM_END) {
                return builder.idle()
            }

            return this
        }

    }

    fun scream(): State {
        return Scream(this, scream!!, sprite!!)
    }

    private class RonRon(val builder: CatStatesBuilder, val ronron: Sound, val sprite: AnimatedSprite) : State {
        override fun leave() {
            sprite.stopAnimation(0)
            ronron.stop()
        }

        override fun enter() {
            // No animation starts here, yet leave still resets the sprite to frame 0.
            ronron.play()
        }

        override fun transition(event: Action): State {
            if (event == Action.RONRON_END) {
                return builder.idle()
            }

            return this
        }

    }

    fun ronron(): State = RonRon(this, ronron!!, sprite!!)
}
