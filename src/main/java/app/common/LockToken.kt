package app.common

/**
 * A named marker value; it shows as <symbol>.
 */
class LockToken(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
