package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * A plain dialog showing the given layout; its views are found with findViewById right after
 * construction.
 */
class DismissibleDialog(context: Context, layout: Int) : Dialog(context) {
    init {
        setContentView(layout)
    }
}
