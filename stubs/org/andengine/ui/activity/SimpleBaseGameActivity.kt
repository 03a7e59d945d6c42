// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import org.andengine.audio.sound.SoundManager
import org.andengine.engine.options.EngineOptions
import org.andengine.entity.scene.Scene
import org.andengine.input.touch.TouchEvent
import org.andengine.opengl.texture.TextureManager
import org.andengine.opengl.vbo.VertexBufferObjectManager

abstract class SimpleBaseGameActivity : Activity() {
    val textureManager = TextureManager()
    val vertexBufferObjectManager = VertexBufferObjectManager()
    val soundManager = SoundManager()

    abstract fun onCreateEngineOptions(): EngineOptions

    protected abstract fun onCreateResources()

    protected abstract fun onCreateScene(): Scene

    // Runs the game's three steps in order; touches on the content view reach the scene.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateEngineOptions()
        onCreateResources()
        val scene = onCreateScene()
        setContentView(View(this).apply {
            setOnTouchListener { _, event -> scene.onSceneTouchEvent(TouchEvent(event.actionMasked)) }
        })
    }
}
