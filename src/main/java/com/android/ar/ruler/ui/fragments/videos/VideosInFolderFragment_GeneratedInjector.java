/*
 * Declares the single method that injects dependencies into a VideosInFolderFragment.
 */
package com.android.ar.ruler.ui.fragments.videos;

public interface VideosInFolderFragment_GeneratedInjector {
  void injectVideosInFolderFragment(VideosInFolderFragment videosInFolderFragment);
}
