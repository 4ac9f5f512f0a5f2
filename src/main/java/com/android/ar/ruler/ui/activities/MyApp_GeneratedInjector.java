/*
 * SingletonC implements this, so MyApp is injected from the root component.
 */
package com.android.ar.ruler.ui.activities;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
