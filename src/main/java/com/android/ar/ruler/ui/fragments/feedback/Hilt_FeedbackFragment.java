package com.android.ar.ruler.ui.fragments.feedback;

import com.android.ar.ruler.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FeedbackFragment that injects its members once, when the fragment attaches.
 */
public abstract class Hilt_FeedbackFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_FeedbackFragment() {
    super();
  }

  @Override
  protected void inject() {
    // A second call does nothing. The fragment component must implement FeedbackFragment_GeneratedInjector
    // or the cast throws.
    if (!injected) {
      injected = true;
      ((FeedbackFragment_GeneratedInjector) generatedComponent()).injectFeedbackFragment(UnsafeCasts.<FeedbackFragment>unsafeCast(this));
    }
  }
}
