/*
 * Uploads a file from a content URI as a multipart form with OkHttp, either blocking on the
 * caller's thread or inside a deferred RxJava stream on the io scheduler. Each upload is described
 * by a Builder. Its build() assigns the id and reads the whole file into memory. It also wraps the
 * form in a body that reports byte progress. Progress, the final 100 and failures are posted to
 * the global EventBus as ProgressEvents keyed by that id. The constructor subscribes to those
 * events, which drive the upload notifications held in the shared map. Successful responses are
 * parsed by Gson into the requested class, and any failure yields null or an empty stream.
 */
package com.cyratia.cyratia.core.managers;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.api.models.internal.Command;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.ProgressEvent;
import com.cyratia.cyratia.core.media.MediaUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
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
	 * Class.toString() yields "class " followed by the full class name, so that whole string
	 * becomes the log tag.
	 */
	private static final String TAG = UploadManager.class.toString();

	/**
	 * Created by the first getInstance call; later calls return it and ignore their arguments.
	 */
	private static UploadManager INSTANCE = null;

	/**
	 * Entries live from addUploadNotification until a failure or completion event removes them;
	 * progress events for ids not in the map are dropped.
	 */
	private final ConcurrentHashMap<Integer, NotificationCompat.Builder> notifications;

	public static UploadManager getInstance(Context context, NetworkingManager networkingManager) {
		if (INSTANCE == null) {
			INSTANCE = new UploadManager(context, networkingManager);
		}
		return INSTANCE;
	}

	private final Context context;
	private final NetworkingManager networkingManager;
	private final NotificationManagerCompat notificationManager;

	public UploadManager(Context context, NetworkingManager networkingManager) {
		// Keeping the application context means this long-lived object holds no reference to the
		// context that was passed in.
		this.context = context.getApplicationContext();
		this.networkingManager = networkingManager;
		this.notificationManager = NotificationManagerCompat.from(this.context);
		this.notifications = new ConcurrentHashMap<>();

		// Receives every ProgressEvent posted on the global bus, including events for uploads that
		// show no notification.
		EventBus.getInstance().filter(ProgressEvent.class).subscribe(this::updateUploadNotification);
	}

	/**
	 * Holds one upload's target command, file URI and form fields; build() turns them into the
	 * request body.
	 */
	public static class Builder {

		private Listener mListener;
		private Command mCommand;
		private Uri mUri;
		private String mTeamId = null;
		private String mRoleId = null;
		private String mTeamMediaGroupId = null;
		private String mDescription;
		/**
		 * Stays 0 until build() runs, and every later build() replaces it.
		 */
		private int mId;
		private int mPosition = -1;
		/**
		 * -1 leaves media_format out, 0 sends "file", and any other value sends "image".
		 */
		private int mIsImage = -1;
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
		 * Resolves the file name and MIME type through getUriMetaData, then stores them together
		 * with the URI.
		 */
		public Builder addUri(ContentResolver cr, Uri uri) {
			return addUriMetaData(UploadManagerUtilsKt.getUriMetaData(uri, cr));
		}

		public Builder addUriMetaData(UriMetaData uriMetaData) {
			return addUri(uriMetaData.getUri(), uriMetaData.getFileName(), uriMetaData.getFileMimeType());
		}

		public Builder addUri(Uri uri, String fileName, String fileType) {
			mUri = uri;
			this.fileName = fileName;
			this.fileType = fileType;
			return this;
		}

		public Uri getUri() {
			return mUri;
		}

		public Builder addRoleId(String roleId) {
			mRoleId = roleId;
			return this;
		}

		public Builder showNotification(boolean showNotification) {
			mShowNotification = showNotification;
			return this;
		}

		public boolean showNotification() {
			return mShowNotification;
		}

		public Builder addProgressListener(Listener listener) {
			this.mListener = listener;
			return this;
		}

		public RequestBody build(ContentResolver cr) throws Exception {

			// The current time is truncated to int, multiplied by a random factor in [0, 1) and
			// truncated again. For example, 1000000 × 0.25 gives id 250000. The truncated time can
			// be negative, so the id can be too.
			mId = (int) (((int) System.currentTimeMillis()) * Math.random());

			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

			if (mTeamId != null) {
				builder.addFormDataPart("team_id", mTeamId);
			}

			if (mRoleId != null) {
				builder.addFormDataPart("member_id", mRoleId);
			}

			if (mTeamMediaGroupId != null) {
				builder.addFormDataPart("team_media_group_id", mTeamMediaGroupId);
			}

			if (mIsImage != -1) {
				builder.addFormDataPart("media_format", mIsImage == 0 ? "file" : "image");
			}

			if (mDescription != null) {
				if (mDescription.isEmpty()) {
					mDescription = mUri.getScheme().contains("file") ? mUri.getLastPathSegment() : "";
				}
				builder.addFormDataPart("description", String.valueOf(mDescription));
			}

			if (mUri != null) {
				buildFilePart(cr, builder, mUri);
			}

			if (mPosition != -1) {
				builder.addFormDataPart("position", String.valueOf(mPosition));
			}

			// Progress comes from the listener set before this call; a listener added afterwards
			// is never seen by this body.
			return new ProgressRequestBody(builder.build(), mListener);
		}

		private MultipartBody.Builder buildFilePart(ContentResolver cr, MultipartBody.Builder builder, Uri uri)
				throws Exception {
			return buildFilePart(builder, getImageByteArray(cr, uri));
		}

		private MultipartBody.Builder buildFilePart(MultipartBody.Builder builder, byte[] image) {
			builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse(fileType), image));
			return builder;
		}

		/**
		 * Reads the whole stream into memory in 4096-byte chunks, so the file part's size equals
		 * the bytes read.
		 */
		private byte[] getImageByteArray(ContentResolver cr, Uri uri) throws Exception {

			InputStream iStream = cr.openInputStream(uri);

			if (iStream == null) {
				throw new IOException("Could not open input stream from uri: " + uri);
			}

			BufferedInputStream bInputStream = new BufferedInputStream(iStream);
			ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();

			byte[] buffer = new byte[4096];
			int read;

			while ((read = bInputStream.read(buffer)) != -1) {
				bOutputStream.write(buffer, 0, read);
			}

			bOutputStream.flush();

			// Closing the buffered wrapper also closes the resolver's stream.
			bInputStream.close();

			return bOutputStream.toByteArray();
		}
	}

	/**
	 * Returns the parsed response, or null on a non-2xx status, any exception, a parse failure or
	 * a null clazz. Each failure path posts a failed ProgressEvent.
	 */
	public <T> T uploadBlocking(Class<T> clazz, Builder cyratiaUpload) {

		try {
			// The listener must be attached before build(), because build() hands it to the
			// ProgressRequestBody. The lambda reads getId() when it fires, so it sees the id
			// build() assigns.
			cyratiaUpload.addProgressListener((progress) -> EventBus.getInstance()
					.post(new ProgressEvent(cyratiaUpload.getId(), progress)));

			RequestBody body = cyratiaUpload.build(context.getContentResolver());

			// Comes after build() so the notification uses the upload's real id. The call blocks
			// until the notification has been posted.
			if (cyratiaUpload.showNotification()) {
				addUploadNotification(cyratiaUpload);
			}

			Request request = new Request.Builder()
					.url(cyratiaUpload.getCommand().href)
					.post(body)
					.build();

			Response response = FirebasePerfOkHttpClient.execute(networkingManager.getDownloaderClient().newCall(request));

			try {
				if (response.isSuccessful()) {
					// The counting sink caps progress at 99, so this post is the only source of
					// 100.
					EventBus.getInstance().post(new ProgressEvent(cyratiaUpload.getId(), 100));
					return parseResponse(response, clazz);
				} else {
					EventBus.getInstance().post(new ProgressEvent(cyratiaUpload.getId(), true));
				}
			} finally {
				// Closes the body on both branches. On success, parseResponse has already read
				// from it.
				response.body().close();
			}

		} catch (Exception e) {
			EventBus.getInstance().post(new ProgressEvent(cyratiaUpload.getId(), true));
		}
		return null;
	}

	/**
	 * Nothing runs until subscription. On success the stream emits one parsed value, which may be
	 * null. On any failure it completes empty after posting a failed ProgressEvent instead of
	 * signalling an error.
	 */
	public <T> Observable<T> upload(Class<T> clazz, Builder cyratiaUpload) {

		return Observable.defer(() -> Observable.just(cyratiaUpload))
				.observeOn(Schedulers.io())
				.switchMap(tsUpload -> {
					try {
						cyratiaUpload.addProgressListener(
								(progress) -> EventBus.getInstance().post(
										new ProgressEvent(cyratiaUpload.getId(), progress)));

						RequestBody body = tsUpload.build(context.getContentResolver());

						if (cyratiaUpload.showNotification()) {
							addUploadNotification(cyratiaUpload);
						}

						Request request = new Request.Builder()
								.url(cyratiaUpload.getCommand().href)
								.post(body)
								.build();

						Response response = FirebasePerfOkHttpClient.execute(networkingManager.getDownloaderClient().newCall(request));

						try {
							if (response.isSuccessful()) {
								EventBus.getInstance().post(new ProgressEvent(cyratiaUpload.getId(), 100));
								return Observable.just(parseResponse(response, clazz));
							} else {
								EventBus.getInstance().post(new ProgressEvent(cyratiaUpload.getId(), true));
							}
						} finally {
							response.body().close();
						}

					} catch (Exception e) {
						EventBus.getInstance().post(new ProgressEvent(cyratiaUpload.getId(), true));
					}
					// Reached after a non-2xx response or a caught exception.
					return Observable.empty();
				});
	}

	/** Notifications **/
	private void addUploadNotification(Builder cyratiaUpload) {
		// Decodes a thumbnail on the io scheduler, then builds and posts the notification on the
		// main thread. toBlocking makes the caller wait for both steps.
		Observable.just(cyratiaUpload)
				.observeOn(Schedulers.io())
				.switchMap(upload -> {
					Bitmap bitmap = null;
					try {
						InputStream boundsInputStream = context.getContentResolver().openInputStream(upload.getUri());

						BitmapFactory.Options options = new BitmapFactory.Options();
						// This first pass reads only the image dimensions, without allocating
						// pixels.
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeStream(boundsInputStream, null, options);

						boundsInputStream.close();

						int scale = 1;

						int width = 192;

						int height = 192;

						if (options.outHeight > height || options.outWidth > width) {
							// The power of two is log2(outWidth / 192), rounded. A 1536-px width
							// gives 2^3 = 8. Only the width enters the formula, even when the
							// height triggered this branch. A 100-px width gives 2^-1, which
							// truncates to 0, and BitmapFactory treats that like 1.
							scale = (int) Math.pow(2, (int) Math.round(Math.log(width / (double) options.outWidth) / Math.log(0.5)));
						}

						BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
						bitmapOptions.inSampleSize = scale;

						// A second stream is opened because the bounds pass consumed the first
						// one.
						InputStream inputStream = context.getContentResolver().openInputStream(cyratiaUpload.getUri());
						bitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);

						if (inputStream != null) inputStream.close();

						Matrix matrix = new Matrix();
						// Rotates by the EXIF angle so the thumbnail shows the way the photo was
						// taken.
						matrix.postRotate(MediaUtils.INSTANCE.getExifOrientationAngle(context, upload.getUri()));

						if (bitmap != null) {
							bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
						}

						return Observable.just(bitmap);

					} catch (IOException ex) {
						// The notification is still shown on an IOException, with whatever bitmap
						// was decoded so far, possibly none.
						return Observable.just(bitmap);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.toBlocking().forEach(bitmap -> {
					NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
							"cyratia_notification_channel")
							.setSmallIcon(android.R.drawable.stat_sys_upload);

					if (bitmap != null) {
						notificationBuilder.setLargeIcon(bitmap);
					}

					// The progress bar stays indeterminate until the first progress event for this
					// id arrives.
					notificationBuilder.setColor(context.getResources().getColor(R.color.notification_orange))
							.setPriority(NotificationCompat.PRIORITY_HIGH)
							.setContentTitle("Uploading")
							.setOngoing(true)
							.setAutoCancel(false)
							.setProgress(100, 0, true);

					// putIfAbsent keeps the first builder if the same id is registered again.
					notifications.putIfAbsent(cyratiaUpload.getId(), notificationBuilder);

					// Using the upload id as the notification id lets later updates replace this
					// notification in place.
					notificationManager.notify(cyratiaUpload.getId(), notificationBuilder.build());
				});
	}

	private void removeUploadNotification(int id) {
		notifications.remove(id);
	}

	/**
	 * A failure is checked before completion. Both remove the map entry, so any later event for
	 * that id is ignored after this final notify.
	 */
	private void updateUploadNotification(ProgressEvent progressEvent) {
		Log.i(TAG, "Upload progress: id: " + progressEvent.getId() + " - " + progressEvent.getProgress()
				+ "% completed:" + progressEvent.isComplete());

		NotificationCompat.Builder notificationBuilder = notifications.get(progressEvent.getId());

		if (notificationBuilder == null) return;

		if (progressEvent.isFailed()) {
			// The entry is removed, but the local builder is still used to post the final state.
			removeUploadNotification(progressEvent.getId());
			notificationBuilder.setContentTitle("Error uploading")
					.setOngoing(false)
					.setSmallIcon(getNotificationIcon())
					.setProgress(0, 0, false);
		} else if (progressEvent.isComplete()) {
			removeUploadNotification(progressEvent.getId());
			notificationBuilder.setContentTitle("Upload complete")
					.setOngoing(false)
					.setSmallIcon(getNotificationIcon())
					.setProgress(0, 0, false);
		} else {
			// Switches to a determinate bar showing the event's percentage.
			notificationBuilder.setProgress(100, progressEvent.getProgress(), false);
		}

		notificationManager.notify(progressEvent.getId(), notificationBuilder.build());
	}

	private interface Listener {
		void onProgress(int progress);
	}

	/**
	 * Forwards type, length and bytes to the wrapped multipart body, counting the bytes on the way
	 * so it can report percentages.
	 */
	private static class ProgressRequestBody extends RequestBody {

		protected RequestBody mDelegate;
		protected Listener mListener;

		protected final class CountingSink extends ForwardingSink {

			/**
			 * Counts bytes cumulatively across every write call on this sink.
			 */
			private long mBytesWritten = 0;

			public CountingSink(Sink delegate) {
				super(delegate);
			}

			/**
			 * Progress is cumulative bytes over total length, e.g. 2048 of 8192 written gives 25.
			 * It stops at 99; the 100 that marks completion comes from the response.
			 */
			@Override
			public void write(Buffer source, long byteCount) throws IOException {
				super.write(source, byteCount);
				mBytesWritten += byteCount;
				if (mListener != null)
					mListener.onProgress(Math.min(99, (int) (100F * mBytesWritten / contentLength())));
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

		@Override
		public long contentLength() {
			try {
				return mDelegate.contentLength();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returning 1 keeps CountingSink from dividing by zero. With this fallback, any
			// written bytes push progress straight to the 99 cap.
			return 1;
		}

		@Override
		public void writeTo(BufferedSink sink) throws IOException {
			// A new CountingSink is made on each writeTo, so the count restarts if the body is
			// written again.
			BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
			mDelegate.writeTo(bufferedSink);
			// The flush pushes the remaining buffered bytes through the counter before writeTo
			// returns.
			bufferedSink.flush();
		}
	}

	/** Global Helpers **/

	private <T> T parseResponse(Response response, Class<T> clazz) {
		// With no target class, the body is left unread and null is returned.
		if (clazz == null) return null;

		try {
			// A Gson or read failure is printed and turns into a null result.
			return networkingManager.getGson().fromJson(response.body().charStream(), clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static int getNotificationIcon() {
		// This icon replaces the upload icon once an upload has failed or finished.
		return R.drawable.whiteasterik;
	}
}
