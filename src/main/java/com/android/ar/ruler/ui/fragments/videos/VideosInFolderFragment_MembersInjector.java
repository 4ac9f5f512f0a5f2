/*
 * Fills a VideosInFolderFragment's binding and myPreferences fields from two Providers passed to
 * the constructor or to create(). No value is requested at construction. injectMembers requests
 * one value from each Provider in turn and hands each to a static setter, which performs a plain
 * field assignment and can also be used on its own.
 */
package com.android.ar.ruler.ui.fragments.videos;

import com.android.ar.ruler.databinding.FragmentVideosInFolderBinding;
import com.android.ar.ruler.utils.MyPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosInFolderFragment_MembersInjector implements MembersInjector<VideosInFolderFragment> {
  private final Provider<FragmentVideosInFolderBinding> bindingProvider;

  private final Provider<MyPreferences> myPreferencesProvider;

  public VideosInFolderFragment_MembersInjector(
      Provider<FragmentVideosInFolderBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    this.bindingProvider = bindingProvider;
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<VideosInFolderFragment> create(
      Provider<FragmentVideosInFolderBinding> bindingProvider,
      Provider<MyPreferences> myPreferencesProvider) {
    return new VideosInFolderFragment_MembersInjector(bindingProvider, myPreferencesProvider);
  }

  @Override
  public void injectMembers(VideosInFolderFragment instance) {
    // The binding is assigned before the preferences are fetched, so an exception from the second
    // get() leaves the fragment only partly injected.
    injectBinding(instance, bindingProvider.get());
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectBinding(VideosInFolderFragment instance,
      FragmentVideosInFolderBinding binding) {
    instance.binding = binding;
  }

  /**
   * The field must be reachable from this package; a null argument is stored unchanged.
   */
  public static void injectMyPreferences(VideosInFolderFragment instance,
      MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
