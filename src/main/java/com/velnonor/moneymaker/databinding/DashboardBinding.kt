/*
 * Holds the dashboard's views and its included cards as plain objects filled through their
 * constructors, with no inflation or view lookup of their own. DashboardBinding nests StatsBinding
 * for the earn stats, FraudBinding and ProfileBinding, so a card's views are reached through the
 * dashboard's properties, as in layoutFraud.btnNext. Some constructor parameters are not stored as
 * properties at all; only those declared with val or copied into a property below stay readable.
 */
package com.velnonor.moneymaker.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import bindings.StatsBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Views of fragment_dashboard.xml. DashboardFragment looks them up itself and passes them under
 * their layout names; the collectors read them under the names below.
 */
class DashboardBinding(
    val root: NestedScrollView,
    val historyRecyclerView: RecyclerView,
    historyRootView: View,
    historyTextView: TextView,
    val contentLayout: View,
    val layoutEarn: StatsBinding,
    val layoutFraud: FraudBinding,
    layoutProfile: ProfileBinding
) {
    /**
     * The history section's root view is read as withdrawsLayout, while its list arrives
     * separately as historyRecyclerView.
     */
    val withdrawsLayout = historyRootView
    /**
     * This is the same object as layoutProfile, only under the name the collectors use.
     */
    val profileBinding = layoutProfile
}

/** The fraud card (include layout_fraud); fraudCard is its root. */
class FraudBinding(
    val root: MaterialCardView,
    val btnFraudInfo: MaterialButton,
    val btnNext: MaterialButton,
    fraudBehaviourText: TextView,
    temp: TextView,
    val unsubscribedText: TextView,
    userStateIcon: ImageView,
    fraudCard: MaterialCardView
) {
    /**
     * fraudText is the very TextView passed in as fraudBehaviourText, not a copy.
     */
    val fraudText = fraudBehaviourText
}

/** The profile and balance card (include layout_profile). */
class ProfileBinding(
    val root: ConstraintLayout,
    barrierUserInfo: Barrier,
    barrierUserProfile: Barrier,
    val btnCashInfo: MaterialButton,
    val btnMobileEdit: MaterialButton,
    val btnWithdraw: MaterialButton,
    cardImage: MaterialCardView,
    guidelineEnd: Guideline,
    guidelineStart: Guideline,
    guidelineTop: Guideline,
    val imageUserImage: ImageView,
    textCurrentMoney: TextView,
    textPaymentType: TextView,
    textUserEmail: TextView,
    textUserName: TextView,
    textUserPhone: TextView,
    textWithdraw: TextView
) {
    /**
     * Each of these aliases one profile TextView under a shorter name; for example,
     * textCurrentMoney is read as balanceText and textUserPhone as mobileText.
     */
    val balanceText = textCurrentMoney
    val paymentTypeText = textPaymentType
    val emailText = textUserEmail
    val nameText = textUserName
    val mobileText = textUserPhone
}
