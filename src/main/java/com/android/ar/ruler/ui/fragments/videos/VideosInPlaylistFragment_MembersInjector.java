/*
 * Gives a VideosInPlaylistFragment its FragmentVideosInPlaylistBinding from a Provider held since
 * construction. injectMembers fetches the binding and writes it through the static setter, which
 * callers can also use directly.
 */
package com.android.ar.ruler.ui.fragments.videos;

import com.android.ar.ruler.databinding.FragmentVideosInPlaylistBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosInPlaylistFragment_MembersInjector implements MembersInjector<VideosInPlaylistFragment> {
  private final Provider<FragmentVideosInPlaylistBinding> bindingProvider;

  public VideosInPlaylistFragment_MembersInjector(
      Provider<FragmentVideosInPlaylistBinding> bindingProvider) {
    this.bindingProvider = bindingProvider;
  }

  public static MembersInjector<VideosInPlaylistFragment> create(
      Provider<FragmentVideosInPlaylistBinding> bindingProvider) {
    return new VideosInPlaylistFragment_MembersInjector(bindingProvider);
  }

  @Override
  public void injectMembers(VideosInPlaylistFragment instance) {
    // Each call asks the Provider again and replaces any binding already in the field.
    injectBinding(instance, bindingProvider.get());
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectBinding(VideosInPlaylistFragment instance,
      FragmentVideosInPlaylistBinding binding) {
    instance.binding = binding;
  }
}
