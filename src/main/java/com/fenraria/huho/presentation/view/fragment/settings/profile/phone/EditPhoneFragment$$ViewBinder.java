/*
 * bind stores the phone field, the send button, the code row and the code field in the fragment.
 * It sends clicks on both buttons to the same onClick, which tells them apart by id. unbind clears
 * the four fields.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.phone;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class EditPhoneFragment$$ViewBinder<T extends EditPhoneFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.et_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.btn_send_phone, "field 'sendPhone' and method 'onClick'");
    target.sendPhone = finder.castView(view, R.id.btn_send_phone, "field 'sendPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_code, "field 'codeLayout'");
    // The code row is stored as a plain View, so no cast is needed.
    target.codeLayout = view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'code'");
    target.code = finder.castView(view, R.id.et_code, "field 'code'");
    // The send-code button has no field and only gets its listener.
    view = finder.findRequiredView(source, R.id.btn_send_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The send-code button has no field, so there is nothing to clear for it.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.sendPhone = null;
    target.codeLayout = null;
    target.code = null;
  }
}
