package com.fenraria.huho.presentation.view.fragment.settings.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class EditProfileMenuFragment$$ViewBinder<T extends EditProfileMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, so all three rows must exist
    // in it.
    View view = finder.findRequiredView(source, R.id.change_avatar, "field 'avatar_edit' and method 'onClick'");
    target.avatar_edit = finder.castView(view, R.id.change_avatar, "field 'avatar_edit'");
    // Each row gets its own listener, but all of them call one onClick that switches on the view
    // id.
    view.setOnClickListener(new AvatarRowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.change_data, "field 'data_edit' and method 'onClick'");
    target.data_edit = finder.castView(view, R.id.change_data, "field 'data_edit'");
    view.setOnClickListener(new DataRowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.change_password, "field 'pass_edit' and method 'onClick'");
    target.pass_edit = finder.castView(view, R.id.change_password, "field 'pass_edit'");
    view.setOnClickListener(new PasswordRowClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.avatar_edit = null;
    target.data_edit = null;
    target.pass_edit = null;
  }

  /**
   * Click listener for the avatar row. It forwards to onClick, and its debouncing base drops rapid
   * repeat clicks.
   */
  static class AvatarRowClickListener extends DebouncingOnClickListener {
    final EditProfileMenuFragment$$ViewBinder binder;

    final EditProfileMenuFragment target;

    AvatarRowClickListener(EditProfileMenuFragment$$ViewBinder binder, EditProfileMenuFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  /**
   * Click listener for the data row. It forwards to onClick, and its debouncing base drops rapid
   * repeat clicks.
   */
  static class DataRowClickListener extends DebouncingOnClickListener {
    final EditProfileMenuFragment$$ViewBinder binder;

    final EditProfileMenuFragment target;

    DataRowClickListener(EditProfileMenuFragment$$ViewBinder binder, EditProfileMenuFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  /**
   * Click listener for the password row. It forwards to onClick, and its debouncing base drops rapid
   * repeat clicks.
   */
  static class PasswordRowClickListener extends DebouncingOnClickListener {
    final EditProfileMenuFragment$$ViewBinder binder;

    final EditProfileMenuFragment target;

    PasswordRowClickListener(EditProfileMenuFragment$$ViewBinder binder, EditProfileMenuFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }
}
