/*
 * Gives typed, non-null references to the views of the fragment_search layout: a clear button, a
 * back control, the text field, a results list and label, a toolbar container, and a nested
 * binding for the permission view. The inflate overloads build the tree from that layout and hand
 * it to bind. bind finds each child by id, in the order the fields are declared, and builds the
 * nested binding as soon as its view turns up. It returns a complete instance or throws, naming
 * the first id it could not find.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView etCrossBtn;

  /**
   * A nested binding rather than a plain view; bind creates it from the view found under the
   * permissionNotGrantedView id, so that view's own children are reached through this object.
   */
  @NonNull
  public final EmptySearchFragmentViewBinding permissionNotGrantedView;

  @NonNull
  public final ImageFilterView searchFragmentGoBack;

  @NonNull
  public final EditText searchMediaET;

  @NonNull
  public final RecyclerView searchRV;

  @NonNull
  public final TextView searchResults;

  @NonNull
  public final ConstraintLayout toolbarHomeScreen;

  /**
   * Private and called only from the end of bind, so every field it sets has already passed a null
   * check.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView etCrossBtn,
      @NonNull EmptySearchFragmentViewBinding permissionNotGrantedView,
      @NonNull ImageFilterView searchFragmentGoBack, @NonNull EditText searchMediaET,
      @NonNull RecyclerView searchRV, @NonNull TextView searchResults,
      @NonNull ConstraintLayout toolbarHomeScreen) {
    this.rootView = rootView;
    this.etCrossBtn = etCrossBtn;
    this.permissionNotGrantedView = permissionNotGrantedView;
    this.searchFragmentGoBack = searchFragmentGoBack;
    this.searchMediaET = searchMediaET;
    this.searchRV = searchRV;
    this.searchResults = searchResults;
    this.toolbarHomeScreen = toolbarHomeScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and with attachToRoot false, then adds the
    // root by hand when asked. A null parent combined with attachToParent set to true makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the id that was sought, which the
    // lines after the block turn into the error message.
    missingId: {
      id = R.id.et_cross_btn;
      ImageView etCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (etCrossBtn == null) {
        break missingId;
      }

      id = R.id.permissionNotGrantedView;
      View permissionNotGrantedView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotGrantedView == null) {
        break missingId;
      }
      // Wrapped right after its own lookup succeeds, so any failure inside the nested bind is
      // raised before the remaining views of this layout are checked.
      EmptySearchFragmentViewBinding permissionNotGrantedViewBinding = EmptySearchFragmentViewBinding.bind(permissionNotGrantedView);

      id = R.id.searchFragmentGoBack;
      ImageFilterView searchFragmentGoBack = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentGoBack == null) {
        break missingId;
      }

      id = R.id.searchMediaET;
      EditText searchMediaET = ViewBindings.findChildViewById(rootView, id);
      if (searchMediaET == null) {
        break missingId;
      }

      id = R.id.searchRV;
      RecyclerView searchRV = ViewBindings.findChildViewById(rootView, id);
      if (searchRV == null) {
        break missingId;
      }

      id = R.id.searchResults;
      TextView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.toolbarHomeScreen;
      ConstraintLayout toolbarHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeScreen == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etCrossBtn,
          permissionNotGrantedViewBinding, searchFragmentGoBack, searchMediaET, searchRV,
          searchResults, toolbarHomeScreen);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
