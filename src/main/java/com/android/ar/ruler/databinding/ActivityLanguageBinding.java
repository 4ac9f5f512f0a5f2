/*
 * Binds the views of the activity_language layout to typed fields. inflate builds the tree from
 * the layout resource and passes its root to bind. bind fetches each required child by id and
 * hands them to the private constructor. Lookups go in a fixed order and stop at the first absent
 * id, which is reported through a NullPointerException carrying that id's resource name. The root
 * itself must be a ConstraintLayout for the final cast to succeed.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Fourteen child views plus the root; none is wrapped in a nested binding, so every field is a
 * plain view.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and stored after bind's cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAllLang;

  @NonNull
  public final TextView tvDefaultLang;

  /**
   * Despite its prefix this is an ImageFilterView, not a TextView. bind looks it up with that
   * type, so a TextView under this id would fail with ClassCastException.
   */
  @NonNull
  public final ImageFilterView tvFlag;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all fourteen lookups returned non-null views.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull TextView btnApply,
      @NonNull ConstraintLayout constraint, @NonNull ImageFilterView ivBack,
      @NonNull TextView loadingAd, @NonNull ConstraintLayout nativeContainer,
      @NonNull RecyclerView recycler, @NonNull ImageView selectedImage,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAllLang, @NonNull TextView tvDefaultLang,
      @NonNull ImageFilterView tvFlag, @NonNull TextView tvLanguage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.btnApply = btnApply;
    this.constraint = constraint;
    this.ivBack = ivBack;
    this.loadingAd = loadingAd;
    this.nativeContainer = nativeContainer;
    this.recycler = recycler;
    this.selectedImage = selectedImage;
    this.toolbar = toolbar;
    this.tvAllLang = tvAllLang;
    this.tvDefaultLang = tvDefaultLang;
    this.tvFlag = tvFlag;
    this.tvLanguage = tvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while a non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // Manual attach. parent must be non-null when attachToParent is true, or addView throws before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // id always holds the last searched resource id, so on a break it names the first missing
    // view, and the views after it are not searched.
    missingId: {
      // When several views are absent, the one earliest in this sequence is the only one reported.
      id = R.id.admob_container;
      FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      id = R.id.native_container;
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAllLang;
      TextView tvAllLang = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLang == null) {
        break missingId;
      }

      id = R.id.tvDefaultLang;
      TextView tvDefaultLang = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLang == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      ImageFilterView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, admobContainer, btnApply,
          constraint, ivBack, loadingAd, nativeContainer, recycler, selectedImage, toolbar,
          tvAllLang, tvDefaultLang, tvFlag, tvLanguage, tvTitle);
    }
    // Resolves the saved id to its full resource name for the message; an unknown id makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
