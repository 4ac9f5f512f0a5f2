/*
 * Fills an AudiosFragment's binding and myPreferences fields with values from two Providers kept
 * since construction. injectMembers pulls one value from each Provider and passes it to the
 * matching static setter. The setters can also be called directly with values that are already
 * built, without going through any Provider.
 */
package com.android.ar.ruler.ui.fragments.audios;

import com.android.ar.ruler.databinding.FragmentAudiosBinding;
import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudiosFragment_MembersInjector implements MembersInjector<AudiosFragment> {
  private final Provider<FragmentAudiosBinding> bindingProvider;

  private final Provider<MyPreferences> myPreferencesProvider;

  public AudiosFragment_MembersInjector(Provider<FragmentAudiosBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    this.bindingProvider = bindingProvider;
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<AudiosFragment> create(
      Provider<FragmentAudiosBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    return new AudiosFragment_MembersInjector(bindingProvider, myPreferencesProvider);
  }

  @Override
  public void injectMembers(AudiosFragment instance) {
    // The binding is fetched and assigned first, so if the second get() throws, the binding field
    // has already been set.
    injectBinding(instance, bindingProvider.get());
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  /**
   * Plain field write with no null check, so a null binding is stored as is.
   */
  public static void injectBinding(AudiosFragment instance, FragmentAudiosBinding binding) {
    instance.binding = binding;
  }

  public static void injectMyPreferences(AudiosFragment instance, MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
