/*
 * Declares the single method that injects dependencies into an AudiosFragment.
 */
package com.android.ar.ruler.ui.fragments.audios;

public interface AudiosFragment_GeneratedInjector {
  void injectAudiosFragment(AudiosFragment audiosFragment);
}
