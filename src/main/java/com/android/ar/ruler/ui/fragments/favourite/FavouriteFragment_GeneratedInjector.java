/*
 * Declares the single method that injects dependencies into a FavouriteFragment.
 */
package com.android.ar.ruler.ui.fragments.favourite;

public interface FavouriteFragment_GeneratedInjector {
  void injectFavouriteFragment(FavouriteFragment favouriteFragment);
}
