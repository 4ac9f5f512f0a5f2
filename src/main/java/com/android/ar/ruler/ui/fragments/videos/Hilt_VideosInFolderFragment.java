package com.android.ar.ruler.ui.fragments.videos;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for VideosInFolderFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_VideosInFolderFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideosInFolderFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement VideosInFolderFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((VideosInFolderFragment_GeneratedInjector) generatedComponent()).injectVideosInFolderFragment(UnsafeCasts.<VideosInFolderFragment>unsafeCast(this));
    }
  }
}
