package com.android.ar.ruler.ui.fragments.audios;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AudiosInAlbumFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_AudiosInAlbumFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AudiosInAlbumFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement AudiosInAlbumFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((AudiosInAlbumFragment_GeneratedInjector) generatedComponent()).injectAudiosInAlbumFragment(UnsafeCasts.<AudiosInAlbumFragment>unsafeCast(this));
    }
  }
}
