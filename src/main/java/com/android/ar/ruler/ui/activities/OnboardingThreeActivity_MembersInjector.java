/*
 * Sets OnboardingThreeActivity's pref field from a MyPreferences provider. injectMembers fetches a
 * value on each call and passes it to the static injectPref, which assigns the field.
 */
package com.android.ar.ruler.ui.activities;

import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingThreeActivity_MembersInjector implements MembersInjector<OnboardingThreeActivity> {
  private final Provider<MyPreferences> prefProvider;

  public OnboardingThreeActivity_MembersInjector(Provider<MyPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OnboardingThreeActivity> create(
      Provider<MyPreferences> prefProvider) {
    return new OnboardingThreeActivity_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(OnboardingThreeActivity instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * The field is written directly, so pref cannot be private. No null check is made on either
   * argument.
   */
  public static void injectPref(OnboardingThreeActivity instance, MyPreferences pref) {
    instance.pref = pref;
  }
}
