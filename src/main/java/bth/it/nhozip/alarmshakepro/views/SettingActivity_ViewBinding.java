/*
 * Connects SettingActivity to its layout for ButterKnife. The constructor finds each required view
 * under the source view, assigns it to the activity's bound field, and attaches a
 * DebouncingOnClickListener that forwards to onClickDay, clickBottom or clickLever. Every view
 * with a listener is also kept in a private field so unbind can detach it. unbind clears the
 * activity's fields and all listeners, and it may run only once.
 */
package bth.it.nhozip.alarmshakepro.views;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * This field and the other view fields below exist only so unbind can remove their click
   * listeners.
   */
  private View viewT2;

  private View viewT3;

  private View viewT4;

  private View viewT5;

  private View viewT6;

  private View viewCN;

  private View viewVibrate;

  private View viewPickerTime;

  private View viewLever1;

  private View viewLever2;

  private View viewLever3;

  private View viewBack;

  private View viewOk;

  private View viewDificulty;

  private View viewSound;

  private View viewPreView;

  private View viewShare;

  private View viewT7;

  /**
   * ButterKnife.bind in SettingActivity.onCreate creates this. The activity's bound fields are
   * usable only after this constructor returns.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and castView throws when the
    // view is not the given class. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.T2, "field 'T2' and method 'onClickDay'");
    target.T2 = Utils.castView(view, R.id.T2, "field 'T2'", TextView.class);
    viewT2 = view;
    // The debouncing listener drops quick repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.T3, "field 'T3' and method 'onClickDay'");
    target.T3 = Utils.castView(view, R.id.T3, "field 'T3'", TextView.class);
    viewT3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.T4, "field 'T4' and method 'onClickDay'");
    target.T4 = Utils.castView(view, R.id.T4, "field 'T4'", TextView.class);
    viewT4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.T5, "field 'T5' and method 'onClickDay'");
    target.T5 = Utils.castView(view, R.id.T5, "field 'T5'", TextView.class);
    viewT5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.T6, "field 'T6' and method 'onClickDay'");
    target.T6 = Utils.castView(view, R.id.T6, "field 'T6'", TextView.class);
    viewT6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.CN, "field 'CN' and method 'onClickDay'");
    target.CN = Utils.castView(view, R.id.CN, "field 'CN'", TextView.class);
    viewCN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
    // These views have no click handler. findRequiredViewAsType finds and casts them in one call,
    // and no view field is kept for them.
    target.txtWith = Utils.findRequiredViewAsType(source, R.id.txtWith, "field 'txtWith'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.ring = Utils.findRequiredViewAsType(source, R.id.ring, "field 'ring'", TextView.class);
    // clickBottom toggles this CheckedTextView's checked state itself; the binding only forwards
    // the click.
    view = Utils.findRequiredView(source, R.id.vibrate, "field 'vibrate' and method 'clickBottom'");
    target.vibrate = Utils.castView(view, R.id.vibrate, "field 'vibrate'", CheckedTextView.class);
    viewVibrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerTime, "field 'pickerTime' and method 'clickBottom'");
    target.pickerTime = Utils.castView(view, R.id.pickerTime, "field 'pickerTime'", TextView.class);
    viewPickerTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lever1, "field 'lever1' and method 'clickLever'");
    target.lever1 = Utils.castView(view, R.id.lever1, "field 'lever1'", TextView.class);
    viewLever1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLever(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lever2, "field 'lever2' and method 'clickLever'");
    target.lever2 = Utils.castView(view, R.id.lever2, "field 'lever2'", TextView.class);
    viewLever2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLever(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lever3, "field 'lever3' and method 'clickLever'");
    target.lever3 = Utils.castView(view, R.id.lever3, "field 'lever3'", TextView.class);
    viewLever3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLever(view);
      }
    });
    target.nameAlarm = Utils.findRequiredViewAsType(source, R.id.nameAlarm, "field 'nameAlarm'", EditText.class);
    // This id comes from a library's R class rather than the app's own, so that id must be present
    // in this layout.
    target.title = Utils.findRequiredViewAsType(source, com.facebook.ads.R.id.title, "field 'title'", TextView.class);
    // Bound only for clicks. The activity has no field for these views, so only the local view
    // field keeps them.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBottom'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickBottom'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.LnDificulty, "method 'clickBottom'");
    viewDificulty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.LnSound, "method 'clickBottom'");
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.PreView, "method 'clickBottom'");
    viewPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'clickBottom'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBottom(view);
      }
    });
    // T7 is bound only for clicks. The activity has no T7 field, so onClickDay receives this view
    // only as the clicked view.
    view = Utils.findRequiredView(source, R.id.T7, "method 'onClickDay'");
    viewT7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDay(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call finds null and throws instead of
    // running twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.T2 = null;
    target.T3 = null;
    target.T4 = null;
    target.T5 = null;
    target.T6 = null;
    target.CN = null;
    target.txtWith = null;
    target.des = null;
    target.ring = null;
    target.vibrate = null;
    target.pickerTime = null;
    target.lever1 = null;
    target.lever2 = null;
    target.lever3 = null;
    target.nameAlarm = null;
    target.title = null;

    // Removing the listeners stops these views from calling into the activity once it is unbound.
    viewT2.setOnClickListener(null);
    viewT2 = null;
    viewT3.setOnClickListener(null);
    viewT3 = null;
    viewT4.setOnClickListener(null);
    viewT4 = null;
    viewT5.setOnClickListener(null);
    viewT5 = null;
    viewT6.setOnClickListener(null);
    viewT6 = null;
    viewCN.setOnClickListener(null);
    viewCN = null;
    viewVibrate.setOnClickListener(null);
    viewVibrate = null;
    viewPickerTime.setOnClickListener(null);
    viewPickerTime = null;
    viewLever1.setOnClickListener(null);
    viewLever1 = null;
    viewLever2.setOnClickListener(null);
    viewLever2 = null;
    viewLever3.setOnClickListener(null);
    viewLever3 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewDificulty.setOnClickListener(null);
    viewDificulty = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewPreView.setOnClickListener(null);
    viewPreView = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewT7.setOnClickListener(null);
    viewT7 = null;
  }
}
