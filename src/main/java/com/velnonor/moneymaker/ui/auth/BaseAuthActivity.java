package com.velnonor.moneymaker.ui.auth;

import app.di.HiltBaseActivity;

/**
 * AuthActivity's Hilt base: injects it through AuthActivityInjector. The injection casts this to
 * AuthActivity, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseAuthActivity extends HiltBaseActivity {

    @Override
    public void inject() {
        ((AuthActivityInjector) generatedComponent()).injectAuthActivity((AuthActivity) this);
    }
}
