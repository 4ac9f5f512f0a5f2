package com.android.ar.ruler.ui.fragments.videos;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for VideosInPlaylistFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_VideosInPlaylistFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideosInPlaylistFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement VideosInPlaylistFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((VideosInPlaylistFragment_GeneratedInjector) generatedComponent()).injectVideosInPlaylistFragment(UnsafeCasts.<VideosInPlaylistFragment>unsafeCast(this));
    }
  }
}
