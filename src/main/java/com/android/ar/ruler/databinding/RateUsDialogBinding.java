/*
 * Binds the rate_us_dialog layout to typed fields. Either inflate overload builds the view tree
 * from that resource and passes its root to bind, or a caller hands bind a root it already holds.
 * bind looks up ten required child views by id, in a fixed order, and stores them with the root in
 * final fields of a new instance. If any lookup comes back empty, binding stops with a
 * NullPointerException naming that id, so the layout must keep every id and a compatible view
 * type.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Instances come only from bind, so each public field holds a non-null view found under the root
 * at bind time. The fields are final and are not looked up again, so a view swapped into the tree
 * later is not reflected here.
 */
public final class RateUsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar rbRateUs;

  @NonNull
  public final TextView receiverMessage;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView54;

  private RateUsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ImageView imageView4,
      @NonNull ImageView ivClose, @NonNull RatingBar rbRateUs, @NonNull TextView receiverMessage,
      @NonNull TextView textView19, @NonNull TextView textView4, @NonNull TextView textView54) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout13 = constraintLayout13;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.rbRateUs = rbRateUs;
    this.receiverMessage = receiverMessage;
    this.textView19 = textView19;
    this.textView4 = textView4;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root's layout params come from
    // parent while attachment waits for the explicit addView. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // id is assigned before each lookup so a break reports the view that failed. For example, if
      // rbRateUs is absent, id holds R.id.rbRateUs and the five views already found are dropped.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbRateUs;
      RatingBar rbRateUs = ViewBindings.findChildViewById(rootView, id);
      if (rbRateUs == null) {
        break missingId;
      }

      id = R.id.receiver_message;
      TextView receiverMessage = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessage == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RateUsDialogBinding((ConstraintLayout) rootView, btnSubmit, constraintLayout11,
          constraintLayout13, imageView4, ivClose, rbRateUs, receiverMessage, textView19, textView4,
          textView54);
    }
    // Converts the numeric id to its full resource name (package:type/entry form), so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
