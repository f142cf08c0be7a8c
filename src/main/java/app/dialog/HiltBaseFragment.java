/*
 * Base DialogFragment that supplies a Hilt component context and injects its members once. Both
 * onAttach overloads build the wrapped context in initContext and then call injectIfNeeded. That
 * fetches the lazily created fragment component and injects through it after casting this to
 * ReferralFragment, so injection works only for that subclass. getContext and onGetLayoutInflater
 * return the wrapped context so lookups reach this fragment's component, and ViewModel creation
 * goes through Hilt's fragment factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A DialogFragment base class that injects Hilt into the fragment.
 */
public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built from the base context on first attach and returned by getContext afterwards; null
     * until then.
     */
    public ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean contextInjected;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps a second attach from injecting again.
     */
    public boolean injectionDone = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A repeat attach is allowed only to the same activity, because the cached wrapper holds
        // the first context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context backed by this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach unless the flag is set, this returns null like a plain
        // fragment.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
    if (!injectionDone) {
      // Set before injecting, so if injection throws it is not attempted again on a later attach.
      injectionDone = true;
      ((ReferralFragmentInjector) generatedComponent()).injectReferralFragment((ReferralFragment) this);
    }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
