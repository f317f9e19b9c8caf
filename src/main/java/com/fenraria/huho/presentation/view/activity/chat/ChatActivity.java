/*
 * Shows one chat. When the animation extra is true, a RevealBackgroundView plays from the caller's
 * tap location, and when it reports STATE_FINISHED a ChatFragment is added for the serialized chat
 * extra. The toolbar's attach action toggles a circular-reveal panel holding camera and gallery
 * buttons, and attachMenuHidden records whether that panel is shown. Tapping a button closes the
 * panel, and only when the closing animation ends are permissions checked and either an image
 * picker (request code 2) or TakePhotoActivity (request code 1) started. Permission answers with
 * those codes retry the same launches, and onActivityResult hands the returned image to the chat
 * fragment as a URI.
 */
package com.fenraria.huho.presentation.view.activity.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.custom.view.RevealBackgroundView;
import com.fenraria.huho.presentation.view.fragment.chat.FileUtils;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.ChatFragment;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

import java.io.File;
import java.net.URI;

public class ChatActivity extends BaseActivity implements HasComponent, OnChatToolbarChangeListener,
		RevealBackgroundView.OnStateChangeListener {

	/**
	 * Null until onCreate builds it from the application component; getComponent returns whatever
	 * is stored here.
	 */
	private MainComponent component;
	/**
	 * Assigned either when the reveal finishes or, after recreation, by looking it up in the
	 * content container. onActivityResult dereferences it, so images can only be delivered once
	 * one of those paths has run.
	 */
	private ChatFragment chatFragment;

	@Override
	public final Object getComponent() {
		return component;
	}

	@Bind(R.id.vRevealBackground)
	RevealBackgroundView vRevealBackground;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.subtitle)
	TextView subtitle;
	@Bind(R.id.btn_menu_camera)
	ImageButton menu_camera;
	@Bind(R.id.btn_menu_gallery)
	ImageButton menu_gallery;
	@Bind(R.id.reveal_items)
	LinearLayout mRevealView;
	@Bind(R.id.reveal_root)
	RevealFrameLayout revealFrameLayout;

	/**
	 * False from the moment an opening reveal starts. It becomes true again only in the end
	 * listener of the closing animation, so while the panel is shrinking it still reads false.
	 */
	boolean attachMenuHidden = true;
	static final Interpolator interpolator = new DecelerateInterpolator();
	static final String logTag = ChatActivity.class.getName();

	/**
	 * The three extras are read back under the same keys in onCreate, and the reveal location is
	 * used only when animation is true. FLAG_ACTIVITY_NO_ANIMATION removes the system transition
	 * so that the reveal view supplies the entrance.
	 */
	public static Intent createIntent(int[] revealStartLocation, Context context, Chat chat, boolean animation) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("reveal_start_location", revealStartLocation);
		intent.putExtra("chat", chat);
		intent.putExtra("animation", animation);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection and the component build both happen before super.onCreate.
		getApplicationComponent().injectChatActivity(this);

		this.component = DaggerMainComponent.builder().applicationComponent(getApplicationComponent()).activityModule(createActivityModule()).build();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		ButterKnife.bind(this);

		// Both containers start hidden, which matches attachMenuHidden being true.
		mRevealView.setVisibility(View.INVISIBLE);
		revealFrameLayout.setVisibility(View.INVISIBLE);

		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (null != actionBar) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// The reveal listener is registered only on a fresh start. On recreation onStateChange
		// never fires, which is why the fragment must be found in the fragment manager instead of
		// being created again.
		if (savedInstanceState == null) {
			vRevealBackground.setOnStateChangeListener(this);

			// A missing animation extra takes the else branch. When the extra is present, its
			// stored value decides and the default of true is not used.
			if (getIntent().hasExtra("animation") && getIntent().getBooleanExtra("animation", true)) {
				final int[] startingLocation = getIntent().getIntArrayExtra("reveal_start_location");
				// Starting from a pre-draw callback ensures the view has been laid out before the
				// reveal begins. Removing the listener first makes it run for one frame only.
				vRevealBackground.getViewTreeObserver().addOnPreDrawListener(
						new ViewTreeObserver.OnPreDrawListener() {
							@Override
							public boolean onPreDraw() {
								vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
								vRevealBackground.startFromLocation(startingLocation);
								return true;
							}
						});
			} else {
				vRevealBackground.setFinished();
			}
		} else {
			vRevealBackground.setFinished();
			// The chat fragment kept over the recreation receives the picked images.
			chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.content);
		}

		// Only action_attach is acted on, but every item reports itself as handled.
		toolbar.setOnMenuItemClickListener(item -> {
			switch (item.getItemId()) {
				case R.id.action_attach:
					animateReveal(toolbar.findViewById(R.id.action_attach));
					break;
			}
			return true;
		});
		// A tap on the title opens the chat's info, with the members its history brought.
		toolbar.setOnClickListener(v -> startActivity(new Intent(this, ChatInfoActivity.class).putExtra("chat", getIntent().getSerializableExtra("chat"))));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A second chat arriving at this instance is not shown here. A fresh activity is started
		// for it with no reveal animation and a zero location, and this one finishes.
		startActivity(createIntent(new int[]{0,0}, getApplication(), (Chat) intent.getSerializableExtra("chat"), false));
		finish();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is inflated into the toolbar itself instead of into the menu passed in.
		// Returning true keeps it displayed.
		toolbar.inflateMenu(R.menu.menu_chat);
		return true;
	}

	@Override
	public final void onStateChange(int state) {
		// Only STATE_FINISHED is handled. Any exception while building or showing the fragment is
		// printed and swallowed, so the screen can stay without a chat.
		switch (state) {
			case RevealBackgroundView.STATE_FINISHED:
				try {
					chatFragment = ChatFragment.newInstance((Chat) getIntent().getSerializableExtra("chat"));
					clearAndShowFragment(chatFragment);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Up navigation goes through the same path as the back key. Returning true marks every
			// item as consumed.
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// MainActivity is opened only when it is not running. The fade transition applies in
		// both cases.
		if (!((App) getApplication()).mainActivityRunning) {
			// When MainActivity is not running, this activity finishes and starts MainActivity,
			// and then still falls through to the default back handling below.
			finish();
			startActivity(MainActivity.newIntent(getApplicationContext(), 1));
		}
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	private void animateReveal(final View view) {
		// Integer division runs before the subtraction, so only half of the attach button's width
		// is taken off the panel's right edge. Example: left 0, right 1080 and button width 96
		// give cx = 0 + 1080 − 48 = 1032. cy is the button's Y within its parent, and the radius
		// is the panel's larger side.
		int cx = (mRevealView.getLeft() + mRevealView.getRight() - toolbar.findViewById(R.id.action_attach).getWidth() / 2);
		int cy = (int) toolbar.findViewById(R.id.action_attach).getY();
		int finalRadius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());

		// Below Lollipop the codetail SupportAnimator draws the circle; from Lollipop on the
		// platform's createCircularReveal is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			SupportAnimator animator = ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, finalRadius);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.setDuration(300);

			// The reverse animator is built on every call, but it only runs in the closing branch.
			SupportAnimator animatorReverse = animator.reverse();

			if (attachMenuHidden) {

				// Both containers must be visible before the animation starts, or the expanding
				// circle would not be drawn.
				revealFrameLayout.setVisibility(View.VISIBLE);
				mRevealView.setVisibility(View.VISIBLE);
				animator.start();
				attachMenuHidden = false;
			} else {
				// Closing is a single path for every trigger. The reverse animation ends, the
				// panel is hidden, the flag is reset, and only then is the tapped view's action
				// carried out.
				animatorReverse.addListener(new SupportAnimator.AnimatorListener() {

					@Override
					public final void onAnimationEnd() {

						mRevealView.setVisibility(View.GONE);
						revealFrameLayout.setVisibility(View.GONE);
						attachMenuHidden = true;
						// view is null when the backdrop was tapped. A tap on the toolbar's attach
						// button passes that button, whose id falls through to the default case,
						// so the panel just closes.
						if (view != null) {
							// check for some options for the menu items
							switch (view.getId()) {
								case R.id.btn_menu_gallery:
									Log.i(logTag,
											"Show gallery button pressed. Checking permission.");
									// Gallery access needs only the read permission. The request
									// uses code 2, which onRequestPermissionsResult matches to
									// start the picker once the permission is granted.
									if (ActivityCompat.checkSelfPermission(ChatActivity.this,
											Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
										// read permission has not been granted.
										// check if we should show the rationale
										Log.i(logTag,
												"READ_EXTERNAL_STORAGE permission has NOT been granted. Requesting permission.");
										if (ActivityCompat.shouldShowRequestPermissionRationale(ChatActivity.this,
												Manifest.permission.READ_EXTERNAL_STORAGE)) {
											// Provide an additional rationale to the user. This would happen if the user denied the
											// request previously, but didn't select the 'never ask again' checkbox
											Log.i(logTag,
													"Displaying READ_EXTERNAL_STORAGE permission rationale to provide additional context.");
											Snackbar.make(view,
													R.string.permission_external_storage_rationale, Snackbar.LENGTH_INDEFINITE)
													.setAction(R.string.ok,
															v -> {
																// request the permission.
																if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
																	requestPermissions(
																			new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
																			2);
															}).show();
										} else {
											// read permission has not been granted yet. Request it directly.
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
												requestPermissions(
														new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
														2);
										}
									} else {
										// read permission has already been granted, pick an image
										Log.i(logTag,
												"GALLERY permission has already been granted. Displaying camera preview.");
										// The picker result returns to onActivityResult under
										// request code 2.
										Intent intent = new Intent(
												Intent.ACTION_GET_CONTENT);
										intent.setType("image/*");
										startActivityForResult(intent,
												2);
									}
									break;
								case R.id.btn_menu_camera:
									showCamera(view);
									break;
								default:
							}
						}
						//set back to normal
						menu_camera.setScaleX(0);
						menu_camera.setScaleY(0);
						menu_camera.animate().scaleX(1).scaleY(1).setStartDelay(500).setDuration(150).setInterpolator(interpolator);
						menu_gallery.setScaleX(0);
						menu_gallery.setScaleY(0);
						menu_gallery.animate().scaleX(1).scaleY(1).setStartDelay(500).setDuration(150).setInterpolator(interpolator);
					}
				});
				animatorReverse.start();
			}
		} else {
			// Same toggle as above. Here opening grows the radius from 0 to finalRadius and
			// closing shrinks it from finalRadius to 0, with the end listener repeating the same
			// dispatch.
			if (attachMenuHidden) {
				Animator anim = android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, finalRadius);

				revealFrameLayout.setVisibility(View.VISIBLE);
				mRevealView.setVisibility(View.VISIBLE);
				anim.start();
				attachMenuHidden = false;
			} else {
				Animator anim = android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, finalRadius, 0);
				anim.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						mRevealView.setVisibility(View.GONE);
						revealFrameLayout.setVisibility(View.GONE);
						attachMenuHidden = true;
						if (view != null) {
							// check for some options for the menu items
							switch (view.getId()) {
								case R.id.btn_menu_gallery:
									Log.i(logTag,
											"Show gallery button pressed. Checking permission.");
									if (ActivityCompat.checkSelfPermission(ChatActivity.this,
											Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
										// read permission has not been granted.
										// check if we should show the rationale
										Log.i(logTag,
												"READ_EXTERNAL_STORAGE permission has NOT been granted. Requesting permission.");
										if (ActivityCompat.shouldShowRequestPermissionRationale(ChatActivity.this,
												Manifest.permission.READ_EXTERNAL_STORAGE)) {
											// Provide an additional rationale to the user. This would happen if the user denied the
											// request previously, but didn't select the 'never ask again' checkbox
											Log.i(logTag,
													"Displaying READ_EXTERNAL_STORAGE permission rationale to provide additional context.");
											Snackbar.make(view,
													R.string.permission_external_storage_rationale, Snackbar.LENGTH_INDEFINITE)
													.setAction(R.string.ok,
															v -> {
																// request the permission.
																if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
																	requestPermissions(
																			new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
																			2);
															}).show();
										} else {
											// read permission has not been granted yet. Request it directly.
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
												requestPermissions(
														new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
														2);
										}
									} else {
										// read permission has already been granted, pick an image
										Log.i(logTag,
												"GALLERY permission has already been granted. Displaying camera preview.");
										Intent intent = new Intent(
												Intent.ACTION_GET_CONTENT);
										intent.setType("image/*");
										startActivityForResult(intent,
												2);
									}
									break;
								case R.id.btn_menu_camera:
									showCamera(view);
									break;
								default:
							}
						}
						//set back to normal
						menu_camera.setScaleX(0);
						menu_camera.setScaleY(0);
						menu_camera.animate().scaleX(1).scaleY(1).setStartDelay(500).setDuration(150).setInterpolator(interpolator);
						menu_gallery.setScaleX(0);
						menu_gallery.setScaleY(0);
						menu_gallery.animate().scaleX(1).scaleY(1).setStartDelay(500).setDuration(150).setInterpolator(interpolator);
					}

				});
				anim.start();
			}
		}

	}

	@OnClick(R.id.btn_menu_gallery)
	void onGalleryClick(View view) {
		animateReveal(view);
	}

	@OnClick(R.id.btn_menu_camera)
	void onCameraClick(View view) {
		animateReveal(view);
	}

	@OnClick(R.id.reveal_root)
	void onRevealLayoutClick() {
		if (!attachMenuHidden)
			animateReveal(null);
	}

	/**
	 * The camera is opened only when both CAMERA and READ_EXTERNAL_STORAGE are granted, yet the
	 * rationale check looks at CAMERA alone. The tapped view's screen position is passed to
	 * TakePhotoActivity as its starting point, and both permissions are requested together under
	 * code 1.
	 */
	public void showCamera(View view) {
		Log.i(logTag,
				"Show camera button pressed. Checking permission.");
		if (PermissionChecker.checkSelfPermission(this,
				android.Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED &&
				PermissionChecker.checkSelfPermission(this,
						android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			Log.i(logTag,
					"CAMERA permission has already been granted. Displaying camera preview.");
			int[] startingLocation = new int[2];
			view.getLocationOnScreen(startingLocation);
			startActivityForResult(TakePhotoActivity.createIntent(startingLocation, this), 1);
			// Zero animations turn off the system transition for the photo activity.
			overridePendingTransition(0, 0);
		} else {

			// camera permission has not been granted.
			Log.i(logTag,
					"CAMERA permission has NOT been granted. Requesting permission.");
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					android.Manifest.permission.CAMERA)) {
				// Provide an additional rationale to the user. This would happen if the user denied the
				// request previously, but didn't select the 'never ask again' checkbox
				Log.i(logTag, "Displaying camera permission rationale to provide additional context.");
				Snackbar.make(view, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
						.setAction(R.string.ok,
								v -> {// request the permission.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
										requestPermissions(
												new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
												1);
								}).show();
			} else {
				// camera permission has not been granted yet. Request it directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
							1);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Code 2 asked for one permission, so only its first result is checked. An empty array,
		// which the platform uses when the request is interrupted, starts nothing.
		if (2 == requestCode) {
			// Request for gallery permission.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, 2);
			}

		} else if (1 == requestCode) {
			//camera and read_external_storage
			if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				// The tapped view is not available here, so the photo activity starts from
				// location {0, 0}. The request asked for two permissions and both entries must be
				// granted.
				startActivityForResult(TakePhotoActivity.createIntent(new int[]{0, 0}, this), 1);
				overridePendingTransition(0, 0);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is never examined; the null and extra checks alone decide whether an image is
		// sent.
		switch (requestCode) {
			case 2:
				if (data != null && data.getData() != null)
					try {
						// The content URI from the picker is resolved to a filesystem path, and
						// that file's URI is what the fragment receives. A failure at any step is
						// printed and nothing is sent.
						chatFragment.sendImage(new File(FileUtils.getPath(this, data.getData())).toURI());
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			case 1:
				try {
					// TakePhotoActivity returns its picture as a PATH string. An unparsable string
					// makes the URI constructor throw, and that exception is caught below.
					if (data != null && data.hasExtra("PATH"))
						chatFragment.sendImage(new URI(data.getStringExtra("PATH")));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
		}
	}

	@Override
	public final void onTitleChanged(String text) {
		title.setText(text);
	}

	@Override
	public final void onSubtitleChanged(String text) {
		subtitle.setText(text);
	}
}
