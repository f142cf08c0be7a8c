package com.velnonor.moneymaker.ui.cross;

import cross.CrossFragment;

/**
 * cross.BaseCrossFragment casts its component to this type to inject CrossFragment.
 */
public interface CrossFragmentInjector {
    void injectCrossFragment(CrossFragment crossFragment);
}
