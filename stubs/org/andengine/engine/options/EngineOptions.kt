// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.engine.options

import org.andengine.engine.camera.Camera
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy

enum class ScreenOrientation { PORTRAIT_FIXED }

class AudioOptions {
    private var needsSound = false

    fun needsSound() = needsSound

    fun setNeedsSound(needsSound: Boolean): AudioOptions {
        this.needsSound = needsSound
        return this
    }
}

class EngineOptions(
        fullscreen: Boolean,
        screenOrientation: ScreenOrientation,
        resolutionPolicy: RatioResolutionPolicy,
        camera: Camera
) {
    val audioOptions = AudioOptions()
}
