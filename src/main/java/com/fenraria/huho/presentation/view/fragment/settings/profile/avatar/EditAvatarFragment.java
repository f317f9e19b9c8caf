/*
 * Lets the user replace the account avatar: pick an image, crop it square, preview it, then upload
 * it. Tapping the edit image checks storage permission, asking for it first if needed, and opens
 * an image picker; the chosen image becomes a file Uri passed to an activity handling the crop
 * action, which writes temp.jpg on external storage. The crop result is decoded scaled to the
 * avatar view, shown, and the hidden OK action is revealed with imageUri set. Tapping OK shows
 * loading and runs the presenter's upload interactor. The presenter holds this view from injection
 * until onDestroy, when the interactor is unsubscribed.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.avatar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.presenter.EditAvatarPresenter;
import com.fenraria.huho.presentation.presenter.EditAvatarPresenter.AvatarUploadSubscriber;
import com.fenraria.huho.presentation.view.activity.chat.TakePhotoActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.fenraria.huho.presentation.view.fragment.chat.FileUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class EditAvatarFragment extends BaseFragment implements View.OnClickListener, EditAvatarView {

	private static final String TAG = EditAvatarFragment.class.getName();

	@Inject EditAvatarPresenter presenter;

	@Bind(R.id.iv_edit) ImageView edit;
	@Bind(R.id.ivAvatar) ImageView avatar;

	@Inject AccountManager accountManager;

	/**
	 * Null until a crop result is decoded while the OK item exists; the upload reads it when OK is
	 * tapped.
	 */
	private URI imageUri;
	/**
	 * Created in onCreateOptionsMenu and kept hidden until a cropped image is previewed.
	 */
	private MenuItem okMenuItem;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment gets no onCreateOptionsMenu call, so the OK action would never
		// be added.
		setHasOptionsMenu(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_edit_avatar, container, false);
		ButterKnife.bind(this, view);

		// Fills presenter and accountManager, which are both used just below, so this call must
		// come before them.
		getComponent(MainComponent.class).injectEditAvatarFragment(this);
		// Set here after injection and cleared in onDestroy, so the presenter has a view only between
		// those two calls.
		presenter.view = this;

		// request the current account and set the avatar
		Account account = accountManager.getAccount();
		// With no account the avatar view keeps whatever image the layout gives it.
		if (account != null) {
			String avatarURL = "http://api.avatars.example/o/" + account.avatarId + ".jpg";
			// Picasso loads the image asynchronously into the view, with no callback for success
			// or failure.
			Picasso.with(getActivity())
					.load(avatarURL)
					.into(avatar, null);
		}

		return view;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Unsubscribing before clearing the view stops a pending upload from reporting to a
		// fragment that is going away.
		presenter.avatarUploadInteractor.unsubscribe();
		presenter.view = null;
	}


	@OnClick({R.id.iv_edit})
	void onEditButtonClick(View view) {
		Log.i(TAG, "Show gallery button pressed. Checking permission.");
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			Log.i(TAG, "READ_EXTERNAL_STORAGE permission has NOT been granted. Requesting permission.");

			// When this is true, the permission request is made only after the user taps OK on the
			// indefinite snackbar; otherwise it is made at once.
			if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
				Log.i(TAG, "Displaying READ_EXTERNAL_STORAGE permission rationale to provide additional context.");
				Snackbar.make(view, R.string.permission_external_storage_rationale, Snackbar.LENGTH_INDEFINITE)
						.setAction(R.string.ok, new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								requestPermissions(
										new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
										GALLERY_PERMISSION_REQUEST_CODE);
							}
						})
						.show();
			} else {
				requestPermissions(
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
						GALLERY_PERMISSION_REQUEST_CODE);
			}

		} else {
			Log.i(TAG, "GALLERY permission has already been granted. Displaying camera preview.");
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Code 2 is reused for the picker result, so onActivityResult handles the chosen image
			// under GALLERY_PERMISSION_REQUEST_CODE.
			startActivityForResult(intent, GALLERY_PERMISSION_REQUEST_CODE);
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_ok, menu);
		okMenuItem = menu.findItem(R.id.action_ok);
		// setVisible returns the item, so the chain hides OK and attaches this fragment to its
		// action view; the menu must define an action view for action_ok.
		okMenuItem.setVisible(false)
				.getActionView()
				.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only action_ok is handled, because this listener is attached only to that item's action
		// view.
		switch (v.getId()) {
			case R.id.action_ok:
				presenter.view.showLoading();
				// imageUri is the file from the last decoded crop; setAvatarUri returns the
				// interactor, which then runs with a subscriber tied to the presenter.
				presenter.avatarUploadInteractor.setAvatarUri(imageUri).execute(new AvatarUploadSubscriber(presenter));
				break;
		}
	}


	/**
	 * Callback received when a permissions request has been completed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST_CODE:
				// An empty grantResults array is treated like a denial, so nothing is launched.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// The photo screen is started under the same code, and its result is expected
					// to carry a PATH extra.
					startActivityForResult(TakePhotoActivity.createIntent(new int[]{0, 0}, getActivity()), CAMERA_PERMISSION_REQUEST_CODE);
					getActivity().overridePendingTransition(0, 0);
				}
				break;
			case GALLERY_PERMISSION_REQUEST_CODE:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("image/*");
					startActivityForResult(intent, GALLERY_PERMISSION_REQUEST_CODE);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Codes 1 and 2 serve both as permission request codes and as activity request codes; 3 marks
	 * the crop result.
	 */
	private static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
	private static final int GALLERY_PERMISSION_REQUEST_CODE = 2;
	private static final int RESULT_CROP = 3;

	private Uri convertToFileUri(Uri uri) {
		String realPath = FileUtils.getPath(getActivity(), uri);
		File file = new File(realPath);
		return Uri.fromFile(file);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST_CODE:
				// Only a result carrying a PATH extra is cropped, and its data Uri is the one that
				// gets converted.
				if (data != null && data.hasExtra("PATH")) {
					try {
						startCrop(convertToFileUri(data.getData()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else Log.d("TAG", "failed");
				break;
			case GALLERY_PERMISSION_REQUEST_CODE:
				if (data != null && data.getData() != null) try {
					startCrop(convertToFileUri(data.getData()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case RESULT_CROP:
				// With no data the method returns without changing the preview or the OK item.
				if (data == null) return;

				// decode the cropped image scaled down to the avatar size
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp.jpg";
				Bitmap bitmapImage = null;
				if (path != null) {
					BitmapFactory.Options bmOptions = new BitmapFactory.Options();
					int targetW = avatar.getWidth();
					int targetH = avatar.getHeight();

					// The first decode reads only the image's width and height, without allocating
					// pixels.
					bmOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(path, bmOptions);
					int photoW = bmOptions.outWidth;
					int photoH = bmOptions.outHeight;

					int scaleFactor = 1;
					if ((targetW > 0) && (targetH > 0)) {
						// Integer division: a 1200x900 photo in a 300x300 view gives min(4, 3) =
						// 3; a photo smaller than the view gives 0, which BitmapFactory treats as
						// 1.
						scaleFactor = Math.min(photoW / targetW, photoH / targetH);
					}

					bmOptions.inJustDecodeBounds = false;
					bmOptions.inSampleSize = scaleFactor;
					bmOptions.inPurgeable = true;

					bitmapImage = BitmapFactory.decodeFile(path, bmOptions);
					avatar.setImageBitmap(bitmapImage);

					// The preview still changes without the menu, but imageUri is set and OK is
					// shown only when the item exists.
					if (okMenuItem != null) {
						okMenuItem.setVisible(true);
						try {
							imageUri = new URI("file://" + path);
						} catch (URISyntaxException e) {
							e.printStackTrace();
						}
					}
				}

				break;
			default:
				break;
		}
	}

	private void startCrop(Uri file) {
		try {
			// the crop activity writes its square result into this temp file
			File f = new File(Environment.getExternalStorageDirectory(), "/temp.jpg");
			f.createNewFile();
			f.deleteOnExit();

			// The output is square at the avatar's current width, so a view that has not been laid
			// out yet asks for a size of 0.
			int targetW = avatar.getWidth();

			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			cropIntent.setDataAndType(file, "image/*");
			cropIntent.putExtra("crop", "true");
			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);
			cropIntent.putExtra("outputX", targetW);
			cropIntent.putExtra("outputY", targetW);
			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
			cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name());

			// The result arrives in onActivityResult as RESULT_CROP.
			startActivityForResult(cropIntent, RESULT_CROP);
		} catch (Exception e) {
			// Any failure, including no activity handling the crop action, shows this fixed toast.
			Toast.makeText(getActivity(), "errorMessage", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	@Override
	public final void hideLoading() {
		int delayInMillis = 1500;
		// The Handler posts to the calling thread's looper; after 1500 ms the dialog is dismissed
		// only if it is still showing.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
			}
		}, delayInMillis);
	}

	/**
	 * Built on the first showLoading call and reused by later ones.
	 */
	MaterialDialog progressDialog;

	@Override
	public final void showLoading() {
		if (progressDialog == null) {
			progressDialog = new MaterialDialog.Builder(getActivity())
					.content(R.string.please_wait)
					.progress(true, 0)
					.show();
		} else
			progressDialog.show();
	}

	@Override
	public final void showError(Exception e) {
		// The message text comes from ErrorMessageFactory for the given exception.
		showToast(ErrorMessageFactory.getErrorMessage(getActivity(), e));
	}

	@Override
	public final void showSuccess() {
		Toast.makeText(getActivity(), "Avatar updated", Toast.LENGTH_SHORT).show();
	}
}
