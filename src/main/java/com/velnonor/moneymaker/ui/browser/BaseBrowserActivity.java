package com.velnonor.moneymaker.ui.browser;

import app.di.HiltBaseActivity;

/**
 * BrowserActivity's Hilt base: injects it through BrowserActivityInjector. The injection casts
 * this to BrowserActivity, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseBrowserActivity extends HiltBaseActivity {

    @Override
    public void inject() {
        ((BrowserActivityInjector) generatedComponent()).injectBrowserActivity((BrowserActivity) this);
    }
}
