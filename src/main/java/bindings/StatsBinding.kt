/*
 * Groups the earning-stats views from layout_earn so callers reach the three info buttons and
 * three amount texts by name; the holder is filled once through its constructor.
 */
package bindings

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** The earning stats (include layout_earn). */
class StatsBinding(
    val root: ConstraintLayout,
    val btnAcceptedInfo: MaterialButton,
    val btnPaidInfo: MaterialButton,
    val btnPendingInfo: MaterialButton,
    layout1: LinearLayout,
    layout2: LinearLayout,
    layout3: LinearLayout,
    textAcceptedAmount: TextView,
    textRejectedAmount: TextView,
    textTotalAmount: TextView
) {
    val acceptedText = textAcceptedAmount
    /**
     * pendingText is the view passed as textRejectedAmount, and paidText below is the one passed
     * as textTotalAmount.
     */
    val pendingText = textRejectedAmount
    val paidText = textTotalAmount
}
