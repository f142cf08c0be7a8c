package app.di;

/**
 * Abstract and empty; a concrete subclass must supply every method of the listed interfaces.
 */
public abstract class ActivityBaseComponent implements com.velnonor.moneymaker.ui.auth.AuthActivityInjector,
    com.velnonor.moneymaker.ui.browser.BrowserActivityInjector,
    com.velnonor.moneymaker.ui.fraud.FraudActivityInjector,
    com.velnonor.moneymaker.ui.main.MainActivityInjector,
    com.velnonor.moneymaker.ui.withdraw.WithdrawActivityInjector,
    u8.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2, x8.a_2 {
}
