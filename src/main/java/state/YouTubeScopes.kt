package state

import com.google.android.gms.common.api.Scope

/**
 * A read-only scope: it grants no permission to upload or edit.
 */
object YouTubeScopes {
    // YouTube Data API scope for reading YouTube data
    val readonlyScope = Scope("https://www.googleapis.com/auth/youtube.readonly")
}
