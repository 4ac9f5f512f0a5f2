/*
 * Gives typed access to the views of the app_theme_dialog layout. Both inflate overloads produce
 * the root view and pass it to bind, which looks up twelve required children one after another and
 * calls the private constructor only when all of them were found. Since no other path builds an
 * instance, every field of a returned binding is non-null and belongs to the tree that getRoot
 * returns. A layout missing any of those ids makes bind throw rather than return a partial
 * binding.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class AppThemeDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root element has to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout9999;

  @NonNull
  public final ImageView imageView4;

  /**
   * The three option rows and the three radio buttons below are kept as separate fields; nothing
   * in this class links a row to its button or the buttons to each other.
   */
  @NonNull
  public final ConstraintLayout layoutDark;

  @NonNull
  public final ConstraintLayout layoutLight;

  @NonNull
  public final ConstraintLayout layoutSystemDefault;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioButton rbSystemDefault;

  @NonNull
  public final TextView textView4;

  private AppThemeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDone,
      @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout9999, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout layoutDark, @NonNull ConstraintLayout layoutLight,
      @NonNull ConstraintLayout layoutSystemDefault, @NonNull RadioButton rbDark,
      @NonNull RadioButton rbLight, @NonNull RadioButton rbSystemDefault,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout9999 = constraintLayout9999;
    this.imageView4 = imageView4;
    this.layoutDark = layoutDark;
    this.layoutLight = layoutLight;
    this.layoutSystemDefault = layoutSystemDefault;
    this.rbDark = rbDark;
    this.rbLight = rbLight;
    this.rbSystemDefault = rbSystemDefault;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AppThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attach is always false, so inflate returns the
    // inflated root itself rather than the parent, and that root is what bind has to search.
    View root = inflater.inflate(R.layout.app_theme_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppThemeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a null result leaves exactly that view's id for the error
      // path; checks run in this order and only the first gap is reported.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9999;
      ConstraintLayout constraintLayout9999 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9999 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_dark;
      ConstraintLayout layoutDark = ViewBindings.findChildViewById(rootView, id);
      if (layoutDark == null) {
        break missingId;
      }

      id = R.id.layout_light;
      ConstraintLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = R.id.layout_system_default;
      ConstraintLayout layoutSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemDefault == null) {
        break missingId;
      }

      id = R.id.rb_dark;
      RadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rb_light;
      RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rb_system_default;
      RadioButton rbSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemDefault == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new AppThemeDialogBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          constraintLayout10, constraintLayout9999, imageView4, layoutDark, layoutLight,
          layoutSystemDefault, rbDark, rbLight, rbSystemDefault, textView4);
    }
    // For example, if btn_cancel is found but btn_done is not, id holds R.id.btn_done and the
    // message ends with its resource name, id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
