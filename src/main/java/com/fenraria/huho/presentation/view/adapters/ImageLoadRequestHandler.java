/*
 * Claims only requests whose URI scheme is image, parses two numeric IDs from the URI and decodes
 * the stream from the interactor's result into a bitmap for Picasso.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenraria.huho.domain.interactor.ImageDownloadInteractor;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.io.InputStream;

// Picasso request handler for "image://<chatId>/<messageId>" URIs, loaded through the download interactor
public class ImageLoadRequestHandler extends RequestHandler {

    private ImageDownloadInteractor interactor;

    public ImageLoadRequestHandler(ImageDownloadInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final boolean canHandleRequest(Request data) {
        return "image".equals(data.uri.getScheme());
    }

    @Override
    public final Result load(Request request, int networkPolicy) throws IOException {
        long chatId = Long.parseLong(request.uri.getAuthority());
        long messageId = Long.parseLong(request.uri.getLastPathSegment());

        // try-with-resources closes the stream even when decoding throws.
        try (InputStream ins = interactor.setImage(chatId, messageId).openStream()) {
            Bitmap imageBitmap = BitmapFactory.decodeStream(ins);

            // Reported as a network load whatever the interactor's actual source.
            return new Result(imageBitmap, Picasso.LoadedFrom.NETWORK);
        }
    }
}
