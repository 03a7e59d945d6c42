// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.engine.camera

class Camera(x: Float, y: Float, width: Float, height: Float)
