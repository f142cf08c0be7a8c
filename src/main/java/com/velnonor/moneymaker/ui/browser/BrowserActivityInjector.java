package com.velnonor.moneymaker.ui.browser;

/**
 * BaseBrowserActivity casts its component to this type to inject BrowserActivity.
 */
public interface BrowserActivityInjector {
    void injectBrowserActivity(BrowserActivity browserActivity);
}
