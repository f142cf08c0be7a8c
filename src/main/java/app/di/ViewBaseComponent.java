package app.di;

/**
 * Declares nothing itself; a concrete subclass must implement every listed injector interface.
 */
public abstract class ViewBaseComponent implements com.velnonor.moneymaker.ui.FragmentInjector,
    com.velnonor.moneymaker.ui.cross.CrossFragmentInjector,
    app.dashboard.DashboardFragmentInjector,
    com.velnonor.moneymaker.ui.earn.EarnFragmentInjector,
    com.velnonor.moneymaker.ui.timeline.TimelineFragmentInjector,
    u8.a_2.b_2, x8.a_2 {
}
