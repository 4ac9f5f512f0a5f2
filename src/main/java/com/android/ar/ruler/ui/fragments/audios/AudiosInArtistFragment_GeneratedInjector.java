/*
 * Declares the single method that injects dependencies into an AudiosInArtistFragment.
 */
package com.android.ar.ruler.ui.fragments.audios;

public interface AudiosInArtistFragment_GeneratedInjector {
  void injectAudiosInArtistFragment(AudiosInArtistFragment audiosInArtistFragment);
}
