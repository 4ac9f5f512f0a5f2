/*
 * Implemented by ActivityC; Hilt_LanguageActivity casts its component to this type.
 */
package com.android.ar.ruler.ui.activities;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
