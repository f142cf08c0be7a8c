package com.velnonor.moneymaker.ui.fraud;

/**
 * BaseFraudActivity casts its component to this type to inject FraudActivity.
 */
public interface FraudActivityInjector {
    void injectFraudActivity(FraudActivity fraudActivity);
}
