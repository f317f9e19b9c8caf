/*
 * Opens a full-screen picture view: the static launchers turn a photo id or a Uri into one string,
 * start puts it under "uri" with a scale-up animation from the tapped view, and onCreate parses it
 * back and hands it to Picasso.
 */
package com.fenraria.huho.presentation.view.activity.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * Shows one picture at full size, growing out of the view that was tapped. The picture is a
 * server photo id (avatar or post photo) or an image://chatId/messageId chat image.
 */
public class DetailActivity extends BaseActivity {

    /** Opens a profile avatar; a null id shows the placeholder. */
    public static void launch(BaseActivity activity, View view, String avatarId) {
        startDetail(activity, view, avatarId);
    }

    /** Opens a post photo by its id. */
    public static void startDetail(BaseActivity activity, View view, String photoId) {
        // A photo id becomes the server picture address by wrapping it in the /o/ path and adding
        // the .jpg suffix.
        start(activity, view, photoId == null ? null : "http://api.app.example/o/" + photoId + ".jpg");
    }

    /** Opens a chat image, loaded through ImageLoadRequestHandler. */
    public static void startDetail(BaseActivity activity, View view, Uri imageUri) {
        start(activity, view, imageUri == null ? null : imageUri.toString());
    }

    private static void start(BaseActivity activity, View view, String uri) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("uri", uri);
        // The animation grows from the view's own bounds: offset 0,0 and the view's full width and
        // height.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight());
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ImageView photo = (ImageView) findViewById(R.id.ivPhoto);
        String uri = getIntent().getStringExtra("uri");
        // A null uri reaches Picasso as a null Uri; placeholder and error both use ic_emptyview,
        // so a missing picture and a failed load look the same.
        Picasso.with(this).load(uri == null ? null : Uri.parse(uri))
                .placeholder(R.drawable.ic_emptyview).error(R.drawable.ic_emptyview).into(photo);
    }
}
