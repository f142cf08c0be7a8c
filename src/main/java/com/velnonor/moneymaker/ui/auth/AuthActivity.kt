package com.velnonor.moneymaker.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dialog.ViewClickListener
import util.ToastUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.social.takar_machine.R
import com.velnonor.moneymaker.data.model.ActivityResult
import com.velnonor.moneymaker.ui.main.MainActivity
import state.ObserverWrapper

/**
 * The launcher and sign-in screen. A signed-in user goes straight on to MainActivity; otherwise the
 * button opens the Google account chooser (request code 1001) and the chosen account is signed in
 * with the server. A failed or cancelled sign-in shows its message and stays here.
 */
class AuthActivity : BaseAuthActivity() {

    val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        val progressBar = findViewById<View>(R.id.progress_bar)
        findViewById<View>(R.id.btn_sign_in).setOnClickListener(ViewClickListener(this))

        viewModel.activityResultEvent.observe(this, ObserverWrapper<ActivityResult> { result ->
            result.intent?.let { startActivityForResult(it, result.requestCode) }
        })
        viewModel.loading.observe(this, ObserverWrapper<Boolean> { loading ->
            progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        })
        viewModel.errorMessage.observe(this, ObserverWrapper<String> { message ->
            ToastUtil.show(this, message)
        })
        viewModel.signedIn.observe(this, ObserverWrapper<Unit> {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                viewModel.serverSignIn(account)
            } catch (e: ApiException) {
                ToastUtil.show(this, e.message.toString())
            }
        }
    }
}
