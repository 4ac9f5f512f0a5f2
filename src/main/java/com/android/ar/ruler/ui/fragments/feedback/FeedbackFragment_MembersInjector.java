/*
 * Sets the binding field of a FeedbackFragment from a Provider of FragmentFeedbackBinding.
 * injectMembers asks the Provider for a value and passes it to the static setter.
 */
package com.android.ar.ruler.ui.fragments.feedback;

import com.android.ar.ruler.databinding.FragmentFeedbackBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FragmentFeedbackBinding> bindingProvider;

  public FeedbackFragment_MembersInjector(Provider<FragmentFeedbackBinding> bindingProvider) {
    this.bindingProvider = bindingProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FragmentFeedbackBinding> bindingProvider) {
    return new FeedbackFragment_MembersInjector(bindingProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The Provider is asked again on every call, so injecting twice replaces the earlier binding.
    injectBinding(instance, bindingProvider.get());
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectBinding(FeedbackFragment instance, FragmentFeedbackBinding binding) {
    instance.binding = binding;
  }
}
