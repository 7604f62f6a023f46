/*
 * Sends one file as a multipart POST to a Command's href and reports its progress on the shared
 * EventBus. upload asks the Builder for the request body, which reads the whole file into memory
 * and assigns the upload id. It then optionally posts an ongoing notification, runs the call
 * synchronously on RxJava 1's io scheduler and parses the JSON reply with Gson into the requested
 * type. ProgressRequestBody counts bytes as they are written and posts percentages, and upload
 * adds the final 100 or a failure event. The constructor subscribes updateUploadNotification to
 * these events; it updates the notification stored for that id and drops it once the upload ends.
 */
package com.cyratia.core.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.cyratia.api.models.internal.Command;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.ProgressEvent;
import com.cyratia.core.media.MediaUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadManager {

    /**
     * Class.toString gives "class " followed by the full class name, and that whole string is the
     * log tag.
     */
    private static final String TAG = UploadManager.class.toString();

    private OkHttpClient mOkHttp;

    private static UploadManager sInstance;

    /**
     * Notification builders keyed by upload id. An entry is added when a notification is posted
     * and removed when a failed or complete ProgressEvent arrives; events for ids without an entry
     * are ignored.
     */
    private ConcurrentHashMap<Integer, NotificationCompat.Builder> mNotifications;

    private NotificationManagerCompat mNotificationManager;

    public static UploadManager getInstance() {
        if (sInstance == null) {
            sInstance = new UploadManager();
        }
        return sInstance;
    }

    /**
     * The constructor is public as well. Every instance, whether from getInstance or built
     * directly, adds its own ProgressEvent subscription and keeps its own notification map.
     */
    public UploadManager() {
        this.mOkHttp = CoreApplication.Companion.getInstance().snAPI().getDownloaderClient();
        this.mNotifications = new ConcurrentHashMap<>();
        this.mNotificationManager = NotificationManagerCompat.from(CoreApplication.Companion.getInstance());

        EventBus.getInstance().filter(ProgressEvent.class).subscribe(
                this::updateUploadNotification
        );
    }

    /**
     * After a successful response this emits one parsed object of modelType, or null when parsing
     * fails or modelType is null. It completes empty on a non-success status or any exception, so
     * subscribers see no onError from the request itself.
     */
    public <T> Observable<T> upload(final Class<T> modelType, Builder builder) {
        // observeOn io after just moves the switchMap body, including the blocking network call,
        // off the subscribing thread.
        return Observable.defer(() -> Observable.just(builder)).observeOn(Schedulers.io()).switchMap(builderObservable -> {
            try {
                // The listener must be set before build, which hands it to ProgressRequestBody. It
                // reads getId when each progress value arrives, by which time build has assigned
                // the id.
                builder.addProgressListener(progress -> EventBus.getInstance().post(new ProgressEvent(builder.getId(), progress)));

                // builderObservable is the same Builder; each build call reads the file again and
                // draws a new id.
                RequestBody body = builderObservable.build();

                // Called after build so the notification uses the new id. addUploadNotification
                // blocks until the builder is stored, so the first progress events during the call
                // below find it.
                if (builder.showNotification()) {
                    addUploadNotification(builder);
                }

                Request request = new Request.Builder()
                        .url(builder.getCommand().href)
                        .post(body)
                        .build();

                // Runs the call synchronously on this io thread through Firebase Performance's
                // OkHttp wrapper, which records the request.
                Response response = FirebasePerfOkHttpClient.execute(mOkHttp.newCall(request));

                try {
                    if (response.isSuccessful()) {
                        // Posts 100 itself because the counting sink stops at 99.
                        EventBus.getInstance().post(new ProgressEvent(builder.getId(), 100));
                        return Observable.just(parseResponse(response, modelType));
                    } else {
                        // A non-success status posts the same boolean ProgressEvent as the catch
                        // below and emits nothing.
                        EventBus.getInstance().post(new ProgressEvent(builder.getId(), true));
                        return Observable.empty();
                    }
                } finally {
                    // The return value above is computed before this finally runs, so
                    // parseResponse has read the body before it is closed.
                    response.body().close();
                }

            } catch (Exception exception) {
                EventBus.getInstance().post(new ProgressEvent(builder.getId(), true));
                return Observable.empty();
            }
        });
    }

    /**
     * Decodes a small thumbnail on the io scheduler, then builds and posts the notification on the
     * main thread. toBlocking().forEach makes the calling thread wait until the builder is stored
     * and shown.
     */
    private void addUploadNotification(Builder builder) {
        Observable.just(builder).observeOn(Schedulers.io()).switchMap(b -> {
            Bitmap thumbnail = null;

            try {
                // This first stream is read only for the image bounds (inJustDecodeBounds), which
                // allocates no pixels. A second stream is opened below because this one has been
                // consumed.
                InputStream boundsStream = CoreApplication.Companion.getInstance().getContentResolver().openInputStream(b.getUri());
                BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
                onlyBoundsOptions.inJustDecodeBounds = true;

                BitmapFactory.decodeStream(boundsStream, null, onlyBoundsOptions);
                boundsStream.close();

                int originalWidth = onlyBoundsOptions.outWidth;
                int originalHeight = onlyBoundsOptions.outHeight;
                int width = 192;
                int height = 192;

                // Power-of-two sample size that scales the width down to about the thumbnail size
                int resizeScale = 1;
                if (originalHeight > height || originalWidth > width) {
                    // Only the width sets the scale; the height can only trigger it. Example:
                    // width 1536 gives 192/1536 = 0.125 and log(0.125)/log(0.5) = 3, so the sample
                    // size is 2^3 = 8 and the thumbnail is 192 wide. Width 800 gives 2.06, rounded
                    // to 2, so the sample size is 4 and the thumbnail is 200 wide. A 96-wide,
                    // 400-high image gives 2^-1 = 0.5, cast to 0, and BitmapFactory treats any
                    // sample size of 1 or less as 1.
                    int sampleScaleFactor = (int) Math.pow(2, (int) Math.round(Math.log(width / (double) originalWidth) / Math.log(0.5)));

                    resizeScale = sampleScaleFactor;
                }
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inSampleSize = resizeScale;
                InputStream in = CoreApplication.Companion.getInstance().getContentResolver().openInputStream(builder.getUri());
                thumbnail = BitmapFactory.decodeStream(in, null, bitmapOptions);

                if (in != null) {
                    in.close();
                }

                Matrix rotationMatrix = new Matrix();
                // The EXIF angle for the uri is applied to the decoded thumbnail through
                // createBitmap with this matrix.
                float mediaRotation = MediaUtils.INSTANCE.getExifOrientationAngle(CoreApplication.Companion.getInstance(), b.getUri());
                rotationMatrix.postRotate(mediaRotation);

                if (thumbnail != null) {
                    thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), rotationMatrix, false);
                }

            } catch (IOException ie) {
                Observable.just(null);
            }
            // After an IOException the thumbnail is null or the unrotated decode, and the
            // notification is still posted. Other exceptions are not caught here; they surface
            // through toBlocking into upload's catch.
            return Observable.just(thumbnail);
        }).observeOn(AndroidSchedulers.mainThread()).toBlocking().forEach(bitmap -> {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(CoreApplication.Companion.getInstance(), "cyratia_notification_channel").setSmallIcon(android.R.drawable.stat_sys_upload);
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap);
            }
            notificationBuilder.setColor(CoreApplication.Companion.getInstance().getResources().getColor(com.cyratia.core.R.color.notification_orange))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle("Uploading")
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setProgress(100, 0, true);

            // putIfAbsent keeps any builder already stored under this id.
            mNotifications.putIfAbsent(builder.getId(), notificationBuilder);

            // The upload id doubles as the notification id, so updateUploadNotification replaces
            // this same notification.
            mNotificationManager.notify(builder.getId(), notificationBuilder.build());
        });
    }

    private void removeUploadNotification(int id) {
        mNotifications.remove(id);
    }

    /**
     * Runs for every ProgressEvent on the bus. Events for ids with no stored builder, including
     * uploads without a notification or already finished, return early. Failure is checked before
     * completion. The entry is removed before the final notify, so later events for the same id
     * leave the finished notification as it is.
     */
    private void updateUploadNotification(ProgressEvent event) {
        Log.i(TAG, "Upload progress: id: " + event.getId() + " - " + event.getProgress() + "% completed:" + event.isComplete());

        NotificationCompat.Builder notification = mNotifications.get(event.getId());
        if (notification == null) {
            return;
        }

        if (event.isFailed()) {
            removeUploadNotification(event.getId());

            notification.setContentTitle("Error uploading")
                    .setOngoing(false)
                    .setSmallIcon(getNotificationIcon())
                    .setProgress(0, 0, false);

        } else if (event.isComplete()) {
            removeUploadNotification(event.getId());

            notification.setContentTitle("Upload complete")
                    .setOngoing(false)
                    .setSmallIcon(getNotificationIcon())
                    .setProgress(0, 0, false);

        } else {
            // Determinate progress out of 100: 0 to 99 comes from the counting sink, then the 100
            // posted on success.
            notification.setProgress(100, event.getProgress(), false);
        }

        mNotificationManager.notify(event.getId(), notification.build());
    }

    private static int getNotificationIcon() {
        return R.drawable.whiteasterik;
    }


    /**
     * A null modelType returns null without reading the body. A Gson or read failure is printed
     * and also gives null, which upload still emits.
     */
    private <T> T parseResponse(Response response, Class<T> modelType) {
        if (modelType == null) {
            return null;
        }

        try {
            Reader stream = response.body().charStream();
            return CoreApplication.Companion.getGson().fromJson(stream, modelType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private interface Listener {

        public void onProgress(int progress);
    }

    /**
     * Wraps another RequestBody, forwarding its type and length, and counts the bytes it writes so
     * the listener gets a percentage.
     */
    private static class ProgressRequestBody extends RequestBody {

        protected RequestBody mDelegate;
        protected Listener mListener;

        protected final class CountingSink extends ForwardingSink {

            /**
             * A new CountingSink is made on each writeTo, so if the body is written again the
             * count restarts from zero.
             */
            private long mBytesWritten = 0;

            public CountingSink(Sink delegate) {
                super(delegate);
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                mBytesWritten += byteCount;
                if (mListener != null) {
                    // Example: 50,000 of 200,000 bytes written gives 25. The float multiply keeps
                    // large byte counts from overflowing int. It stops at 99; the 100 that marks
                    // completion comes from the response.
                    mListener.onProgress(Math.min(99, (int) (100F * mBytesWritten / contentLength())));
                }
            }

        }

        public ProgressRequestBody(RequestBody delegate, Listener listener) {
            mDelegate = delegate;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        /**
         * If the delegate's length throws, 1 is returned. The progress formula then gives at least
         * 100 for any written bytes, which the cap turns into 99.
         */
        @Override
        public long contentLength() {
            try {
                return mDelegate.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return 1;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Okio.buffer over the CountingSink lets the counter see each chunk as it passes down
            // to the real sink. The flush pushes the last buffered bytes through, so the count
            // reaches the full length before writeTo returns.
            BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
            mDelegate.writeTo(bufferedSink);
            bufferedSink.flush();
        }
    }

    /**
     * Collects the fields of one upload; build turns the set ones into multipart parts and assigns
     * the id, so getId is 0 until the first build.
     */
    public static class Builder {

        private Listener mListener;
        private Uri mUri;
        private int mId;

        private String mTeamId = null;
        private String mRoleId = null;
        private String mTeamMediaGroupId = null;
        private int mPosition = -1;
        /**
         * -1 leaves out media_format, 0 sends "file" and any other value sends "image".
         */
        private int mIsImage = -1;
        private String mDescription;
        private Command mCommand;
        private boolean mShowNotification = false;
        private String fileName;
        private String fileType;

        public int getId() {
            return mId;
        }

        public Builder addCommand(Command command) {
            mCommand = command;
            return this;
        }

        public Command getCommand() {
            return mCommand;
        }

        /**
         * Looks up the file name and MIME type through the app's content resolver, then stores
         * them with the uri via the three-argument form.
         */
        public Builder addUri(Uri uri) {
            UriMetaData uriMetaData = UploadManagerUtilsKt.getUriMetaData(uri, CoreApplication.Companion.getInstance().getContentResolver());
            return addUriMetaData(uriMetaData);
        }

        public Builder addUriMetaData(UriMetaData uriMetaData) {
            return addUri(uriMetaData.getUri(), uriMetaData.getFileName(), uriMetaData.getFileMimeType());
        }

        public Builder addUri(Uri uri, String newFileName, String newType) {
            mUri = uri;
            fileName = newFileName;
            fileType = newType;
            return this;
        }

        public Uri getUri() {
            return mUri;
        }

        public Builder addRoleId(String roleId) {
            this.mRoleId = roleId;
            return this;
        }

        public Builder showNotification(boolean show) {
            mShowNotification = show;
            return this;
        }

        public boolean showNotification() {
            return mShowNotification;
        }

        public Builder addProgressListener(Listener listener) {
            mListener = listener;
            return this;
        }

        public RequestBody build() throws Exception {
            // The millis are cut to their low 32 bits as an int, scaled by a random factor in [0,
            // 1) and cut to int again. The id therefore lies between zero and that int and keeps
            // its sign; for example, 1,000,000 times 0.25 gives 250,000.
            mId = (int) (((int) System.currentTimeMillis()) * Math.random());

            MultipartBody.Builder multipartRequestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            // Parts are added in a fixed order, each only when its field is set: team_id,
            // member_id, team_media_group_id, media_format, description, file, position.
            if (mTeamId != null) {
                multipartRequestBody.addFormDataPart("team_id", mTeamId);
            }

            if (mRoleId != null) {
                multipartRequestBody.addFormDataPart("member_id", mRoleId);
            }

            if (mTeamMediaGroupId != null) {
                multipartRequestBody.addFormDataPart("team_media_group_id", mTeamMediaGroupId);
            }

            if (mIsImage != -1) {
                multipartRequestBody.addFormDataPart("media_format", mIsImage == 0 ? "file" : "image");
            }

            if (mDescription != null) {

                // An empty description becomes the uri's last path segment when the scheme
                // contains "file". Other schemes, such as content, leave it empty.
                if (mDescription.isEmpty()) {
                    mDescription = mUri.getScheme().contains("file") ? mUri.getLastPathSegment() : "";
                }

                multipartRequestBody.addFormDataPart("description", String.valueOf(mDescription));
            }

            // Without a uri no file part is sent.
            if (mUri != null) {
                buildFilePart(multipartRequestBody, mUri);
            }

            if (mPosition != -1) {
                multipartRequestBody.addFormDataPart("position", String.valueOf(mPosition));
            }

            // Wraps the built multipart body so its writes report progress to the listener set at
            // this moment.
            return new ProgressRequestBody(multipartRequestBody.build(), mListener);
        }

        private MultipartBody.Builder buildFilePart(MultipartBody.Builder requestBody, Uri uri) throws Exception {
            byte[] bytes = getImageByteArray(uri);
            return buildFilePart(requestBody, bytes);
        }

        private MultipartBody.Builder buildFilePart(MultipartBody.Builder requestBody, byte[] bytes) {
            requestBody
                    .addFormDataPart("file", fileName,
                            RequestBody.create(MediaType.parse(fileType), bytes));
            return requestBody;
        }

        /**
         * Reads the whole stream into memory in 4,096-byte chunks. A null stream from the content
         * resolver becomes an IOException, which upload's catch turns into a failed upload.
         */
        private byte[] getImageByteArray(Uri imageUri) throws Exception {
            InputStream initialStream = CoreApplication.Companion.getInstance().getContentResolver().openInputStream(imageUri);

            if (initialStream == null) {
                throw new IOException("Could not open input stream from uri: " + imageUri);
            }
            BufferedInputStream bis = new BufferedInputStream(initialStream);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[4096];

            while ((nRead = bis.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();
            bis.close();
            return buffer.toByteArray();
        }
    }
}
