package app.dialog;

/**
 * HiltBaseFragment casts its component to this type to inject ReferralFragment.
 */
public interface ReferralFragmentInjector {
    void injectReferralFragment(ReferralFragment referralFragment);
}
