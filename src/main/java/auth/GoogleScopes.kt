package auth

import state.YouTubeScopes

/**
 * The scope the earning actions need on top of sign-in.
 */
object GoogleScopes {
    val requiredScope = YouTubeScopes.readonlyScope
}
