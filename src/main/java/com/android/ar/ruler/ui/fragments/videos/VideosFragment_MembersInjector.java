/*
 * Assigns a MyPreferences, drawn from a Provider, to the myPreferences field of a VideosFragment.
 * The static setter performs the write and can be called without the Provider.
 */
package com.android.ar.ruler.ui.fragments.videos;

import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<MyPreferences> myPreferencesProvider;

  public VideosFragment_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new VideosFragment_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // A fresh get() is made for each injection; no value is held in this class.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Overwrites the field without checking for null.
   */
  public static void injectMyPreferences(VideosFragment instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
