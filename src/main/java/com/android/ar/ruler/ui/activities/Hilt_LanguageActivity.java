/*
 * LanguageActivity extends this base to receive Hilt injection. The constructor registers a
 * context-available listener. When the listener fires, inject() casts this activity to a component
 * holder and passes it to the component's injectLanguageActivity.
 */
package com.android.ar.ruler.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LanguageActivity extends BaseActivity {
  /**
   * Set before injecting, so a second callback or call does nothing.
   */
  private boolean injected = false;

  Hilt_LanguageActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_LanguageActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LanguageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLanguageActivity(UnsafeCasts.<LanguageActivity>unsafeCast(this));
    }
  }
}
