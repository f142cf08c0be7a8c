/*
 * BaseHiltFragment casts its generated component to this interface to inject the fragment.
 */
package app.dashboard;

import com.velnonor.moneymaker.ui.dashboard.DashboardFragment;

public interface DashboardFragmentInjector {
    void injectFragment(DashboardFragment dashboardFragment);
}
