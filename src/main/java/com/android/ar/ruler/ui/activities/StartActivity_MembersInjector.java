/*
 * Assigns a MyPreferences value, obtained from a javax.inject Provider, to the pref field of a
 * StartActivity through Dagger's MembersInjector contract.
 */
package com.android.ar.ruler.ui.activities;

import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<MyPreferences> prefProvider;

  public StartActivity_MembersInjector(Provider<MyPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<MyPreferences> prefProvider) {
    return new StartActivity_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // get() is called on every injection; no value is cached in this class.
    injectPref(instance, prefProvider.get());
  }

  /**
   * Writes the field directly, so pref must be reachable from this package; a null argument is
   * stored unchanged.
   */
  public static void injectPref(StartActivity instance, MyPreferences pref) {
    instance.pref = pref;
  }
}
