/*
 * Declares the single method that injects dependencies into a SearchFragment.
 */
package com.android.ar.ruler.ui.fragments.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
