// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.input.touch

import android.view.MotionEvent

class TouchEvent(val action: Int) {
    companion object {
        const val ACTION_DOWN = MotionEvent.ACTION_DOWN
        const val ACTION_UP = MotionEvent.ACTION_UP
        const val ACTION_MOVE = MotionEvent.ACTION_MOVE
    }
}
