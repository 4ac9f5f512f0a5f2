package com.android.ar.ruler.ui.fragments.audios;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AudiosFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_AudiosFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AudiosFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement AudiosFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((AudiosFragment_GeneratedInjector) generatedComponent()).injectAudiosFragment(UnsafeCasts.<AudiosFragment>unsafeCast(this));
    }
  }
}
