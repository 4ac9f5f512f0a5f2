/*
 * Base for OnboardingTwoActivity that performs Hilt field injection when the activity's Context
 * becomes available, through a listener added in the constructor.
 */
package com.android.ar.ruler.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingTwoActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  Hilt_OnboardingTwoActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_OnboardingTwoActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // inject() can be reached more than once, and the flag limits real injection to the first
    // call.
    if (!injected) {
      injected = true;
      ((OnboardingTwoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOnboardingTwoActivity(UnsafeCasts.<OnboardingTwoActivity>unsafeCast(this));
    }
  }
}
