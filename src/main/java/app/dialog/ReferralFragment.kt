package app.dialog

import android.os.Bundle
import android.view.View
import app.data.prefs.PreferenceManager
import com.social.takar_machine.R

/**
 * The referral screen: share sends the stored referral link (`_key_refer_link`) to another app,
 * close dismisses it.
 */
class ReferralFragment : HiltBaseFragment(R.layout.fragment_referral) {

    lateinit var preferences: PreferenceManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_share).setOnClickListener(ShareClickListener(this, 0))
        view.findViewById<View>(R.id.btn_close).setOnClickListener(ViewClickListener(this))
    }
}
