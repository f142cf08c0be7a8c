package com.velnonor.moneymaker.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.PreferenceManager
import app.data.repository.AuthRepositoryBase
import app.data.repository.ConfigRepoImpl
import app.data.repository.FetchAppConfigBlock
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.velnonor.moneymaker.data.model.ActivityResult
import kotlinx.coroutines.launch
import state.ApiResult
import state.Event

/**
 * The launcher's state: the app config is loaded as soon as the view model is created, and a user
 * with a stored token is signed in already. activityResultEvent carries the Google account chooser
 * that ViewClickListener (type 3) asks the activity to open.
 */
class AuthViewModel(
    private val configRepository: ConfigRepoImpl,
    private val authRepository: AuthRepositoryBase,
    private val preferences: PreferenceManager
) : ViewModel() {

    @JvmField
    val activityResultEvent = MutableLiveData<Event<ActivityResult>>()
    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading
    private val mutableSignedIn = MutableLiveData<Event<Unit>>()
    val signedIn: LiveData<Event<Unit>> = mutableSignedIn

    init {
        fetchAppConfig()
    }

    /**
     * FetchAppConfigBlock caches the payment methods and every remote constant. Whether or not that
     * works, a stored token means the user goes on to the main screen.
     */
    private fun fetchAppConfig() {
        mutableLoading.value = Event(true)
        viewModelScope.launch {
            val result = FetchAppConfigBlock(configRepository).invoke()
            if (result is ApiResult.Failure) {
                mutableErrorMessage.value = Event(result.error.message.toString())
            }
            mutableLoading.value = Event(false)
            if (preferences.sharedPreferences.getString("_auth_token", null) != null) {
                mutableSignedIn.value = Event(Unit)
            }
        }
    }

    /**
     * serverSignIn stores the token; a refused or failed sign-in shows its message instead.
     */
    fun serverSignIn(account: GoogleSignInAccount?) {
        mutableLoading.value = Event(true)
        viewModelScope.launch {
            when (val result = authRepository.serverSignIn(account)) {
                is ApiResult.SignInSuccess -> mutableSignedIn.value = Event(Unit)
                is ApiResult.Failure -> mutableErrorMessage.value = Event(result.error.message.toString())
            }
            mutableLoading.value = Event(false)
        }
    }
}
