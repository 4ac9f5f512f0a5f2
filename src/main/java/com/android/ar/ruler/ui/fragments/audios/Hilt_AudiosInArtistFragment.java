package com.android.ar.ruler.ui.fragments.audios;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AudiosInArtistFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_AudiosInArtistFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AudiosInArtistFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement AudiosInArtistFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((AudiosInArtistFragment_GeneratedInjector) generatedComponent()).injectAudiosInArtistFragment(UnsafeCasts.<AudiosInArtistFragment>unsafeCast(this));
    }
  }
}
