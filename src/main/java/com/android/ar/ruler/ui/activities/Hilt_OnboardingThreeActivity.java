/*
 * Hooks OnboardingThreeActivity into Hilt. The constructor adds a listener that calls inject()
 * once a Context is available, and inject() fetches this activity's component and runs
 * injectOnboardingThreeActivity.
 */
package com.android.ar.ruler.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingThreeActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OnboardingThreeActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_OnboardingThreeActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first. If the activity does not implement GeneratedComponentManagerHolder,
      // or its component lacks this injector interface, the cast on the next line throws
      // ClassCastException.
      injected = true;
      ((OnboardingThreeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOnboardingThreeActivity(UnsafeCasts.<OnboardingThreeActivity>unsafeCast(this));
    }
  }
}
