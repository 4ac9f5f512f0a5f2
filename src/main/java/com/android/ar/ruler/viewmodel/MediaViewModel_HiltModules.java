/*
 * Both entries use MediaViewModel's class as their @LazyClassKey. Hilt's factory builds this model
 * only when the key appears in the key set and the provider map alike.
 */
package com.android.ar.ruler.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers MediaViewModel with HiltViewModelFactory: KeyModule marks it as a Hilt view model (ActivityRetainedC), and
 * BindsModule maps it to its provider (ViewModelC).
 */
public final class MediaViewModel_HiltModules {
  /**
   * The class only holds the nested modules and is never instantiated.
   */
  private MediaViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MediaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MediaViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set matters, not this value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MediaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
