/*
 * Connects SwitchLanguageActivity to its layout: bind stores the Chinese and English rows and
 * their two image views in the activity, and sends clicks on both rows to its onClick.
 * InnerUnbinder keeps the two clickable rows so unbind can remove their listeners and null all
 * four fields. A second unbind call fails.
 */
package com.obvotix.jiaxin.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class SwitchLanguageActivity$$ViewBinder<T extends SwitchLanguageActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if ll_lang_zh is absent, so all four ids
    // must be present in the bound layout.
    view = finder.findRequiredView(source, R.id.ll_lang_zh, "field 'llLangZh' and method 'onClick'");
    target.llLangZh = finder.castView(view, R.id.ll_lang_zh, "field 'llLangZh'");
    unbinder.llLangZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image views get only fields and no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_lang_zh, "field 'ivLangZh'");
    target.ivLangZh = finder.castView(view, R.id.iv_lang_zh, "field 'ivLangZh'");
    view = finder.findRequiredView(source, R.id.ll_lang_en, "field 'llLangEn' and method 'onClick'");
    target.llLangEn = finder.castView(view, R.id.ll_lang_en, "field 'llLangEn'");
    unbinder.llLangEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lang_en, "field 'ivLangEn'");
    target.ivLangEn = finder.castView(view, R.id.iv_lang_en, "field 'ivLangEn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SwitchLanguageActivity> implements Unbinder {
    private T target;

    View llLangZhView;

    View llLangEnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears both row listeners, which point back at the activity, and nulls every field that bind
     * assigned.
     */
    protected void unbind(T target) {
      llLangZhView.setOnClickListener(null);
      target.llLangZh = null;
      target.ivLangZh = null;
      llLangEnView.setOnClickListener(null);
      target.llLangEn = null;
      target.ivLangEn = null;
    }
  }
}
