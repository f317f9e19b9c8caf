/*
 * Builds a multipart upload for the "phcu" endpoint value that sends a chat id and a local image
 * re-encoded as JPEG. The constructor decodes and compresses the file right away and keeps the
 * bytes in filePart. toBody writes the text parts, then the image as a file part, then the dev
 * argument. The inherited token, ownerId, latitude and longitude must be set before toBody runs.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;

public class ImageUploadRequest extends Request {

    final MediaType mediaType = MediaType.parse("image/jpeg");

    Pair<String, String> chatIdPair;
    Pair<String, ByteArrayOutputStream> filePart;

    /**
     * new File(imageUri) sits outside any try block. A relative or non-file URI therefore throws
     * IllegalArgumentException out of this constructor, unlike the avatar upload, which catches
     * it.
     */
    public ImageUploadRequest(String chatId, String appVersion, URI imageUri) {
        endpoint = new Pair<>("p", "phcu");
        chatIdPair = new Pair<>("cid", chatId);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
        // decodeFile returns null for an unreadable or non-image file. The file part then holds no
        // stream, as in the avatar upload, so the upload fails when its body is built instead of
        // here.
        Bitmap bm = BitmapFactory.decodeFile(new File(imageUri).getAbsolutePath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Because of the && short-circuit, compress is called only on a non-null bitmap. A false
        // return from compress also stores null instead of a partly written stream.
        filePart = new Pair<>("file", bm != null && bm.compress(Bitmap.CompressFormat.JPEG, 60, stream) ? stream : null);
    }

    @Override
    public final RequestBody toBody(String dev) {
        // Multipart text parts are not URL-encoded, so chatId may hold any characters. toByteArray
        // copies the buffered JPEG on each call, and the filename sent is always "jpg".
        return new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart(endpoint.first, endpoint.second)
                .addFormDataPart(chatIdPair.first, chatIdPair.second)
                .addFormDataPart(token.first, token.second)
                .addFormDataPart(ownerId.first, ownerId.second)
                .addFormDataPart(androidId.first, androidId.second)
                .addFormDataPart(androidSdk.first, androidSdk.second)
                .addFormDataPart(appVersion.first, appVersion.second)
                .addFormDataPart(latitude.first, latitude.second)
                .addFormDataPart(longitude.first, longitude.second)
                .addFormDataPart(filePart.first, "jpg", RequestBody.create(mediaType, filePart.second.toByteArray()))
                .addFormDataPart("dev", dev)
                .build();
    }

}
