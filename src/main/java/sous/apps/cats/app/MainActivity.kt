/*
 * Sets up a fixed-portrait scene with one animated sprite and a set of sounds, then turns scene
 * touches into Action values that drive them. Every touch enters the touches subject, is split by
 * touch action, mapped to start actions by BehaviorsToAction, given a timed end by withEnd, and
 * handed to a StateActionObserver built over the sprite and sounds. onCreateResources must run
 * before onCreateScene, because the scene reads catRegion and the sounds, which stay unset until
 * then.
 */
package sous.apps.cats.app

import org.andengine.audio.sound.Sound
import org.andengine.audio.sound.SoundFactory
import org.andengine.engine.camera.Camera
import org.andengine.engine.options.EngineOptions
import org.andengine.engine.options.ScreenOrientation
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy
import org.andengine.entity.scene.IOnSceneTouchListener
import org.andengine.entity.scene.Scene
import org.andengine.entity.scene.background.Background
import org.andengine.entity.sprite.AnimatedSprite
import org.andengine.input.touch.TouchEvent
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory
import org.andengine.opengl.texture.region.TiledTextureRegion
import org.andengine.ui.activity.SimpleBaseGameActivity
import rx.Observable
import rx.subjects.PublishSubject
import sous.apps.cats.app.behaviors.BehaviorsToAction
import sous.apps.cats.app.observers.StateActionObserver
import sous.apps.cats.app.states.CatStatesBuilder
import sous.apps.cats.app.util.asColor
import java.util.concurrent.TimeUnit

class MainActivity : SimpleBaseGameActivity() {
    /**
     * A hot subject: touches sent before the chain in onCreateScene subscribes would be lost, so
     * the chain is built before the touch listener is set.
     */
    private val touches = PublishSubject.create<TouchEvent>()
    private lateinit var catRegion: TiledTextureRegion
    /**
     * The tests read these to see which sounds play and what the sprite is doing.
     */
    lateinit var meows: List<Sound>
    lateinit var scream: Sound
    lateinit var ronron: Sound
    lateinit var cat: AnimatedSprite

    override fun onCreateEngineOptions(): EngineOptions {
        val camera = Camera(0f, 0f, WIDTH, HEIGHT)
        val options = EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                RatioResolutionPolicy(WIDTH, HEIGHT), camera)
        // Needed for soundManager, which onCreateResources uses to load every sound.
        options.audioOptions.setNeedsSound(true)
        return options
    }

    override fun onCreateResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/")
        val atlas = BitmapTextureAtlas(textureManager, 128, 32)
        // Four tiles in a row: Meow loops tiles 0-3, the scream plays 0-2.
        catRegion = BitmapTextureAtlasTextureRegionFactory
                .createTiledFromAsset(atlas, this, "cat.png", 0, 0, 4, 1)
        atlas.load()

        SoundFactory.setAssetBasePath("mfx/")
        meows = MEOWS.map { SoundFactory.createSoundFromAsset(soundManager, this, it) }
        scream = SoundFactory.createSoundFromAsset(soundManager, this, SCREAM)
        ronron = SoundFactory.createSoundFromAsset(soundManager, this, RONRON)
    }

    override fun onCreateScene(): Scene {
        val scene = Scene()
        scene.background = Background(BACKGROUND.asColor())
        cat = AnimatedSprite(WIDTH / 2, HEIGHT / 2, catRegion, vertexBufferObjectManager)
        cat.setScale(6f)
        scene.attachChild(cat)

        val observer = StateActionObserver(CatStatesBuilder()
                .withSprite(cat)
                .withMeow(meows)
                .withScream(scream)
                .withRonron(ronron)
                .build())
        val behaviors = BehaviorsToAction()
        // groupBy gives one stream per touch action code, so toAction gets each kind of touch as
        // its own stream; flatMap merges the actions that come back, and withEnd adds each end
        // action after its start.
        touches
                .groupBy { it.action }
                .flatMap { behaviors.toAction(it) }
                .flatMap { withEnd(it) }
                .subscribe(observer)
        scene.onSceneTouchListener = IOnSceneTouchListener { _, touchEvent ->
            touches.onNext(touchEvent)
            // Returning true marks the touch as handled.
            true
        }
        return scene
    }

    // Follows each start with its end once that sound has played.
    private fun withEnd(start: Action): Observable<Action> = when (start) {
        Action.SOUND_START -> endAfter(start, Action.SOUND_END, MEOW_MILLIS)
        Action.SCREAM_START -> endAfter(start, Action.SCREAM_END, SCREAM_MILLIS)
        Action.RONRON_START -> endAfter(start, Action.RONRON_END, RONRON_MILLIS)
        else -> Observable.just(start)
    }

    /**
     * For SCREAM_START this emits SCREAM_START at once and SCREAM_END 1500 ms later;
     * Observable.timer runs on RxJava's computation scheduler, which the tests replace so they can
     * move time by hand.
     */
    private fun endAfter(start: Action, end: Action, millis: Long): Observable<Action> =
            Observable.timer(millis, TimeUnit.MILLISECONDS)
                    .map { end }
                    .startWith(start)

    companion object {
        const val WIDTH = 480f
        const val HEIGHT = 800f
        const val BACKGROUND = "FFE4C4"
        val MEOWS = listOf("meow1.ogg", "meow2.ogg", "meow3.ogg")
        const val MEOW_MILLIS = 1000L
        const val SCREAM = "scream.ogg"
        // At least the 1.3 s that the scream's animation runs.
        const val SCREAM_MILLIS = 1500L
        const val RONRON = "ronron.ogg"
        const val RONRON_MILLIS = 3000L
    }
}
