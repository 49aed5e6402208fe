/*
 * Connects the activity's layout views to its fields and sends clicks on nine views to the
 * activity's single onClick(View). bind looks up each id in source, casts it, and stores it on the
 * target. For each clickable view, bind also keeps the raw view on the unbinder and attaches a
 * debounced listener. The returned InnerUnbinder releases all of this: unbind nulls the target's
 * fields and detaches the listeners, and a second call is rejected. createUnbinder is the one
 * point where a subclass binder can supply its own unbinder.
 */
package com.obvotix.jiaxin.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.view.MyPlayerWinLayout;
import com.xm.ui.widget.PtzView;

/**
 * T is bounded by RegionMonitorActivity, so any subclass can use this binder, but the type must
 * expose these package-visible fields and an onClick(View) method.
 */
public class RegionMonitorActivity$$ViewBinder<T extends com.obvotix.jiaxin.region.RegionMonitorActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click view can be recorded on it as it is
    // bound. If a later lookup throws, this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field in that error. A missing id therefore fails the whole bind here rather than leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mMainLL'");
    target.mMainLL = finder.castView(view, R.id.ll_main, "field 'mMainLL'");
    view = finder.findRequiredView(source, R.id.rl_btn_menu, "field 'rl_btn_menu'");
    target.rl_btn_menu = finder.castView(view, R.id.rl_btn_menu, "field 'rl_btn_menu'");
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rl_btn_back'");
    target.rl_btn_back = finder.castView(view, R.id.rl_btn_back, "field 'rl_btn_back'");
    view = finder.findRequiredView(source, R.id.rlOptsButton, "field 'rlOptsButton'");
    target.rlOptsButton = finder.castView(view, R.id.rlOptsButton, "field 'rlOptsButton'");
    view = finder.findRequiredView(source, R.id.layoutPlayWnd, "field 'playWndLayout'");
    target.playWndLayout = finder.castView(view, R.id.layoutPlayWnd, "field 'playWndLayout'");
    view = finder.findRequiredView(source, R.id.wnd_layout, "field 'wndLayout'");
    target.wndLayout = finder.castView(view, R.id.wnd_layout, "field 'wndLayout'");
    view = finder.findRequiredView(source, R.id.rl_btn_container, "field 'rlBtnContainer'");
    target.rlBtnContainer = finder.castView(view, R.id.rl_btn_container, "field 'rlBtnContainer'");
    // The description names both a field and a method because this one view is stored on the
    // target and also gets the click listener.
    view = finder.findRequiredView(source, R.id.iv_btn_menu, "field 'btnMenuIV' and method 'onClick'");
    target.btnMenuIV = finder.castView(view, R.id.iv_btn_menu, "field 'btnMenuIV'");
    // The unbinder keeps its own reference so unbind can detach the listener without reading it
    // back from the target's field.
    unbinder.menuButtonView = view;
    // Every listener forwards to the target's one onClick, which chooses the action by view id.
    // The debouncing base class drops a repeated click that arrives before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    unbinder.closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShengYin, "field 'ivShengYin' and method 'onClick'");
    target.ivShengYin = finder.castView(view, R.id.ivShengYin, "field 'ivShengYin'");
    unbinder.soundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHdOrSd, "field 'ivHdOrSd' and method 'onClick'");
    target.ivHdOrSd = finder.castView(view, R.id.ivHdOrSd, "field 'ivHdOrSd'");
    unbinder.hdSdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = finder.castView(view, R.id.ivCamera, "field 'ivCamera'");
    unbinder.captureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivKaCunHuiKan, "field 'ivKaCunHuiKan' and method 'onClick'");
    target.ivKaCunHuiKan = finder.castView(view, R.id.ivKaCunHuiKan, "field 'ivKaCunHuiKan'");
    unbinder.replayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLongDuiJiang, "field 'ivLongDuiJiang' and method 'onClick'");
    target.ivLongDuiJiang = finder.castView(view, R.id.ivLongDuiJiang, "field 'ivLongDuiJiang'");
    unbinder.intercomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRecord, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = finder.castView(view, R.id.ivRecord, "field 'ivRecord'");
    unbinder.recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llYunCotrl, "field 'llYunCotrl'");
    target.llYunCotrl = finder.castView(view, R.id.llYunCotrl, "field 'llYunCotrl'");
    view = finder.findRequiredView(source, R.id.ptzView, "field 'ptzView'");
    target.ptzView = finder.castView(view, R.id.ptzView, "field 'ptzView'");
    // The back arrow has no field on the target, only a click binding, so this unbinder reference
    // is the only place the view is kept.
    view = finder.findRequiredView(source, R.id.iv_btn_back, "method 'onClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears extra
   * bindings in its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.obvotix.jiaxin.region.RegionMonitorActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    /**
     * These nine views are held only so unbind can remove their click listeners; nothing else here
     * reads them.
     */
    View menuButtonView;

    View closeButtonView;

    View soundButtonView;

    View hdSdButtonView;

    View captureButtonView;

    View replayButtonView;

    View intercomButtonView;

    View recordButtonView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, so the owner must call unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in binding order, removing each click listener before nulling the matching
     * field. No bound view keeps a listener that calls into the released target. The back view has
     * no field, so only its listener is cleared.
     */
    protected void unbind(T target) {
      target.mMainLL = null;
      target.rl_btn_menu = null;
      target.rl_btn_back = null;
      target.rlOptsButton = null;
      target.playWndLayout = null;
      target.wndLayout = null;
      target.rlBtnContainer = null;
      menuButtonView.setOnClickListener(null);
      target.btnMenuIV = null;
      closeButtonView.setOnClickListener(null);
      target.ivClose = null;
      soundButtonView.setOnClickListener(null);
      target.ivShengYin = null;
      hdSdButtonView.setOnClickListener(null);
      target.ivHdOrSd = null;
      captureButtonView.setOnClickListener(null);
      target.ivCamera = null;
      replayButtonView.setOnClickListener(null);
      target.ivKaCunHuiKan = null;
      intercomButtonView.setOnClickListener(null);
      target.ivLongDuiJiang = null;
      recordButtonView.setOnClickListener(null);
      target.ivRecord = null;
      target.llYunCotrl = null;
      target.ptzView = null;
      backButtonView.setOnClickListener(null);
    }
  }
}
