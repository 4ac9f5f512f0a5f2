/*
 * ActivityC implements this to inject MainActivity from the activity-level component.
 */
package com.android.ar.ruler.ui.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
