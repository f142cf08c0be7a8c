package com.velnonor.moneymaker.ui.auth;

/**
 * BaseAuthActivity casts its component to this type to inject AuthActivity.
 */
public interface AuthActivityInjector {
    void injectAuthActivity(AuthActivity authActivity);
}
