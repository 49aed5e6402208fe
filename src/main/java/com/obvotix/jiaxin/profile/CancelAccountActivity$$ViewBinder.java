/*
 * Binds CancelAccountActivity's one button to its btnCancelAccount field and sends its clicks to
 * onClick, returning an InnerUnbinder that removes the listener and nulls the field.
 */
package com.obvotix.jiaxin.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class CancelAccountActivity$$ViewBinder<T extends CancelAccountActivity> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The view is kept on the unbinder so unbind can clear its listener without going through the
    // target's field.
    unbinder.btnCancelAccountView = finder.findRequiredView(source, R.id.btn_cancel_account, "field 'btnCancelAccount' and method 'onClick'");
    target.btnCancelAccount = finder.castView(unbinder.btnCancelAccountView, R.id.btn_cancel_account, "field 'btnCancelAccount'");
    // The debouncing listener drops a repeat click that comes before the first has been handled.
    unbinder.btnCancelAccountView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder which can be used to unbind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CancelAccountActivity> implements Unbinder {
    private T target;

    View btnCancelAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // Throws on a second call, since target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaches the listener, which captures target, before the field is cleared.
      btnCancelAccountView.setOnClickListener(null);
      target.btnCancelAccount = null;
    }
  }
}
