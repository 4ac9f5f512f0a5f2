/*
 * Hilt_StartActivity casts its activity component to this type to inject.
 */
package com.android.ar.ruler.ui.activities;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
