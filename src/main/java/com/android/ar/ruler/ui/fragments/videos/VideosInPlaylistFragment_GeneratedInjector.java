/*
 * Declares the single method that injects dependencies into a VideosInPlaylistFragment.
 */
package com.android.ar.ruler.ui.fragments.videos;

public interface VideosInPlaylistFragment_GeneratedInjector {
  void injectVideosInPlaylistFragment(VideosInPlaylistFragment videosInPlaylistFragment);
}
