/*
 * Injects a FragmentAudiosInArtistBinding and a MyPreferences into the fields of an
 * AudiosInArtistFragment. Both Providers are held from construction, and nothing is requested from
 * them until injectMembers runs. Each value is then written by its own static setter, and those
 * setters are public, so a caller can use them without any Provider.
 */
package com.android.ar.ruler.ui.fragments.audios;

import com.android.ar.ruler.databinding.FragmentAudiosInArtistBinding;
import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudiosInArtistFragment_MembersInjector implements MembersInjector<AudiosInArtistFragment> {
  private final Provider<FragmentAudiosInArtistBinding> bindingProvider;

  private final Provider<MyPreferences> myPreferencesProvider;

  public AudiosInArtistFragment_MembersInjector(
      Provider<FragmentAudiosInArtistBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    this.bindingProvider = bindingProvider;
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<AudiosInArtistFragment> create(
      Provider<FragmentAudiosInArtistBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    return new AudiosInArtistFragment_MembersInjector(bindingProvider, myPreferencesProvider);
  }

  @Override
  public void injectMembers(AudiosInArtistFragment instance) {
    // Each injectMembers call asks both Providers again; the binding is set before the
    // preferences.
    injectBinding(instance, bindingProvider.get());
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectBinding(AudiosInArtistFragment instance,
      FragmentAudiosInArtistBinding binding) {
    instance.binding = binding;
  }

  /**
   * No null check, so a null myPreferences replaces any previous value.
   */
  public static void injectMyPreferences(AudiosInArtistFragment instance,
      MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
