// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.opengl.vbo

class VertexBufferObjectManager
