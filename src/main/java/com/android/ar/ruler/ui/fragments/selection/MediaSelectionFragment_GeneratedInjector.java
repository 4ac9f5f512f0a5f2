/*
 * Declares the single method that injects dependencies into a MediaSelectionFragment.
 */
package com.android.ar.ruler.ui.fragments.selection;

public interface MediaSelectionFragment_GeneratedInjector {
  void injectMediaSelectionFragment(MediaSelectionFragment mediaSelectionFragment);
}
