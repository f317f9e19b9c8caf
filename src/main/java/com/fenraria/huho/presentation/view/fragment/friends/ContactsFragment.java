/*
 * Shows the contacts screen of the friends section: it asks for permission to read contacts,
 * collects one phone number per contact in a background task, and sends the numbers to the friend
 * presenter in comma-joined groups of 25. The fragment sets itself as the presenter's view when
 * its view is created, so the presenter can call showFriends and showError. The background task
 * shares the progressDialog field with the fragment and checks isAdded before touching the
 * interface, because the fragment may be detached by the time the task reports.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.FriendPresenter;
import com.fenraria.huho.presentation.presenter.FriendPresenter.FriendSubscriber;
import com.fenraria.huho.presentation.view.adapters.FriendsListAdapter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsFragment extends BaseFragment implements FriendsView {

    @Inject
    FriendPresenter presenter;

    @Bind(R.id.rv_list)
    RecyclerView recyclerView;
    MaterialDialog progressDialog;
    FriendsListAdapter adapter;

    private final int mode = 1;

    public static BaseFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before any use of recyclerView below, which is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, rootView);

        // Injection fills presenter, so it has to run before the next line sets presenter.view.
        getComponent(MainComponent.class).injectContactsFragment(this);
        presenter.view = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new FriendsListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // After the user's first drag, the adapter's animationFinished flag is true; nothing here
        // sets it back, so it stays true for this adapter's life.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.animationFinished = true;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Contacts are read only once READ_CONTACTS is granted; otherwise the permission is
        // requested with request code 1, which onRequestPermissionsResult matches.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, an indefinite snackbar explains it and the request
            // is made only after the user taps OK; if the snackbar is never tapped, no request is
            // made and no contacts load.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                Snackbar.make(recyclerView, R.string.permission_contacts_rationale,
                        Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_CONTACTS},
                                1);
                    }
                })
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
            }
        } else {
            // The permission is already held, so contact reading starts at once, with the activity
            // as the task's context.
            new ContactGetter(getActivity()).execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recyclerView field, so code that runs after the view is gone must not
        // use it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView runs only when the fragment itself is destroyed, which comes after
        // onDestroyView.
        presenter.detachView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked, matching the single permission requested; an
                // empty array, as for a cancelled request, or a denial leaves the list empty with
                // no message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ContactGetter(getActivity()).execute();
                }
                break;
            }

        }
    }

    @Override
    public void showFriends(List<Profile> friends) {
        // Hands the profiles to the adapter; because onPostExecute sends one request per batch,
        // this can run several times.
        adapter.addProfiles(friends);
    }

    @Override
    public void showError(Exception exception) {
        // Turns the exception into user-facing text through ErrorMessageFactory and shows it as a
        // toast.
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), exception));
    }

    /**
     * onPreExecute, onProgressUpdate and onPostExecute run on the main thread, while
     * doInBackground fills numberBatches, which onPostExecute reads once the background work has
     * finished.
     */
    private class ContactGetter extends AsyncTask<Void, Integer, Void> {
        /**
         * Comma-joined groups of up to 25 numbers, written in doInBackground and read in
         * onPostExecute.
         */
        private ArrayList<String> numberBatches;
        private Context context;
        /**
         * SIM country ISO code, used only to prefix numbers on systems older than Jelly Bean.
         */
        private String countryCode;

        public ContactGetter(Context context) {
            this.context = context;
            numberBatches = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is kept in the fragment's field so that progress updates and the final
            // dismiss can reach it; progress(false, 0) makes it a determinate bar whose maximum is
            // set later, and the user cannot cancel it.
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content((getResources().getString(R.string.proc_phone_number)))
                    .progress(false, 0)
                    .cancelable(false).show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ArrayList<String> phoneNumbersTemp = new ArrayList<>();
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = manager.getSimCountryIso();

            ContentResolver resolver = context.getContentResolver();
            Cursor
                    cursor =
                    resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // With no cursor or no contacts the loop is skipped, phoneNumbersTemp stays empty and
            // no batches are made.
            if (cursor != null && cursor.moveToFirst()) {
                // The first report sets the bar's maximum to the contact count, with position 0,
                // before any row is read.
                publishProgress(cursor.getCount(), 0);
                do {
                    String id =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Contacts with no phone number are skipped; the flag is read as a string and
                    // parsed, so each row must hold a number in that column.
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex("has_phone_number" +
                            ""))) > 0) {

                        Cursor
                                phoneCursor =
                                resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{id},
                                        null);
                        // Progress is reported only for contacts that have a phone, so the bar
                        // jumps over runs of contacts without one.
                        publishProgress(cursor.getCount(), cursor.getPosition());

                        // Only the first phone row of a contact is used; any further numbers of
                        // the same contact are ignored.
                        if (phoneCursor.moveToNext()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                // On Jelly Bean and later the DATA4 column is read, the one
                                // Phone.NORMALIZED_NUMBER also names; rows with no value there are
                                // skipped.
                                String phoneNumber = phoneCursor.getString(phoneCursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA4));
                                if (phoneNumber != null) {
                                    phoneNumbersTemp.add(phoneNumber);
                                }
                            } else {
                                try {
                                    // Before Jelly Bean the raw NUMBER is taken and the SIM
                                    // country ISO is put in front of it; any failure while reading
                                    // the row is printed and that contact is skipped.
                                    String phoneNumber = countryCode + phoneCursor.getString(phoneCursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    if (phoneNumber != null) {
                                        phoneNumbersTemp.add(phoneNumber);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Each contact's phone cursor is closed before the next contact is read.
                        phoneCursor.close();

                    }

                } while (cursor.moveToNext());
                cursor.close();
            }
            // Numbers are sent in comma-separated batches of 25
            String batch = "";
            try {
                // Example: with 60 numbers the batch is flushed at i = 25 holding numbers 0 to 24,
                // again at i = 50, and the last 10 are flushed after the loop, giving 25, 25 and
                // 10; every plus sign is removed from each number.
                for (int i = 0; i < phoneNumbersTemp.size(); i++) {
                    if (i != 0 && i % 25 == 0) {
                        // substring drops the trailing comma; the batch cannot be empty here,
                        // because i > 0 means numbers have been added.
                        numberBatches.add(batch.substring(0, batch.length() - 1));
                        batch = "";
                    }
                    batch +=
                            phoneNumbersTemp.get(i).replace("+", "") + ",";
                }
                // Flushes the final partial batch; with no numbers at all the batch stays empty
                // and nothing is added.
                if (!batch.isEmpty()) {
                    numberBatches.add(batch.substring(0, batch.length() - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer[] countAndPosition) {
            super.onProgressUpdate(countAndPosition);
            // Updates can arrive after the fragment has been detached, so they are dropped once it
            // is no longer added or the dialog is gone.
            if (isAdded()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Logs positions that are multiples of 25, such as 0, 25 and 50, but only
                    // among the positions that were reported.
                    if (countAndPosition[1] % 25 == 0) {
                        Log.d("TAG", " " + countAndPosition[1]);
                    }
                    // The maximum is set again on each update, because the dialog starts with a
                    // maximum of 0.
                    progressDialog.setMaxProgress(countAndPosition[0]);
                    progressDialog.setProgress(countAndPosition[1]);
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // If the fragment was detached meanwhile, the dialog is left alone and nothing is
            // sent.
            if (isAdded()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // One request per batch, so 60 numbers lead to three calls, each with its own
                // FriendSubscriber wrapping the presenter.
                for (String numbers : numberBatches) {
                    presenter.friendInteractor.setFriendParams("0", "E", numbers)
                            .execute(new FriendSubscriber(presenter));
                }
            }
        }
    }
}
