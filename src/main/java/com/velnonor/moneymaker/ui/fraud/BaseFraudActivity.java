package com.velnonor.moneymaker.ui.fraud;

import app.di.HiltBaseActivity;

/**
 * FraudActivity's Hilt base: injects it through FraudActivityInjector. The injection casts this to
 * FraudActivity, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseFraudActivity extends HiltBaseActivity {

    @Override
    public void inject() {
        ((FraudActivityInjector) generatedComponent()).injectFraudActivity((FraudActivity) this);
    }
}
