/*
 * Gives a SettingsFragment its FragmentSettingsBinding, taken from a Provider stored at
 * construction. injectMembers fetches the value and then assigns it through the static setter.
 */
package com.android.ar.ruler.ui.fragments.settings;

import com.android.ar.ruler.databinding.FragmentSettingsBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<FragmentSettingsBinding> bindingProvider;

  public SettingsFragment_MembersInjector(Provider<FragmentSettingsBinding> bindingProvider) {
    this.bindingProvider = bindingProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<FragmentSettingsBinding> bindingProvider) {
    return new SettingsFragment_MembersInjector(bindingProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get() runs on each injection, and its result goes straight into the field.
    injectBinding(instance, bindingProvider.get());
  }

  /**
   * Direct field write, so binding must be visible within this package; a null value is kept as
   * is.
   */
  public static void injectBinding(SettingsFragment instance, FragmentSettingsBinding binding) {
    instance.binding = binding;
  }
}
