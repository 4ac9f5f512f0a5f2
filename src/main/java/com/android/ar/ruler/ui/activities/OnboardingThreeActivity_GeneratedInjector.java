/*
 * Hilt_OnboardingThreeActivity casts its component to this type before injecting.
 */
package com.android.ar.ruler.ui.activities;

public interface OnboardingThreeActivity_GeneratedInjector {
  void injectOnboardingThreeActivity(OnboardingThreeActivity onboardingThreeActivity);
}
