/*
 * Binds the picture-in-picture permission dialog layout, exposing allow and cancel text buttons
 * plus a title and a description. The inflate overloads inflate the layout and forward it to bind.
 * bind looks up the four children in order and throws, naming the first missing ID, before it
 * constructs anything.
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

public final class DialogPipModePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView pipDescription;

  @NonNull
  public final TextView pipTitle;

  /**
   * Private: instances exist only after bind has found all four views.
   */
  private DialogPipModePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnCancel, @NonNull TextView pipDescription,
      @NonNull TextView pipTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.pipDescription = pipDescription;
    this.pipTitle = pipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPipModePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPipModePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_pip_mode_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPipModePermissionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup jumps out of this block to the throw; if btn_allow is missing, nothing after
    // it is searched.
    missingId: {
      id = R.id.btn_allow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // The ID is btn_cancel while the field is btnCancel; the message reports the ID's resource
      // name, not the field name.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.pip_description;
      TextView pipDescription = ViewBindings.findChildViewById(rootView, id);
      if (pipDescription == null) {
        break missingId;
      }

      id = R.id.pip_title;
      TextView pipTitle = ViewBindings.findChildViewById(rootView, id);
      if (pipTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new DialogPipModePermissionBinding((ConstraintLayout) rootView, btnAllow, btnCancel,
          pipDescription, pipTitle);
    }
    // Runs only after a break, with id still at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
