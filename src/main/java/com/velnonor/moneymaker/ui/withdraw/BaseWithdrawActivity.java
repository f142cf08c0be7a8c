package com.velnonor.moneymaker.ui.withdraw;

import app.di.HiltBaseActivity;

/**
 * WithdrawActivity's Hilt base: injects it through WithdrawActivityInjector. The injection casts
 * this to WithdrawActivity, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseWithdrawActivity extends HiltBaseActivity {

    @Override
    public void inject() {
        ((WithdrawActivityInjector) generatedComponent()).injectWithdrawActivity((WithdrawActivity) this);
    }
}
