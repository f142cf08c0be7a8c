package com.velnonor.moneymaker.ui.main;

/**
 * BaseMainActivity casts its component to this type to inject MainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
