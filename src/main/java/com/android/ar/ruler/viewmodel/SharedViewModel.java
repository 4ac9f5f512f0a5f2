/*
 * Holds the state the activity and its fragments share: the current and previous navigation
 * destination, a navigation controller, two favourites flags, and a sort order and type for each
 * of four lists (video, audio, folder, playlist). Every field is read and written through plain
 * getters and setters. The one exception is setCurrentFragmentDestination, which touches two
 * fields and so must be the only way a destination is recorded.
 */
package com.android.ar.ruler.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

/**
 * State the activity and its fragments share: where navigation is, and the sort chosen for each list.
 * A sort order of "left" means ascending; the sort type is 1 name, 2 date, 3 size.
 */
public class SharedViewModel extends ViewModel {
  /**
   * Holds 0 until setCurrentFragmentDestination is first called.
   */
  private int currentFragmentDestination;
  /**
   * Written only by setCurrentFragmentDestination. After one call it is 0; after calls with A then
   * B it holds A.
   */
  private int previousFragmentDestination;
  /**
   * Null until setFindNavController is called; holds whichever controller was set last.
   */
  private NavController findNavController;
  private boolean fromFavouriteFragment;
  private boolean itemExistInFav;
  /**
   * Each list keeps its own order and type, so changing the video sort leaves the audio, folder
   * and playlist sorts as they were.
   */
  private String videoSortedOrder = "left";
  private int videoSortedType = 1;
  private String audioSortedOrder = "left";
  private int audioSortedType = 1;
  private String folderSortedOrder = "left";
  private int folderSortedType = 1;
  private String playlistSortedOrder = "left";
  private int playlistSortedType = 1;

  public int getCurrentFragmentDestination() {
    return currentFragmentDestination;
  }

  /** The destination left behind becomes the previous one. */
  public void setCurrentFragmentDestination(int destination) {
    // The old value must be copied before it is overwritten, or previous would equal the new
    // destination. Setting the same id twice makes previous equal current.
    previousFragmentDestination = currentFragmentDestination;
    currentFragmentDestination = destination;
  }

  public int getPreviousFragmentDestination() {
    return previousFragmentDestination;
  }

  public NavController getFindNavController() {
    return findNavController;
  }

  public void setFindNavController(NavController navController) {
    findNavController = navController;
  }

  public boolean isFromFavouriteFragment() {
    return fromFavouriteFragment;
  }

  public void setFromFavouriteFragment(boolean fromFavourite) {
    fromFavouriteFragment = fromFavourite;
  }

  public void setIsItemExistInFav(boolean exists) {
    itemExistInFav = exists;
  }

  public String getVideoSortedOrder() {
    return videoSortedOrder;
  }

  public void setVideoSortedOrder(String order) {
    videoSortedOrder = order;
  }

  public int getVideoSortedType() {
    return videoSortedType;
  }

  public void setVideoSortedType(int type) {
    videoSortedType = type;
  }

  public String getAudioSortedOrder() {
    return audioSortedOrder;
  }

  public void setAudioSortedOrder(String order) {
    audioSortedOrder = order;
  }

  public int getAudioSortedType() {
    return audioSortedType;
  }

  public void setAudioSortedType(int type) {
    audioSortedType = type;
  }

  public String getFolderSortedOrder() {
    return folderSortedOrder;
  }

  public void setFolderSortedOrder(String order) {
    folderSortedOrder = order;
  }

  public int getFolderSortedType() {
    return folderSortedType;
  }

  public void setFolderSortedType(int type) {
    folderSortedType = type;
  }

  public String getPlaylistSortedOrder() {
    return playlistSortedOrder;
  }

  public void setPlaylistSortedOrder(String order) {
    playlistSortedOrder = order;
  }

  public int getPlaylistSortedType() {
    return playlistSortedType;
  }

  public void setPlaylistSortedType(int type) {
    playlistSortedType = type;
  }
}
