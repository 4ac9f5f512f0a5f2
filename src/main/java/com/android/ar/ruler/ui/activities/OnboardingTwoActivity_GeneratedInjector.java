/*
 * Hilt_OnboardingTwoActivity casts its component to this type to run injection.
 */
package com.android.ar.ruler.ui.activities;

public interface OnboardingTwoActivity_GeneratedInjector {
  void injectOnboardingTwoActivity(OnboardingTwoActivity onboardingTwoActivity);
}
