/*
 * Gives typed access to the permission_not_granted_view layout: a ConstraintLayout root and one
 * required TextView, grantPermissionBtn. inflate builds the tree and calls bind, which either
 * finds that view by id or throws a NullPointerException naming it.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Holds the views of permission_not_granted_view.
 */
public final class PermissionNotGrantedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grantPermissionBtn;

  /**
   * Private, so holders come only from bind after the button view is found.
   */
  private PermissionNotGrantedViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grantPermissionBtn) {
    this.rootView = rootView;
    this.grantPermissionBtn = grantPermissionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionNotGrantedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionNotGrantedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; a parent, if given, only supplies layout
    // parameters until the flag below adds the root.
    View root = inflater.inflate(R.layout.permission_not_granted_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionNotGrantedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. When it returns null, id still holds R.id.grantPermissionBtn, and
      // the message names it.
      id = R.id.grantPermissionBtn;
      TextView grantPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PermissionNotGrantedViewBinding((ConstraintLayout) rootView, grantPermissionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
