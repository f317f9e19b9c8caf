/*
 * Shows the signed-in account's profile and lets the user edit one field at a time. After
 * injection and view creation, the fragment hands itself to the presenter and asks it to load the
 * profile; the presenter answers through showProfile, showLoading, hideLoading and reloadProfile.
 * Each row click opens a dialog, a date picker or another settings screen, and the chosen value
 * goes to presenter.sendOfu paired with a one-letter field code. The fragment keeps the last
 * loaded Profile because the gender and birthday dialogs read from it, and the instance is
 * retained across configuration changes.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.EditProfilePresenter;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class EditProfileFragment extends BaseFragment implements EditProfileView {

    /**
     * Field codes passed as the first argument to sendOfu; each edit dialog sends the code for the
     * field it changes.
     */
    private final String aliasCode = "A";
    private final String nameCode = "N";
    private final String genderCode = "G";
    private final String aboutCode = "T";
    private final String birthdayCode = "F";
    private final String emailCode = "M";
    /**
     * Request code for the phone settings screen; onActivityResult reloads the profile only for
     * this code.
     */
    private final int phoneRequestCode = 1;
    @Inject
    AccountManager accountManager;
    @Inject
    EditProfilePresenter presenter;
    @Bind(R.id.tv_alias)
    TextView alias;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_gender)
    TextView gender;
    @Bind(R.id.tv_about)
    TextView about;
    @Bind(R.id.tv_birthday)
    TextView birthday;
    @Bind(R.id.tv_phone)
    TextView phone;
    @Bind(R.id.tv_email)
    TextView email;
    @Bind(R.id.ll_login)
    LinearLayout ll_login;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_gender)
    LinearLayout ll_gender;
    @Bind(R.id.ll_about)
    LinearLayout ll_about;
    @Bind(R.id.ll_birthday)
    LinearLayout ll_birthday;
    @Bind(R.id.ll_phone)
    LinearLayout ll_phone;
    @Bind(R.id.ll_email)
    LinearLayout ll_email;
    /**
     * Built lazily by showLoading and reused until onDestroyView drops it.
     */
    MaterialDialog progressDialog;
    /**
     * Stays -1 when no account is signed in; loadProfile receives whatever value is here.
     */
    private long accountId;
    /**
     * Null until the first non-null showProfile call; the gender and birthday handlers check for
     * that.
     */
    private Profile profile;


    /**
     * Because the instance is retained, onCreate runs once and accountId and profile outlive
     * activity recreation.
     */
    public EditProfileFragment() {
        accountId = -1;
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, since accountManager and presenter are null until this
        // call.
        getComponent(MainComponent.class).injectEditProfileFragment(this);
        final Account account = accountManager.getAccount();
        if (account != null) {
            accountId = account.accountId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        final View res = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Fills the @Bind fields from the inflated view; they must be set before onViewCreated
        // starts the load that writes into them.
        ButterKnife.bind(this, res);
        return res;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before loading, so the presenter has a target for its results.
        presenter.view = this;
        presenter.loadProfile(accountId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so a presenter callback arriving after this point has no
        // views to write into.
        ButterKnife.unbind(this);
        // The progress dialog belongs to the activity being left (this fragment is retained
        // across rotation), so the next load builds one for the new activity.
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are stopped and the view reference is cleared, so no result arrives
        // after the fragment is gone.
        presenter.profileInteractor.unsubscribe();
        presenter.ofuInteractor.unsubscribe();
        presenter.view = null;
    }

    @OnClick({
            R.id.ll_login,
            R.id.ll_name,
            R.id.ll_gender,
            R.id.ll_about,
            R.id.ll_birthday,
            R.id.ll_phone,
            R.id.ll_email
    })
    void onClick(View view) {
        // All seven rows share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_login: {
                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_field, null);
                EditText et = (EditText) v.findViewById(R.id.et_content);
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                et.setText(alias.getText());
                // Puts the cursor after the prefilled text so typing appends to it.
                et.setSelection(et.getText().length());
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.notice_alias)
                        .customView(v, false)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            // Sends whatever the field holds when OK is pressed, empty text
                            // included.
                            presenter.sendOfu(aliasCode, et.getText().toString());
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                break;
            }
            case R.id.ll_name: {
                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_field, null);
                EditText et = (EditText) v.findViewById(R.id.et_content);
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                et.setText(name.getText());
                et.setSelection(et.getText().length());
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.notice_name)
                        .customView(v, false)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            presenter.sendOfu(nameCode, et.getText().toString());
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                break;
            }
            case R.id.ll_gender:
                // A gender of 3, or a profile not loaded yet, means none is preselected
                int gen = profile != null ? profile.gender : 3;
                // Maps a stored gender to a list index: 1 becomes 0 (male), 2 becomes 1 (female),
                // and 3 becomes -1, which selects nothing.
                if (gen == 3) {
                    gen = -1;
                } else {
                    gen = gen - 1;
                }
                CharSequence[] items = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.notice_gender)

                        .items(items)
                        .itemsColor(getResources().getColor(android.R.color.black))
                        .itemsCallbackSingleChoice(gen, (dialog, itemView, which, text) -> {
                            switch (which) {
                                case 0:
                                    dialog.dismiss();
                                    presenter.sendOfu(genderCode, "1");
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    presenter.sendOfu(genderCode, "2");
                                    break;
                            }
                            // Returning true accepts the selection.
                            return true;
                        })
                        .show();
                break;
            case R.id.ll_about: {
                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_field, null);
                EditText et = (EditText) v.findViewById(R.id.et_content);
                // The placeholder shown for an empty value is cleared, so it is never sent back as
                // the about text.
                if (about.getText().toString().equalsIgnoreCase(getString(R.string.not_specified))) {
                    et.setText("");
                } else {
                    et.setText(about.getText());
                }
                et.setSelection(et.getText().length());
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.notice_about)
                        .customView(v, false)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            presenter.sendOfu(aboutCode, et.getText().toString());
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                break;
            }
            case R.id.ll_birthday:
                // Before the profile has loaded the picker opens as for a profile with no birthday.
                if (profile == null || profile.birthday == null) {
                    DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                            (view1, year, monthOfYear, dayOfMonth) -> {
                                Calendar c = Calendar.getInstance();
                                // Zeroing the calendar first clears the time fields, so only the
                                // picked date is formatted.
                                c.setTimeInMillis(0);
                                c.set(year, monthOfYear, dayOfMonth);
                                final Date d = c.getTime();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                // Example: picking 15 March 1990 gives monthOfYear 2, which c.set
                                // reads as March, and the formatter then produces "19900315".
                                presenter.sendOfu(birthdayCode, sdf.format(d));

                            },
                            1960,
                            1,
                            1
                    );
                    dpd.show();
                } else {
                    // The stored birthday is split on "-" in year, month, day order; "1985-07-04"
                    // opens the picker at 1985, month index 6, day 4, because the picker counts
                    // months from 0.
                    String date[] = profile.birthday.split("-");
                    DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                            (view1, year, monthOfYear, dayOfMonth) -> {
                                Calendar c = Calendar.getInstance();
                                c.setTimeInMillis(0);
                                c.set(year, monthOfYear, dayOfMonth);
                                final Date d = c.getTime();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                presenter.sendOfu(birthdayCode, sdf.format(d));

                            },
                            Integer.parseInt(date[0]),
                            Integer.parseInt(date[1]) - 1,
                            Integer.parseInt(date[2])
                    );
                    dpd.show();
                }
                break;
            case R.id.ll_phone:
                // When no phone is set, the row goes straight to the phone settings screen instead
                // of offering actions.
                if (phone.getText().toString().equalsIgnoreCase(getString(R.string.not_specified))) {
                    startActivityForResult(SettingsFragmentActivity.createIntent(getActivity(), 6), phoneRequestCode);
                } else {
                    View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_field, null);
                    EditText et = (EditText) v.findViewById(R.id.et_content);
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    et.setText(phone.getText());
                    et.setSelection(et.getText().length());
                    new MaterialDialog.Builder(getActivity())
                            .items(R.array.phone_actions)
                            .itemsColor(getResources().getColor(android.R.color.black))
                            .itemsCallback((dialog, itemView, which, text) -> {
                                switch (which) {
                                    case 0:
                                        dialog.dismiss();
                                        // Sends "0", the same value that showProfile displays as
                                        // not specified.
                                        presenter.sendOfu("E", "0");
                                        break;
                                    case 1:
                                        dialog.dismiss();
                                        // The result is handled in onActivityResult, which reloads
                                        // the profile on success.
                                        startActivityForResult(SettingsFragmentActivity.createIntent(getActivity(), 6), phoneRequestCode);
                                        break;
                                }
                            })
                            .show();
                }
                break;
            case R.id.ll_email: {
                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_field, null);
                EditText et = (EditText) v.findViewById(R.id.et_content);
                // Unlike the other text dialogs, this one uses the email keyboard variation.
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et.setText(email.getText());
                et.setSelection(et.getText().length());
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.notice_email)
                        .customView(v, false)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            presenter.sendOfu(emailCode, et.getText().toString());
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                break;
            }
        }
    }


    @Override
    public void hideLoading() {
        // The dialog is dismissed 1.5 seconds after the call, and only if it still exists and is
        // showing.
        new Handler().postDelayed(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }, 1500);
    }

    @Override
    public void showLoading() {
        // A single dialog is built once and shown again on later loads.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.please_wait)
                    .progress(true, 0)
                    .show();
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void showProfile(Profile p) {
        // A null result leaves the previously shown profile and fields unchanged.
        if (p == null) {
            return;
        }
        profile = p;
        alias.setText(profile.alias);
        name.setText(profile.name);
        // Any gender value other than 1 or 2, including 3, is shown as not specified.
        switch (profile.gender) {
            case 1:
                gender.setText(getResources().getString(R.string.male));
                break;
            case 2:
                gender.setText(getResources().getString(R.string.female));
                break;
            default:
                gender.setText(getResources().getString(R.string.not_specified));
                break;
        }

        if (profile.about == null) {
            about.setText(getResources().getString(R.string.not_specified));
        } else {
            about.setText(profile.about);
        }
        if (profile.birthday == null) {
            birthday.setText(getResources().getString(R.string.not_specified));
        } else {
            // The birthday string is parsed in year, month, day order, with the month moved to
            // Calendar's 0-based form.
            String[] date = profile.birthday.split("-");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, Integer.parseInt(date[0]));
            c.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]));
            Calendar min = Calendar.getInstance();
            min.set(Calendar.YEAR, 1960);
            min.set(Calendar.MONTH, Calendar.JANUARY);
            min.set(Calendar.DAY_OF_MONTH, 1);
            // Dates not after 1960-01-01 are shown as that date; a stored "1950-05-10" appears as
            // 1960, 1, 1 through R.string.date.
            if (c.after(min))
                birthday.setText(getString(R.string.date, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar
                        .DAY_OF_MONTH)));
            else
                birthday.setText(getString(R.string.date, min.get(Calendar.YEAR), min.get(Calendar.MONTH) + 1, min.get(Calendar
                        .DAY_OF_MONTH)));
        }
        // A phone value of "0" means none; any other value is shown with a leading "+".
        if (profile.phone.equalsIgnoreCase("0")) {
            phone.setText(getResources().getString(R.string.not_specified));
        } else {
            phone.setText("+" + profile.phone);
        }
        if (profile.email == null) {
            email.setText(getResources().getString(R.string.not_specified));
        } else {
            email.setText(profile.email);
        }
    }

    @Override
    public void reloadProfile() {
        // Reloads using the same accountId that was resolved in onCreate.
        presenter.loadProfile(accountId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the phone screen triggers a reload; any other request code
        // or a cancelled result is ignored.
        switch (requestCode) {
            case phoneRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadProfile(accountId);
                }
        }
    }

}
