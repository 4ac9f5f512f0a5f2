/*
 * Populates an AudiosInAlbumFragment with a FragmentAudiosInAlbumBinding and a MyPreferences, each
 * read from its own Provider. The constructor and create() only store the Providers and fetch
 * nothing. The first get() calls happen in injectMembers, which forwards each value to a static
 * setter that assigns one field.
 */
package com.android.ar.ruler.ui.fragments.audios;

import com.android.ar.ruler.databinding.FragmentAudiosInAlbumBinding;
import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudiosInAlbumFragment_MembersInjector implements MembersInjector<AudiosInAlbumFragment> {
  private final Provider<FragmentAudiosInAlbumBinding> bindingProvider;

  private final Provider<MyPreferences> myPreferencesProvider;

  public AudiosInAlbumFragment_MembersInjector(
      Provider<FragmentAudiosInAlbumBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    this.bindingProvider = bindingProvider;
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<AudiosInAlbumFragment> create(
      Provider<FragmentAudiosInAlbumBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    return new AudiosInAlbumFragment_MembersInjector(bindingProvider, myPreferencesProvider);
  }

  @Override
  public void injectMembers(AudiosInAlbumFragment instance) {
    // The order is binding first, then preferences; a failure in the second get() leaves the
    // binding already assigned.
    injectBinding(instance, bindingProvider.get());
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Overwrites any earlier value; the field must be accessible from this package.
   */
  public static void injectBinding(AudiosInAlbumFragment instance,
      FragmentAudiosInAlbumBinding binding) {
    instance.binding = binding;
  }

  public static void injectMyPreferences(AudiosInAlbumFragment instance,
      MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
