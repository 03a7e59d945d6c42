/*
 * Checks that asColor maps each hex byte to a 0 to 1 float, with alpha 1 when only six digits are
 * given.
 */
package sous.apps.cats.app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilPackageTest {
    @Test
    fun asColorReadsSixOrEightHexDigits() {
        val orange = "FF8000".asColor()
        assertEquals(listOf(1f, 128 / 255f, 0f, 1f), listOf(orange.red, orange.green, orange.blue, orange.alpha))
        assertEquals(64 / 255f, "00000040".asColor().alpha)
    }
}
