package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import j3.d0_2;

/**
 * A DialogFragment base class that injects Hilt into the fragment.
 */
public abstract class HiltBaseFragment extends DialogFragment implements x8.b_2 {

    public ContextWrapper contextWrapper;

    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        this.T = true;
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment must not be attached again to a different activity. A retained fragment would
        // keep a wrapper around the old context, so attaching elsewhere fails this check.
        d0_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Both onAttach overloads run these steps. The null check on contextWrapper and the
        // injectionDone flag make repeated calls do nothing.
        this.initContext();

        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater inflater = super.U(savedInstanceState);
        // The clone carries a fragment context wrapper, so views inflated here resolve the
        // fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object i() {
        // Double-checked locking. componentManager is volatile, so a thread that sees it non-null
        // sees a fully built manager, and only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.i();
    }

    @Override
    public Context r() {
        // Before attach, null is returned unless a context was already injected.
        if (super.r() == null && !this.contextInjected) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.r();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextInjected = s8.a_2.a(super.r());
        }
    }

    public void injectIfNeeded() {
    if (!injectionDone) {
      // The flag is set first, so injection runs at most once per instance. The cast means any
      // subclass other than ReferralFragment throws here.
      injectionDone = true;
      ((ReferralFragmentInjector) i()).injectReferralFragment((ReferralFragment) this);
    }
    }

    @Override
    public k0_2.b_2 u() {
        return u8.a_2.b(this, super.u());
    }

}
