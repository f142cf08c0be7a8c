/*
 * Wraps a value with a handled flag that consumers set after delivery.
 */
package state

class Event<out T : Any>(val content: T) {
    var handled = false
}
