package com.velnonor.moneymaker.ui.main;

import app.di.HiltBaseActivity;

/**
 * MainActivity's Hilt base: injects it through MainActivityInjector. The injection casts this to
 * MainActivity, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseMainActivity extends HiltBaseActivity {

    @Override
    public void inject() {
        ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
}
