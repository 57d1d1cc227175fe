package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.net.Uri;

/**
 * Path on the device storage of a picked image Uri, or null when none is known.
 */
public class ImageFilePath {

    /**
     * Same result as FileUtils.getRealPath, including null when the Uri cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        return FileUtils.getRealPath(context, uri);
    }
}
