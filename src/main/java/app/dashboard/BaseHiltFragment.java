package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import com.velnonor.moneymaker.ui.dashboard.DashboardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import j3.d0_2;

/**
 * Creates its component lazily and injects it once, on the first attach. The injection casts this
 * to DashboardFragment, so any other subclass would fail with ClassCastException.
 */
public abstract class BaseHiltFragment extends Fragment implements x8.b_2 {
    public boolean contextInjected;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        this.T = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // A repeat attach must be to the same activity the existing wrapper was built for. A
        // different activity fails the check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        d0_2.b(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override // x8.b_2
    public final Object i() {
        // Double-checked locking. The volatile field lets other threads see only a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.i();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.r(), this);
            this.contextInjected = s8.a_2.a(super.r());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context r() {
        // Returns null before attach, as the base fragment would, unless the injected flag is set.
        if (super.r() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public k0_2.b_2 u() {
        return u8.a_2.b(this, super.u());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater U(Bundle bundle) {
        LayoutInflater U = super.U(bundle);
        // Views inflated by this fragment get a context wrapper bound to it.
        return U.cloneInContext(new ViewComponentManager$FragmentContextWrapper(U, this));
    }

    public BaseHiltFragment(int i) {
        super(i);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so the second onAttach path in the same attach
            // does not inject again.
            this.injected = true;
            ((DashboardFragmentInjector) i()).injectFragment((DashboardFragment) this);
        }
    }
}
