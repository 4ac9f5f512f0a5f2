/*
 * Builds SharedPreferenceClass objects for Dagger. get asks the stored provider for a Context on
 * each call and returns a new instance every time.
 */
package com.android.ar.ruler.room;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceClass_Factory implements Factory<SharedPreferenceClass> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceClass_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceClass get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceClass_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceClass_Factory(contextProvider);
  }

  // Static path that skips the provider when a Context is already at hand.
  public static SharedPreferenceClass newInstance(Context context) {
    return new SharedPreferenceClass(context);
  }
}
