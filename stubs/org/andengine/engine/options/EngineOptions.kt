// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.engine.options

import org.andengine.engine.camera.Camera
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy

enum class ScreenOrientation { PORTRAIT_FIXED }

class AudioOptions {
    /**
     * This stub drops the flag, while AndEngine's stores it.
     */
    fun setNeedsSound(needsSound: Boolean) = this
}

class EngineOptions(
        fullscreen: Boolean,
        screenOrientation: ScreenOrientation,
        resolutionPolicy: RatioResolutionPolicy,
        camera: Camera
) {
    val audioOptions = AudioOptions()
}
