/*
 * Connects RegisterActivity's register button, mode switch text and agreement checkbox to its
 * fields. It sends clicks on those two, and on the back, privacy policy and user agreement views,
 * to the activity's onClick. Clickable views are kept in an InnerUnbinder so unbind can remove
 * their listeners and null the fields; unbind works once.
 */
package com.obvotix.jiaxin.authorise.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every clickable view here gets a debouncing listener that drops clicks arriving too soon
    // after the previous one and passes the view to target.onClick, which dispatches on id.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = finder.castView(view, R.id.btn_register, "field 'mRegisterBtn'");
    unbinder.registerBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mChangeTV' and method 'onClick'");
    target.mChangeTV = finder.castView(view, R.id.tv_change, "field 'mChangeTV'");
    unbinder.changeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // cbAgree is a field only, read by the activity before registering, so nothing is stored for
    // it.
    view = finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cbAgree, "field 'cbAgree'");
    // The back, privacy policy and user agreement views are click-only with no fields, so the
    // stored view is the only handle unbind has on them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    unbinder.privacyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    unbinder.agreementView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View registerBtnView;

    View changeView;

    View backView;

    View privacyView;

    View agreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears click listeners and fields in bind order; cbAgree has only its field nulled.
     */
    protected void unbind(T target) {
      registerBtnView.setOnClickListener(null);
      target.mRegisterBtn = null;
      changeView.setOnClickListener(null);
      target.mChangeTV = null;
      target.cbAgree = null;
      backView.setOnClickListener(null);
      privacyView.setOnClickListener(null);
      agreementView.setOnClickListener(null);
    }
  }
}
