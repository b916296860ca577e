/*
 * Connects LoginDialogFragment to its inflated layout: the constructor finds each view by id,
 * stores it in the fragment's fields and gives the three relay buttons click listeners that call
 * the fragment's handlers, and unbind undoes all of it. The description strings only label the
 * exception thrown when a required view is missing or of the wrong type.
 */
package press.laurier.app.member.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import press.laurier.app.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  private LoginDialogFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's own fields are cleared.
   */
  private View lineLoginView;

  private View facebookViewView;

  private View twitterViewView;

  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    View view;
    // The Facebook and Twitter SDK buttons get no listener here; their own click handling starts
    // the SDK login when performClick is called on them.
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.login_dialog_subtitle, "field 'mSubTitle'", TextView.class);
    target.mFaceBookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'mFaceBookLoginButton'", LoginButton.class);
    target.mTwitterLoginButton = Utils.findRequiredViewAsType(source, R.id.twitter_login_button, "field 'mTwitterLoginButton'", TwitterLoginButton.class);
    view = Utils.findRequiredView(source, R.id.line_login_button, "field 'mLineLoginButton' and method 'onClickLineLoginButton'");
    target.mLineLoginButton = Utils.castView(view, R.id.line_login_button, "field 'mLineLoginButton'", Button.class);
    lineLoginView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has run its
    // re-enable step after the last accepted tap, so a double tap calls onClickLineLoginButton
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login_button_view, "field 'mViewFaceBookLoginButton' and method 'onClickViewFacebookLoginButton'");
    target.mViewFaceBookLoginButton = Utils.castView(view, R.id.facebook_login_button_view, "field 'mViewFaceBookLoginButton'", Button.class);
    facebookViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewFacebookLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_login_button_view, "field 'mViewTwitterLoginButton' and method 'onClickViewTwitterLoginButton'");
    target.mViewTwitterLoginButton = Utils.castView(view, R.id.twitter_login_button_view, "field 'mViewTwitterLoginButton'", Button.class);
    twitterViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewTwitterLoginButton();
      }
    });
    target.mLoginDialogSummary = Utils.findRequiredViewAsType(source, R.id.login_dialog_summary, "field 'mLoginDialogSummary'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Fields are cleared before listeners are
   * removed, and nulling the saved views stops this object from holding the layout.
   */
  @Override
  public void unbind() {
    LoginDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubTitle = null;
    target.mFaceBookLoginButton = null;
    target.mTwitterLoginButton = null;
    target.mLineLoginButton = null;
    target.mViewFaceBookLoginButton = null;
    target.mViewTwitterLoginButton = null;
    target.mLoginDialogSummary = null;

    lineLoginView.setOnClickListener(null);
    lineLoginView = null;
    facebookViewView.setOnClickListener(null);
    facebookViewView = null;
    twitterViewView.setOnClickListener(null);
    twitterViewView = null;
  }
}
