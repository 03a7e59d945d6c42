// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.engine.camera

class Camera(x: Float, y: Float, width: Float, height: Float)
