package com.velnonor.moneymaker.ui.withdraw;

/**
 * BaseWithdrawActivity casts its component to this type to inject WithdrawActivity.
 */
public interface WithdrawActivityInjector {
    void injectWithdrawActivity(WithdrawActivity withdrawActivity);
}
