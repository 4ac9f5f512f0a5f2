package com.android.ar.ruler.ui.fragments.selection;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MediaSelectionFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_MediaSelectionFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MediaSelectionFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement MediaSelectionFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((MediaSelectionFragment_GeneratedInjector) generatedComponent()).injectMediaSelectionFragment(UnsafeCasts.<MediaSelectionFragment>unsafeCast(this));
    }
  }
}
