package com.velnonor.moneymaker.ui.earn;

/**
 * earn.BaseFragment casts its component to this type to inject EarnFragment.
 */
public interface EarnFragmentInjector {
    void injectEarnFragment(EarnFragment earnFragment);
}
