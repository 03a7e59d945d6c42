// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.entity

import org.andengine.entity.modifier.IEntityModifier

open class Entity {
    val entityModifiers = mutableListOf<IEntityModifier>()
    var scaleX = 1f
        private set

    /**
     * This stub attaches nothing, while AndEngine adds the child.
     */
    fun attachChild(child: Entity) {
    }

    fun registerEntityModifier(modifier: IEntityModifier) {
        entityModifiers.add(modifier)
    }

    fun setScale(scale: Float) {
        scaleX = scale
    }
}
