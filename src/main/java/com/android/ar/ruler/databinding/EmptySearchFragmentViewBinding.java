/*
 * Binds the empty search view layout, exposing a grant-permission button and two text views on a
 * ConstraintLayout root. The inflate overloads inflate the layout and forward the root to bind.
 * bind resolves the three children in order and constructs the binding only if all are present;
 * otherwise it throws with the first missing ID's resource name.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class EmptySearchFragmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button grantPermissionBtn;

  @NonNull
  public final TextView mediaSearchingDescriptionTV;

  @NonNull
  public final TextView mediaSearchingTV;

  /**
   * Private: every instance is built by bind after all three lookups succeed.
   */
  private EmptySearchFragmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button grantPermissionBtn, @NonNull TextView mediaSearchingDescriptionTV,
      @NonNull TextView mediaSearchingTV) {
    this.rootView = rootView;
    this.grantPermissionBtn = grantPermissionBtn;
    this.mediaSearchingDescriptionTV = mediaSearchingDescriptionTV;
    this.mediaSearchingTV = mediaSearchingTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when attachToParent is true, so a
    // parent is required in that case.
    View root = inflater.inflate(R.layout.empty_search_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchFragmentViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first failed lookup breaks out. For example, if mediaSearchingTV alone is missing, two
    // lookups pass, and its ID is the one reported.
    missingId: {
      id = R.id.grantPermissionBtn;
      Button grantPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionBtn == null) {
        break missingId;
      }

      id = R.id.mediaSearchingDescriptionTV;
      TextView mediaSearchingDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (mediaSearchingDescriptionTV == null) {
        break missingId;
      }

      id = R.id.mediaSearchingTV;
      TextView mediaSearchingTV = ViewBindings.findChildViewById(rootView, id);
      if (mediaSearchingTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EmptySearchFragmentViewBinding((ConstraintLayout) rootView, grantPermissionBtn,
          mediaSearchingDescriptionTV, mediaSearchingTV);
    }
    // getResourceName converts the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
