/*
 * Declares the single method that injects dependencies into a SettingsFragment.
 */
package com.android.ar.ruler.ui.fragments.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
