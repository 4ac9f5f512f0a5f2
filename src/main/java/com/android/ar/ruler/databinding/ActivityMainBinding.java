/*
 * Wraps the activity_main layout so callers get typed, non-null references to its navigation bar,
 * fragment host and two included sub-layouts. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child in turn, then either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final BannerContainerBinding llBottom;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final PermissionNotGrantedViewBinding permissionNotGrantedView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull BannerContainerBinding llBottom,
      @NonNull ConstraintLayout mainLayout,
      @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull PermissionNotGrantedViewBinding permissionNotGrantedView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.llBottom = llBottom;
    this.mainLayout = mainLayout;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.permissionNotGrantedView = permissionNotGrantedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root has no container to resolve its layout attributes
    // against, so callers that depend on those attributes should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent, which is what bind expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }
      // The included layout is bound only after its container view has been found, and any
      // exception from that nested bind passes straight out of this method.
      BannerContainerBinding binding_llBottom = BannerContainerBinding.bind(llBottom);

      // The root itself serves as mainLayout without a lookup, so mainLayout and getRoot return
      // the same object; a root that is not a ConstraintLayout fails this cast.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.permissionNotGrantedView;
      View permissionNotGrantedView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotGrantedView == null) {
        break missingId;
      }
      PermissionNotGrantedViewBinding binding_permissionNotGrantedView = PermissionNotGrantedViewBinding.bind(permissionNotGrantedView);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          binding_llBottom, mainLayout, navHostFragmentActivityMain,
          binding_permissionNotGrantedView);
    }
    // id still holds the lookup that broke out, so only the first gap is reported: with both
    // ll_bottom and permissionNotGrantedView absent, the message names ll_bottom alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
