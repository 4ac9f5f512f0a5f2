package com.android.ar.ruler.ui.fragments.settings;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingsFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_SettingsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement SettingsFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
    }
  }
}
