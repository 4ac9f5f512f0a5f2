package com.android.ar.ruler.ui.fragments.videos;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for VideosFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_VideosFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideosFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement VideosFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((VideosFragment_GeneratedInjector) generatedComponent()).injectVideosFragment(UnsafeCasts.<VideosFragment>unsafeCast(this));
    }
  }
}
