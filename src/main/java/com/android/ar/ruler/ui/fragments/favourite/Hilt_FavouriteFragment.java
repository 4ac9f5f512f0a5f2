package com.android.ar.ruler.ui.fragments.favourite;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FavouriteFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_FavouriteFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_FavouriteFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement FavouriteFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((FavouriteFragment_GeneratedInjector) generatedComponent()).injectFavouriteFragment(UnsafeCasts.<FavouriteFragment>unsafeCast(this));
    }
  }
}
