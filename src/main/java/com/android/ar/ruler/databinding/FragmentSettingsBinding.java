/*
 * Gives typed, non-null references to the views of the fragment_settings layout: clickable
 * ConstraintLayout rows, their icons and labels, and a few headers and text fields. The inflate
 * overloads build the tree from that layout and pass it to bind. bind makes 29 id lookups in the
 * order the fields are declared and takes mainLayout straight from the root. It either builds an
 * instance holding all of them or throws, naming the first id not found. getRoot and mainLayout
 * hand back the same ConstraintLayout.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAppTheme;

  @NonNull
  public final ConstraintLayout btnChangeLanguage;

  @NonNull
  public final ConstraintLayout btnFeedback;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ConstraintLayout btnPremiumScreen;

  @NonNull
  public final ConstraintLayout btnPrivacyPolicy;

  @NonNull
  public final ConstraintLayout btnRateUs;

  @NonNull
  public final ConstraintLayout btnShareApp;

  @NonNull
  public final ImageView btnTaj;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgAppTheme;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgLang;

  @NonNull
  public final ImageView imgPrivacyPolicy;

  @NonNull
  public final ImageView imgRateUs;

  @NonNull
  public final ImageView imgShareApp;

  /**
   * Refers to the same object as rootView, and so to what getRoot returns; bind assigns it from
   * the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView selectedLanguageName;

  @NonNull
  public final TextView stub;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtGeneral;

  @NonNull
  public final TextView txtOthers;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRateUs;

  @NonNull
  public final TextView txtShareApp;

  @NonNull
  public final TextView txtTheme;

  @NonNull
  public final TextView txtThemeName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and fed only by bind, which passes the arguments in field order. Adding or removing a
   * view means changing the field, this parameter list, the assignments and the call at the end of
   * bind together, keeping the positions aligned.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAppTheme, @NonNull ConstraintLayout btnChangeLanguage,
      @NonNull ConstraintLayout btnFeedback, @NonNull ImageView btnPremium,
      @NonNull ConstraintLayout btnPremiumScreen, @NonNull ConstraintLayout btnPrivacyPolicy,
      @NonNull ConstraintLayout btnRateUs, @NonNull ConstraintLayout btnShareApp,
      @NonNull ImageView btnTaj, @NonNull ImageView imageView, @NonNull ImageView imgAppTheme,
      @NonNull ImageView imgFeedback, @NonNull ImageView imgLang,
      @NonNull ImageView imgPrivacyPolicy, @NonNull ImageView imgRateUs,
      @NonNull ImageView imgShareApp, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView selectedLanguageName, @NonNull TextView stub, @NonNull TextView textView,
      @NonNull TextView txtDescription, @NonNull TextView txtFeedback, @NonNull TextView txtGeneral,
      @NonNull TextView txtOthers, @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRateUs,
      @NonNull TextView txtShareApp, @NonNull TextView txtTheme, @NonNull TextView txtThemeName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAppTheme = btnAppTheme;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnFeedback = btnFeedback;
    this.btnPremium = btnPremium;
    this.btnPremiumScreen = btnPremiumScreen;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateUs = btnRateUs;
    this.btnShareApp = btnShareApp;
    this.btnTaj = btnTaj;
    this.imageView = imageView;
    this.imgAppTheme = imgAppTheme;
    this.imgFeedback = imgFeedback;
    this.imgLang = imgLang;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgRateUs = imgRateUs;
    this.imgShareApp = imgShareApp;
    this.mainLayout = mainLayout;
    this.selectedLanguageName = selectedLanguageName;
    this.stub = stub;
    this.textView = textView;
    this.txtDescription = txtDescription;
    this.txtFeedback = txtFeedback;
    this.txtGeneral = txtGeneral;
    this.txtOthers = txtOthers;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRateUs = txtRateUs;
    this.txtShareApp = txtShareApp;
    this.txtTheme = txtTheme;
    this.txtThemeName = txtThemeName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and attachment happens by
    // addView below. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id being sought.
    // Because lookups run in field order, the first missing one is the one reported: if both
    // btnTaj and txtTitle were absent, btnTaj would be named.
    missingId: {
      id = R.id.btnAppTheme;
      // The result type is inferred from the assignment, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException rather than null.
      ConstraintLayout btnAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnAppTheme == null) {
        break missingId;
      }

      id = R.id.btnChangeLanguage;
      ConstraintLayout btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      ConstraintLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      // Unlike the btn rows around it, this id is bound as an ImageView, so the view carrying it
      // must be an ImageView or a subclass.
      id = R.id.btnPremium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnPremiumScreen;
      ConstraintLayout btnPremiumScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumScreen == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      ConstraintLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      ConstraintLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      ConstraintLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      // Also bound as an ImageView despite its btn prefix, under the same type rule as btnPremium.
      id = R.id.btnTaj;
      ImageView btnTaj = ViewBindings.findChildViewById(rootView, id);
      if (btnTaj == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgAppTheme;
      ImageView imgAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgAppTheme == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.imgLang;
      ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
      if (imgLang == null) {
        break missingId;
      }

      id = R.id.imgPrivacyPolicy;
      ImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.imgShareApp;
      ImageView imgShareApp = ViewBindings.findChildViewById(rootView, id);
      if (imgShareApp == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups resume after mainLayout, which is cast from the root instead of being found by id,
      // because findChildViewById searches only the root's descendants and never returns the root
      // itself. That cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before any later id is checked.
      id = R.id.selectedLanguageName;
      TextView selectedLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageName == null) {
        break missingId;
      }

      id = R.id.stub;
      TextView stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtGeneral;
      TextView txtGeneral = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneral == null) {
        break missingId;
      }

      id = R.id.txtOthers;
      TextView txtOthers = ViewBindings.findChildViewById(rootView, id);
      if (txtOthers == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txtShareApp;
      TextView txtShareApp = ViewBindings.findChildViewById(rootView, id);
      if (txtShareApp == null) {
        break missingId;
      }

      id = R.id.txtTheme;
      TextView txtTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtTheme == null) {
        break missingId;
      }

      id = R.id.txtThemeName;
      TextView txtThemeName = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeName == null) {
        break missingId;
      }

      // The last lookup; once its check passes, all 29 looked-up views and mainLayout are in hand.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and mainLayout arrive as separate arguments but are the same object, so getRoot()
      // and mainLayout always agree.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnAppTheme,
          btnChangeLanguage, btnFeedback, btnPremium, btnPremiumScreen, btnPrivacyPolicy, btnRateUs,
          btnShareApp, btnTaj, imageView, imgAppTheme, imgFeedback, imgLang, imgPrivacyPolicy,
          imgRateUs, imgShareApp, mainLayout, selectedLanguageName, stub, textView, txtDescription,
          txtFeedback, txtGeneral, txtOthers, txtPrivacyPolicy, txtRateUs, txtShareApp, txtTheme,
          txtThemeName, txtTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name. That name is what appears after the fixed prefix of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
