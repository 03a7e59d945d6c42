// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.opengl.vbo

class VertexBufferObjectManager
