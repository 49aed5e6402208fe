/*
 * Connects ModifyUserNameActivity's name field, save button and clear icon to its fields and
 * handlers through ButterKnife. bind assigns each view and forwards text changes in the name field
 * to onNameTextChanged. Both button clicks go through a debounced listener to the same onClick.
 * The returned InnerUnbinder keeps the views and the watcher so unbind can detach them and null
 * the fields; calling it a second time throws.
 */
package com.obvotix.jiaxin.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class ModifyUserNameActivity$$ViewBinder<T extends com.obvotix.jiaxin.profile.ModifyUserNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    view1 = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName' and method 'onNameTextChanged'");
    target.etUserName = finder.castView(view1, R.id.et_user_name, "field 'etUserName'");
    unbinder.etUserNameView = view1;
    ((TextView) view1).addTextChangedListener(unbinder.etUserNameViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    View view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    unbinder.btnSaveView = view;
    // Save and clear clicks share onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_name_clear, "field 'ivUserNameClear' and method 'onClick'");
    target.ivUserNameClear = finder.castView(view, R.id.iv_user_name_clear, "field 'ivUserNameClear'");
    unbinder.ivUserNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.obvotix.jiaxin.profile.ModifyUserNameActivity> implements Unbinder {
    private T target;

    View etUserNameView;

    TextWatcher etUserNameViewTextWatcher;

    View btnSaveView;

    View ivUserNameClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ((TextView) etUserNameView).removeTextChangedListener(etUserNameViewTextWatcher);
      target.etUserName = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      ivUserNameClearView.setOnClickListener(null);
      target.ivUserNameClear = null;
    }
  }
}
