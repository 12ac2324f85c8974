/*
 * Butter Knife binding for IntroActivity. The constructor looks up four required views and assigns
 * them to the activity's fields. It sends the password field's editor action to enterKeyPress and
 * the login button's click to loginClick. The two views that carry listeners are kept so that
 * unbind can detach those listeners and clear every field, and unbind may run only once.
 */
package com.albevo.saleseyes.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public class IntroActivity_ViewBinding<T extends IntroActivity> implements Unbinder {
  protected T target;

  private View pwTxtView;

  private View loginBtnView;

  public IntroActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.idTxt = finder.findRequiredViewAsType(source, R.id.id_txt, "field 'idTxt'", EditText.class);
    view = finder.findRequiredView(source, R.id.pw_txt, "field 'pwTxt' and method 'enterKeyPress'");
    target.pwTxt = finder.castView(view, R.id.pw_txt, "field 'pwTxt'", EditText.class);
    pwTxtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.enterKeyPress(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'", ImageButton.class);
    loginBtnView = view;
    // The debouncing listener ignores clicks that come too soon after an accepted one, so a double
    // tap calls loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.idTxt = null;
    target.pwTxt = null;
    target.loginBtn = null;

    ((TextView) pwTxtView).setOnEditorActionListener(null);
    pwTxtView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
