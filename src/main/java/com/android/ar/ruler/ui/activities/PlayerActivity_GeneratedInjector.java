/*
 * Hilt_PlayerActivity casts its activity component to this type before injecting.
 */
package com.android.ar.ruler.ui.activities;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
