/*
 * Hilt_OnboardingActivity casts its activity component to this type to inject.
 */
package com.android.ar.ruler.ui.activities;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
