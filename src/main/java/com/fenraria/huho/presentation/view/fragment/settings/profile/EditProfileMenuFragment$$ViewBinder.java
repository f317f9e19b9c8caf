package com.fenraria.huho.presentation.view.fragment.settings.profile;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.Huho.R;

public class EditProfileMenuFragment$$ViewBinder<T extends EditProfileMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, so all three rows must exist
    // in it.
    View view = (View)finder.findRequiredView(source, R.id.change_avatar, "field 'avatar_edit' and method 'OnClick'");
    target.avatar_edit = (RelativeLayout)finder.castView(view, R.id.change_avatar, "field 'avatar_edit'");
    // Each row gets its own listener, but all of them call one OnClick that switches on the view
    // id.
    view.setOnClickListener(new EditProfileMenuFragment$$ViewBinder$1(this, target));
    view = (View)finder.findRequiredView(source, R.id.change_data, "field 'data_edit' and method 'OnClick'");
    target.data_edit = (RelativeLayout)finder.castView(view, R.id.change_data, "field 'data_edit'");
    view.setOnClickListener(new EditProfileMenuFragment$$ViewBinder$2(this, target));
    view = (View)finder.findRequiredView(source, R.id.change_password, "field 'pass_edit' and method 'OnClick'");
    target.pass_edit = (RelativeLayout)finder.castView(view, R.id.change_password, "field 'pass_edit'");
    view.setOnClickListener(new EditProfileMenuFragment$$ViewBinder$3(this, target));
  }

  @Override
  public void unbind(T target) {
    target.avatar_edit = null;
    target.data_edit = null;
    target.pass_edit = null;
  }
}
