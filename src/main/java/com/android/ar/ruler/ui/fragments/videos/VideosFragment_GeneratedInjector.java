/*
 * Declares the single method that injects dependencies into a VideosFragment.
 */
package com.android.ar.ruler.ui.fragments.videos;

public interface VideosFragment_GeneratedInjector {
  void injectVideosFragment(VideosFragment videosFragment);
}
