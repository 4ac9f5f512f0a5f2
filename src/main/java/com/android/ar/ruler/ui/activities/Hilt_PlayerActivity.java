/*
 * Base for PlayerActivity. A listener added during construction calls inject(), which reaches this
 * activity's component through GeneratedComponentManagerHolder and calls injectPlayerActivity on
 * it.
 */
package com.android.ar.ruler.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayerActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PlayerActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_PlayerActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Returns without work after the first call, so the listener and any direct call of inject()
    // together inject only once.
    if (!injected) {
      injected = true;
      ((PlayerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPlayerActivity(UnsafeCasts.<PlayerActivity>unsafeCast(this));
    }
  }
}
