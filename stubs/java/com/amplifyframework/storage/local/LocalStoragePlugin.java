// Small stand-in written for this project for Amplify's S3 storage plugin
// (com.amplifyframework:aws-storage-s3, AWSS3StoragePlugin), whose AWS bucket can't be reached here.
// It keeps each uploaded file on this machine, in the app's files dir under public/<key> (the
// "public/" prefix the app records), and hands back its file: URL. Only upload and getUrl work.
package com.amplifyframework.storage.local;

import android.content.Context;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage plugin that copies uploads into the app's files dir and answers getUrl with the file's
 * URL. Uploads finish before the call returns.
 */
public final class LocalStoragePlugin extends StoragePlugin<Void> {

    private Context context;

    @Override
    public String getPluginKey() {
        return "localStoragePlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        // The plugin configuration is ignored here, while the S3 plugin reads its bucket and
        // region from it. The context must be set before any upload or getUrl, since fileFor reads
        // it.
        this.context = context.getApplicationContext();
    }

    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @Override
    public String getVersion() {
        return "1.6.10";
    }

    private File fileFor(String key) {
        return new File(new File(context.getFilesDir(), "public"), key);
    }

    private static StorageException unsupported() {
        return new StorageException("Not kept by the local storage stand-in.", "Only upload and getUrl are available.");
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        // Options are ignored and progress is never reported here, while the S3 plugin reports
        // transfer progress. Each call returns null rather than an operation object, so a caller
        // can't pause or cancel the transfer.
        try {
            File file = fileFor(key);
            file.getParentFile().mkdirs();
            try (InputStream in = local; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | RuntimeException e) {
            onError.accept(new StorageException("Could not keep " + key, e, "Check the input stream."));
            return null;
        }
        onSuccess.accept(StorageUploadInputStreamResult.fromKey(key));
        return null;
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess,
            Consumer<StorageException> onError) {
        return uploadInputStream(key, local, options, progress -> { }, onSuccess, onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return uploadInputStream(key, local, null, progress -> { }, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        InputStream in;
        try {
            in = new FileInputStream(local);
        } catch (IOException e) {
            onError.accept(new StorageException("Could not read " + local, e, "Check the file."));
            return null;
        }
        uploadInputStream(key, in, null, onProgress,
                result -> onSuccess.accept(StorageUploadFileResult.fromKey(key)), onError);
        return null;
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, options, progress -> { }, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, null, progress -> { }, onSuccess, onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options,
            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        StorageGetUrlResult result;
        try {
            // Gives a file: URL whether or not the file exists, while the S3 plugin gives a
            // presigned HTTPS URL that expires.
            result = StorageGetUrlResult.fromUrl(fileFor(key).toURI().toURL());
        } catch (IOException e) {
            onError.accept(new StorageException("No URL for " + key, e, "Check the key."));
            return null;
        }
        onSuccess.accept(result);
        return null;
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess,
            Consumer<StorageException> onError) {
        return getUrl(key, null, onSuccess, onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, Consumer<StorageRemoveResult> onSuccess,
            Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }

    @Override
    public StorageListOperation<?> list(String path, Consumer<StorageListResult> onSuccess,
            Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }

    @Override
    public StorageListOperation<?> list(String path, StorageListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        onError.accept(unsupported());
        return null;
    }
}
