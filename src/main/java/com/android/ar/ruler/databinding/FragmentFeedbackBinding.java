/*
 * Gives typed access to the seventeen child views of the fragment_feedback layout. Among them are
 * two radio buttons, three constraint-layout sections, a text field and eight numbered labels.
 * inflate produces the tree without attaching it, optionally adds it to the parent, and passes it
 * to bind. bind finds each child by id in declaration order. The first absent child ends the
 * lookup with a NullPointerException naming its id, so a partly bound holder cannot exist.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Holds the views of fragment_feedback.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts the given view to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutIssues;

  @NonNull
  public final ConstraintLayout layoutSuggestions;

  @NonNull
  public final ConstraintLayout layoutTip;

  /**
   * The two radio buttons are separate fields; nothing in this class links them or tracks which
   * one is checked.
   */
  @NonNull
  public final RadioButton rbIssues;

  @NonNull
  public final RadioButton rbSuggestions;

  /**
   * Each numbered label is required, so deleting any one of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText editText, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutIssues, @NonNull ConstraintLayout layoutSuggestions, @NonNull ConstraintLayout layoutTip, @NonNull RadioButton rbIssues, @NonNull RadioButton rbSuggestions, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutIssues = layoutIssues;
    this.layoutSuggestions = layoutSuggestions;
    this.layoutTip = layoutTip;
    this.rbIssues = rbIssues;
    this.rbSuggestions = rbSuggestions;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the layout parameters; the tree is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the throw after a break reports the failing one.
    int id;
    missingId: {
      // Ids with underscores map to camel-case fields, as btn_submit becomes btnSubmit and
      // iv_close becomes ivClose. Ids that are already camel-cased, such as editText, keep their
      // name.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_issues;
      ConstraintLayout layoutIssues = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssues == null) {
        break missingId;
      }

      id = R.id.layout_suggestions;
      ConstraintLayout layoutSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestions == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.rb_issues;
      RadioButton rbIssues = ViewBindings.findChildViewById(rootView, id);
      if (rbIssues == null) {
        break missingId;
      }

      id = R.id.rb_suggestions;
      RadioButton rbSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rbSuggestions == null) {
        break missingId;
      }

      // Example: if textView3 were absent, the lookups for textView1 and textView2 succeed, id
      // then becomes R.id.textView3, and the break sends that id to the error message.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, btnSubmit, editText, ivBack, ivClose, layoutIssues, layoutSuggestions, layoutTip, rbIssues, rbSuggestions, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
    }
    // The resource name, in package:type/name form, is appended to a fixed prefix to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
