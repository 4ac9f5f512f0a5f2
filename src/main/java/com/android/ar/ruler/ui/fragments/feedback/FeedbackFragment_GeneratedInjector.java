/*
 * Declares the single method that injects dependencies into a FeedbackFragment.
 */
package com.android.ar.ruler.ui.fragments.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
