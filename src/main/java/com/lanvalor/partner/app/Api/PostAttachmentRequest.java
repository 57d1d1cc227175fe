/*
 * Builds an OkHttp multipart POST that carries one file read from a local path, and stores the
 * listener in the inherited mListener field.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Request;

/**
 * Uploads the local file params[1] as the multipart "file" part to the Asana API, with the Asana bearer token in params[2].
 */
public class PostAttachmentRequest extends ApiRequest {

    public interface MyAsyncTaskListener extends Listener {
    }

    public PostAttachmentRequest(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskListener listener) {
        this.mListener = listener ;
    }

    @Override
    Request request(String... params) throws Exception {
        // File does not check that the path exists; OkHttp reads the file only when the body is
        // written, so a missing file fails at send time, not here.
        File file = new File(params[1]);
        // The part's filename is the last path segment, so "/sdcard/docs/bill.pdf" is sent as
        // "bill.pdf".
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // No content-type header is added here because the multipart body supplies
        // multipart/form-data with its boundary.
        return new Request.Builder()
                .url(params[0])
                .post(body)
                .addHeader("Authorization", "Bearer "+params[2])
                .build();
    }
}
