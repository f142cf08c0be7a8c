/*
 * Holds direct references to the permission dialog's views, so the dialog reaches them without
 * repeated lookups. The constructor only stores them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import java.lang.Override;

/**
 * View binding for dialog_permission.xml, written in the style of the generated code.
 * PermissionDialog looks the views up itself and builds it.
 */
public final class ItemResubsBinding implements ViewBinding {
  /**
   * Private; other code reaches the root card only through getRoot.
   */
  private final MaterialCardView rootView;

  public final MaterialCardView btnCancel;

  public final MaterialCardView btnGive;

  public final ImageView imgHint1;

  public final ImageView imgHint2;

  public final ImageView imgHint3;

  public final TextView txtGiveUsPermission;

  public final TextView txtPermissionRequired;

  public final TextView txtPermissionRequiredDesc;

  /**
   * Each argument is stored as given, with no null check, so a caller must pass every view in this
   * order. Swapping two views of one type, such as imgHint1 and imgHint2, still compiles but binds
   * the wrong view.
   */
  public ItemResubsBinding(MaterialCardView rootView,
      MaterialCardView btnCancel, MaterialCardView btnGive,
      ImageView imgHint1, ImageView imgHint2, ImageView imgHint3,
      TextView txtGiveUsPermission, TextView txtPermissionRequired,
      TextView txtPermissionRequiredDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGive = btnGive;
    this.imgHint1 = imgHint1;
    this.imgHint2 = imgHint2;
    this.imgHint3 = imgHint3;
    this.txtGiveUsPermission = txtGiveUsPermission;
    this.txtPermissionRequired = txtPermissionRequired;
    this.txtPermissionRequiredDesc = txtPermissionRequiredDesc;
  }

  /**
   * Implements ViewBinding, so generic code can take the root view without knowing this layout.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
