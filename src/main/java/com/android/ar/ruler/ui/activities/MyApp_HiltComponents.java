/*
 * Declares the Dagger component tree for MyApp. SingletonC is the root, with ActivityRetainedC and
 * ServiceC beneath it. ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and ViewC
 * under ActivityC, and ViewWithFragmentC under FragmentC. Each parent reaches a child through a
 * small module that names the child in subcomponents and binds the child's Builder to the matching
 * Hilt builder interface, so runtime managers can request, for example, ActivityComponentBuilder.
 * The injector interfaces each component implements decide which application, activities or
 * fragments it can inject.
 */
package com.android.ar.ruler.ui.activities;

import com.android.ar.ruler.di.AppModule;
import com.android.ar.ruler.room.DBModule;
import com.android.ar.ruler.ui.fragments.audios.AudiosFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.audios.AudiosInAlbumFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.audios.AudiosInArtistFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.base.BaseFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.favourite.FavouriteFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.feedback.FeedbackFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.search.SearchFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.selection.MediaSelectionFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.settings.SettingsFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.videos.VideosFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.videos.VideosInFolderFragment_GeneratedInjector;
import com.android.ar.ruler.ui.fragments.videos.VideosInPlaylistFragment_GeneratedInjector;
import com.android.ar.ruler.viewmodel.MediaViewModel_HiltModules;
import com.android.ar.ruler.viewmodel.PlayListDBModel_HiltModules;
import com.android.ar.ruler.viewmodel.PlayListFileDBModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested component types; its private constructor prevents instances.
 */
public final class MyApp_HiltComponents {
  private MyApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DBModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in SingletonC, this module registers ServiceC as a child of the root and exposes its
   * Builder as ServiceComponentBuilder.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * A request for ServiceComponentBuilder is answered with ServiceC.Builder. This compiles only
     * because that Builder extends ServiceComponentBuilder.
     */
    @Binds
    ServiceComponentBuilder bind(MyApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is created from the retained
   * component it belongs to and sees its bindings.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, this makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(MyApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MediaViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PlayListDBModel_HiltModules.KeyModule.class,
          PlayListFileDBModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // This Builder adds nothing to ActivityRetainedComponentBuilder and is the type the root hands
    // out through its binding.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and no inject methods of its own, so it exposes only the bindings it inherits
   * from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so view components are built per activity component.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Has no modules or injectors and only inherits bindings from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so view-model components draw on retained-scope bindings
   * rather than on a particular ActivityC.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Holds the BindsModule entries for the three view models, pairing with the KeyModule entries in
   * ActivityRetainedC. HiltViewModelFactory reaches this component through
   * ViewModelFactoriesEntryPoint to construct them.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MediaViewModel_HiltModules.BindsModule.class,
          PlayListDBModel_HiltModules.BindsModule.class,
          PlayListFileDBModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment component is a child of its host activity's
   * component.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MyApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * AppModule is installed at fragment level, so its bindings are visible to fragments and their
   * view components but not to ActivityC or SingletonC. The twelve fragment injector interfaces
   * let this component inject each fragment listed; a fragment missing from the list has no inject
   * method here.
   */
  @Subcomponent(
      modules = {
          AppModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AudiosFragment_GeneratedInjector,
      AudiosInAlbumFragment_GeneratedInjector, AudiosInArtistFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector, FavouriteFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector, SearchFragment_GeneratedInjector,
      MediaSelectionFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
      VideosFragment_GeneratedInjector, VideosInFolderFragment_GeneratedInjector,
      VideosInPlaylistFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained through the FragmentComponentBuilder binding in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so views tied to a fragment get a component under that fragment's
   * component.
   */
  @dagger.Module(
      subcomponents = MyApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(MyApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Has no modules of its own; it sees FragmentC bindings, AppModule included.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * HiltWrapper_ActivityModule and the default view-model factory module supply activity-level
   * bindings, and the builder modules make FragmentC and ViewC its children. The Hilt_* activity
   * bases cast their component to one of the eight activity injector interfaces listed here, so an
   * activity missing from this list would fail that cast.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector, OnboardingThreeActivity_GeneratedInjector,
      OnboardingTwoActivity_GeneratedInjector, PlayerActivity_GeneratedInjector,
      StartActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained through the ActivityComponentBuilder binding in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }
}
