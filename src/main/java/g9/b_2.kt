package g9

import suppression.BaseSuppressedStrategy

/**
 * The platform helpers in use; a.b() gives the default random source.
 */
object b_2 {
    @JvmField
    val a = BaseSuppressedStrategy()
}
