/*
 * Fills PlayerActivity's myPreferences field. injectMembers asks the provider for a MyPreferences
 * value on every call and hands it to the static injectMyPreferences, which performs the
 * assignment.
 */
package com.android.ar.ruler.ui.activities;

import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<MyPreferences> myPreferencesProvider;

  public PlayerActivity_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new PlayerActivity_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so myPreferences cannot be private and is
   * overwritten if injection runs again.
   */
  public static void injectMyPreferences(PlayerActivity instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
