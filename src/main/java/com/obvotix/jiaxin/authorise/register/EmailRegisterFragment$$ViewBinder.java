/*
 * Connects the email registration fragment's views to its fields and routes their text and click
 * events to its handler methods, then reverses that on demand. bind looks up each required view by
 * id and casts it into the matching target field. For every view that gets a listener, it also
 * records the view and the listener in an InnerUnbinder. Text watchers forward only onTextChanged;
 * their before and after callbacks are empty. The returned Unbinder's unbind detaches those
 * listeners and nulls the fields, and may be called once.
 */
package com.obvotix.jiaxin.authorise.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

/**
 * Binder for EmailRegisterFragment and its subclasses; T is the concrete fragment type, so the
 * same code also fills a subclass's inherited fields.
 */
public class EmailRegisterFragment$$ViewBinder<T extends EmailRegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener can be stored on it as soon as it is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description, naming the field and method, if the source has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mUserNameET' and method 'onValidateNameChanged'");
    target.mUserNameET = finder.castView(view, R.id.et_user_name, "field 'mUserNameET'");
    // Keeping the view itself lets unbind remove the watcher even after the target's field has
    // been cleared.
    unbinder.userNameView = view;
    ((TextView) view).addTextChangedListener(unbinder.userNameViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        // Forwards the TextWatcher arguments unchanged: the text, the start index, the number of
        // characters replaced and the number inserted.
        target.onValidateNameChanged(p1, p2, p3, p4);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_name_clear, "field 'mNameClearIV' and method 'onClick'");
    target.mNameClearIV = finder.castView(view, R.id.iv_user_name_clear, "field 'mNameClearIV'");
    unbinder.nameClearView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely before
    // calling doClick; every clickable view here shares target.onClick, which receives the clicked
    // view so it can tell the sources apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mValidateET' and method 'onValidateChanged'");
    target.mValidateET = finder.castView(view, R.id.et_validate_code, "field 'mValidateET'");
    unbinder.validateView = view;
    ((TextView) view).addTextChangedListener(unbinder.validateViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onValidateChanged(p1, p2, p3, p4);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_email, "field 'mEmailET', method 'onTextChanged', and method 'onValidatePhoneChanged'");
    target.mEmailET = finder.castView(view, R.id.et_register_email, "field 'mEmailET'");
    unbinder.emailView = view;
    ((TextView) view).addTextChangedListener(unbinder.emailViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onTextChanged(p1, p2, p3, p4);
        // Each change to the email text runs both handlers, onTextChanged before
        // onValidatePhoneChanged.
        target.onValidatePhoneChanged(p1, p2, p3, p4);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_email_clear, "field 'mEmailClearIV' and method 'onClick'");
    target.mEmailClearIV = finder.castView(view, R.id.iv_register_email_clear, "field 'mEmailClearIV'");
    unbinder.emailClearView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mPwdET' and method 'onPwdChanged'");
    target.mPwdET = finder.castView(view, R.id.et_login_pwd, "field 'mPwdET'");
    unbinder.pwdView = view;
    ((TextView) view).addTextChangedListener(unbinder.pwdViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onPwdChanged(p1, p2, p3, p4);
      }
    });
    // The checkbox and second password views bind to fields only, with no listener, so nothing is
    // stored for them and unbind just nulls the fields.
    view = finder.findRequiredView(source, R.id.cb_pwd_visible, "field 'mPwdCB'");
    target.mPwdCB = finder.castView(view, R.id.cb_pwd_visible, "field 'mPwdCB'");
    view = finder.findRequiredView(source, R.id.et_login_pwd2, "field 'mPwdET2'");
    target.mPwdET2 = finder.castView(view, R.id.et_login_pwd2, "field 'mPwdET2'");
    view = finder.findRequiredView(source, R.id.cb_pwd_visible2, "field 'mPwdCB2'");
    target.mPwdCB2 = finder.castView(view, R.id.cb_pwd_visible2, "field 'mPwdCB2'");
    view = finder.findRequiredView(source, R.id.cdt_get_valiate_code, "field 'mCountTimeCTV' and method 'onClick'");
    target.mCountTimeCTV = finder.castView(view, R.id.cdt_get_valiate_code, "field 'mCountTimeCTV'");
    unbinder.countTimeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass of this binder can return its own InnerUnbinder subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EmailRegisterFragment> implements Unbinder {
    private T target;

    /**
     * Each view with a TextWatcher is paired with the exact watcher instance that was added, since
     * removeTextChangedListener needs that same object.
     */
    View userNameView;

    TextWatcher userNameViewTextWatcher;

    View nameClearView;

    View validateView;

    TextWatcher validateViewTextWatcher;

    View emailView;

    TextWatcher emailViewTextWatcher;

    View emailClearView;

    View pwdView;

    TextWatcher pwdViewTextWatcher;

    View countTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call is what lets a second call be detected and rejected
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener from its stored view and nulls the matching target field, in the same
     * order bind set them up. It relies on every stored view being set, which bind ensures by
     * returning the unbinder only after all views are stored.
     */
    protected void unbind(T target) {
      ((TextView) userNameView).removeTextChangedListener(userNameViewTextWatcher);
      target.mUserNameET = null;
      nameClearView.setOnClickListener(null);
      target.mNameClearIV = null;
      ((TextView) validateView).removeTextChangedListener(validateViewTextWatcher);
      target.mValidateET = null;
      ((TextView) emailView).removeTextChangedListener(emailViewTextWatcher);
      target.mEmailET = null;
      emailClearView.setOnClickListener(null);
      target.mEmailClearIV = null;
      ((TextView) pwdView).removeTextChangedListener(pwdViewTextWatcher);
      target.mPwdET = null;
      target.mPwdCB = null;
      target.mPwdET2 = null;
      target.mPwdCB2 = null;
      countTimeView.setOnClickListener(null);
      target.mCountTimeCTV = null;
    }
  }
}
