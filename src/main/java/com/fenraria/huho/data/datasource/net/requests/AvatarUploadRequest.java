/*
 * Builds a multipart upload that sends a local image, re-encoded as JPEG, together with the shared
 * request fields. The constructor fills the endpoint, device and version pairs and encodes the
 * image once through encodeJpeg. toBody then writes each pair as a text part, then the image bytes
 * as a file part, and last the dev argument. The bytes are kept in memory, so toBody can be called
 * again without reading the file a second time.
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

public class AvatarUploadRequest extends Request {

    /**
     * Content type given to the file part in toBody. It matches the JPEG format that encodeJpeg
     * compresses to.
     */
    final MediaType mediaType = MediaType.parse("image/jpeg");

    Pair<String, ByteArrayOutputStream> filePart;

    public AvatarUploadRequest(String appVersion, URI imageUri) {
        endpoint = new Pair<>("p", "oau");
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
        // Encoding runs in the constructor. A bad path therefore shows up only as a null stream
        // held in filePart, not as an exception thrown here.
        filePart = new Pair<>("file", encodeJpeg(imageUri));
    }

    /**
     * token, ownerId, latitude and longitude are inherited and not assigned here, so
     * they must already hold pairs when this runs. The file part always goes out with the literal
     * filename "jpg".
     */
    @Override
    public final RequestBody toBody(String dev) {
        return new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart(endpoint.first, endpoint.second)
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

    // Returns null when the image cannot be decoded or compressed.
    private static ByteArrayOutputStream encodeJpeg(URI path) {
        ByteArrayOutputStream stream;
        try {
            // new File(URI) accepts only an absolute file: URI. Any other form throws
            // IllegalArgumentException, which the catch below also absorbs.
            Bitmap bm = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
            stream = new ByteArrayOutputStream();
            // Quality is 60 on the 0 to 100 JPEG scale. If decodeFile returned null, this call
            // throws, and the catch below turns that into the null result.
            bm.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } catch (Exception e) {
            e.printStackTrace();
            stream = null;
        }
        return stream;
    }

}
