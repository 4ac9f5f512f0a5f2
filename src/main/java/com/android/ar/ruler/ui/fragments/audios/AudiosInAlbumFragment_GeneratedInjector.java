/*
 * Declares the single method that injects dependencies into an AudiosInAlbumFragment.
 */
package com.android.ar.ruler.ui.fragments.audios;

public interface AudiosInAlbumFragment_GeneratedInjector {
  void injectAudiosInAlbumFragment(AudiosInAlbumFragment audiosInAlbumFragment);
}
