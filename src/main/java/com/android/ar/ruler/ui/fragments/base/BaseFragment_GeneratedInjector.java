/*
 * Declares the single method that injects dependencies into a BaseFragment.
 */
package com.android.ar.ruler.ui.fragments.base;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
