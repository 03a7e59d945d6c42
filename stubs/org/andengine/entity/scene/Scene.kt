// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.entity.scene

import org.andengine.entity.Entity
import org.andengine.entity.scene.background.Background
import org.andengine.input.touch.TouchEvent

fun interface IOnSceneTouchListener {
    fun onSceneTouchEvent(scene: Scene, touchEvent: TouchEvent): Boolean
}

class Scene : Entity() {
    var background: Background? = null
    var onSceneTouchListener: IOnSceneTouchListener? = null

    /**
     * This stub asks only the listener, while AndEngine tries touch areas first.
     */
    fun onSceneTouchEvent(touchEvent: TouchEvent): Boolean =
            onSceneTouchListener?.onSceneTouchEvent(this, touchEvent) ?: false
}
