/*
 * Connects the setting screen's layout to SettingFragment. The constructor looks up each view by
 * id, stores six of them in the fragment's fields, and attaches listeners that forward switch
 * changes and clicks to the fragment's handler methods. Each view that gets a listener is also
 * kept in a private field here, so that unbind can detach the listener later. The constructor
 * needs the inflated layout as source, and unbind may run only once afterward because a second
 * call throws.
 */
package press.laurier.app.setting.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingFragment target;

  /**
   * This view and the others kept below each carry a listener set by the constructor, and unbind
   * uses them to remove it.
   */
  private View pushInfoView;

  private View pushMemberView;

  private View loginView;

  private View logoutView;

  private View infoView;

  private View birthdayView;

  private View reviewView;

  private View shareView;

  private View licenseView;

  private View privacyView;

  private View supportView;

  private View helpView;

  private View versionContainerView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method, so the error message points to what needed the view.
    view = Utils.findRequiredView(source, R.id.setting_push_info_switch, "field 'mPushInformationSwitch' and method 'onChangedPushInfo'");
    // castView checks that the view really is a Switch before it is stored; the same object is
    // also kept in pushInfoView for unbind.
    target.mPushInformationSwitch = Utils.castView(view, R.id.setting_push_info_switch, "field 'mPushInformationSwitch'", Switch.class);
    pushInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton reports programmatic setChecked calls as well as user taps, so this
        // handler runs in both cases.
        target.onChangedPushInfo(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push_member_switch, "field 'mPushMemberSwitch' and method 'onChangedPushMember'");
    target.mPushMemberSwitch = Utils.castView(view, R.id.setting_push_member_switch, "field 'mPushMemberSwitch'", Switch.class);
    pushMemberView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangedPushMember(isChecked);
      }
    });
    // Only a field binding with no listener, so no view is kept for unbind.
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_member_login, "field 'mLoginText' and method 'onClickLogin'");
    target.mLoginText = Utils.castView(view, R.id.setting_member_login, "field 'mLoginText'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_member_logout, "field 'mLogoutText' and method 'onClickLogout'");
    target.mLogoutText = Utils.castView(view, R.id.setting_member_logout, "field 'mLogoutText'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout();
      }
    });
    // Bound as a plain View, with no type check and no listener.
    target.mLogoutBorder = Utils.findRequiredView(source, R.id.setting_member_logout_border, "field 'mLogoutBorder'");
    // From here on each view gets a click listener but no fragment field; the private field is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.setting_info, "method 'onClickInfo'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_birthday, "method 'onClickBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_review, "method 'onClickReview'");
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_share, "method 'onClickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_license, "method 'onClickLicense'");
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onClickPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_support, "method 'onClickSupport'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "method 'onClickHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelp();
      }
    });
    // Clicks are taken from version_container, which is a separate id from the version text bound
    // above.
    view = Utils.findRequiredView(source, R.id.version_container, "method 'onClickVersion'");
    versionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVersion();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // reached below.
    SettingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its view references once its view is gone.
    target.mPushInformationSwitch = null;
    target.mPushMemberSwitch = null;
    target.mVersionText = null;
    target.mLoginText = null;
    target.mLogoutText = null;
    target.mLogoutBorder = null;

    ((CompoundButton) pushInfoView).setOnCheckedChangeListener(null);
    // Each listener detached in this block captured the constructor's target parameter, not the
    // field, so clearing this.target alone would leave the views still holding the fragment.
    pushInfoView = null;
    ((CompoundButton) pushMemberView).setOnCheckedChangeListener(null);
    pushMemberView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    // The constructor assigned every kept view before it could return, so none of these calls
    // meets null on the first unbind.
    versionContainerView.setOnClickListener(null);
    versionContainerView = null;
  }
}
