package app.util

/**
 * Screen helpers shared by the activities and fragments: messages, and the intents that move
 * between screens.
 */
object ToastUtil {
}
