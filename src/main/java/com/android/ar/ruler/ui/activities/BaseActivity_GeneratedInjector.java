/*
 * ActivityC implements this, so the activity component can inject BaseActivity members.
 */
package com.android.ar.ruler.ui.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
