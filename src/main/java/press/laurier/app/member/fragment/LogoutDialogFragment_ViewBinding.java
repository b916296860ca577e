/*
 * Binds LogoutDialogFragment's layout: the cancel button is stored in mCancelButton and wired to
 * onClickCancelButton, while the OK button is looked up only to wire onClickLogoutButton. unbind
 * clears the field and both listeners and throws if called twice.
 */
package press.laurier.app.member.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class LogoutDialogFragment_ViewBinding implements Unbinder {
  private LogoutDialogFragment target;

  private View cancelButtonView;

  private View logoutButtonView;

  public LogoutDialogFragment_ViewBinding(final LogoutDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout_cancel_button, "field 'mCancelButton' and method 'onClickCancelButton'");
    target.mCancelButton = Utils.castView(view, R.id.logout_cancel_button, "field 'mCancelButton'", Button.class);
    cancelButtonView = view;
    // Debounced listeners ignore taps that arrive before the main thread re-enables clicks, so a
    // double tap on OK starts one logout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_ok_button, "method 'onClickLogoutButton'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogoutButton();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;

    // Removing the listeners drops the views' references to the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
  }
}
