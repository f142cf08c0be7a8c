package model

/**
 * The four earning actions. value is the campaign type the server takes and returns, title names
 * the action to the user, and message is shown when today's limit for it is used up.
 */
enum class ActionType(val value: String, val title: String, val message: String) {
    VIEW("view", "view", "You have reached today's limit for viewing videos."),
    SUBSCRIBE("subscribe", "subscribe", "You have reached today's limit for subscribing to channels."),
    LIKE("like", "like", "You have reached today's limit for liking videos."),
    COMMENT("comment", "comment", "You have reached today's limit for commenting on videos.")
}
