/*
 * Pushes a watch face by turning the caller's face id, stream or bitmaps into a checked dial file
 * in the cache directory and handing it to subclass hooks. push() posts startPush to the worker
 * looper, which admits one current task at a time and routes it. A face id can trigger a download,
 * a stream is validated into a temp file, and a lone bitmap goes straight to onPreviewPrepared.
 * Background stages report back through runOnWorker with small Done and Error runnables, and each
 * of them rechecks the task against currentTask. Callbacks are posted to the main or worker
 * looper, chosen per task.
 */
package watchface.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.app.base.util.task.AddressConverter;

import com.valbelia.bluetooth.OwnerHandler;
import com.valbelia.bluetooth.ResourceTooLargeException;
import com.valbelia.bluetooth.conn.BitmapEncoder;
import com.valbelia.bluetooth.utils.ByteUtils;
import com.valbelia.bluetooth.utils.CrcCalculator;
import com.valbelia.bluetooth.utils.FileDownloader;
import com.valbelia.bluetooth.utils.IoUtils;
import com.valbelia.bluetooth.utils.Log;

import watchface.sdk.codec.EncodeFormat;
import watchface.sdk.core.ErrorFormatter;
import watchface.sdk.core.WatchFaceClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Subclasses supply createTask and the on* hooks, while this class does the sequencing around the
 * single currentTask slot.
 */
public abstract class WatchFacePusher {
    private static final String TAG = "WatchFacePusher";

    /**
     * Application context, used for the cache directory and for WatchFaceClient.
     */
    private final Context context;
    /**
     * productKey and deviceModel are read only to build the download URL in DownloadTask.
     */
    private final String productKey;
    private final String deviceModel;
    /**
     * Both handlers take this pusher as owner; mainHandler delivers callbacks for tasks created
     * with mainThread set.
     */
    private final OwnerHandler<WatchFacePusher> mainHandler;
    /**
     * Most steps, including startPush and every Done and Error runnable, run on this handler's
     * looper.
     */
    private final OwnerHandler<WatchFacePusher> workHandler;
    /**
     * The one push in flight, or null when idle; startPush sets it, and notifySuccess, notifyError
     * and notifyCancelled clear it only for the matching task, so late results of a replaced or
     * finished task are dropped by isActive.
     */
    private PushTask currentTask;

    public WatchFacePusher(Context context, String productKey, String deviceModel, @NonNull Looper workerLooper) {
        this.context = context.getApplicationContext();
        this.productKey = productKey;
        this.deviceModel = deviceModel;
        mainHandler = new OwnerHandler<>(Looper.getMainLooper(), this);
        workHandler = new OwnerHandler<>(workerLooper, this);
    }

    /**
     * deleteFile and lowResources are only stored on the task here; callback and mainCallback
     * decide who is told and on which looper.
     */
    public abstract PushTask createTask(boolean deleteFile, boolean lowResources, PushCallback callback, boolean mainCallback);

    /**
     * Returns the handle at once, and startPush is always posted rather than run inline, so it
     * runs after the caller's current message even when push is called on the worker looper.
     */
    public PushHandle push(final @Nullable Integer faceId, final @Nullable InputStream faceStream, final boolean closeStream, final @Nullable Bitmap[] backs, final @Nullable Bitmap preview, boolean deleteFile, boolean lowResources, PushCallback callback, boolean mainCallback) {
        final PushTask task = createTask(deleteFile, lowResources, callback, mainCallback);
        postWorkerNow(new Runnable() {
            @Override
            public void run() {
                startPush(task, faceId, faceStream, closeStream, backs, preview);
            }
        });
        return task;
    }

    /**
     * Runs inline when already on the worker looper, else posts; inline runs happen before
     * anything already queued.
     */
    public void runOnWorker(Runnable r) {
        if (r != null) {
            if (Looper.myLooper() != workHandler.getLooper()) {
                workHandler.post(r);
            } else {
                r.run();
            }
        }
    }

    /**
     * Always posts, even from the worker looper; a null runnable is ignored, as in every helper
     * below.
     */
    private void postWorkerNow(Runnable r) {
        if (r != null) {
            workHandler.post(r);
        }
    }

    /**
     * Posts r to run on the worker looper after delayMillis.
     */
    private void postWorkerDelayed(Runnable r, long delayMillis) {
        if (r != null) {
            workHandler.postDelayed(r, delayMillis);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void postWorkerDelayedIfIdle(Runnable r, long delayMillis) {
        if (r != null) {
            if (delayMillis > 0 || Looper.myLooper() != workHandler.getLooper()) {
                workHandler.postDelayed(r, delayMillis);
            } else {
                r.run();
            }
        }
    }

    /**
     * Removes pending posts of this exact runnable instance from the worker handler.
     */
    private void removeWorkerCallbacks(Runnable r) {
        if (r != null) {
            workHandler.removeCallbacks(r);
        }
    }

    /**
     * Posts r to the main looper.
     */
    private void postMainNow(Runnable r) {
        if (r != null) {
            mainHandler.post(r);
        }
    }

    /**
     * Posts r to the main looper.
     */
    private void postMain(Runnable r) {
        if (r != null) {
            mainHandler.post(r);
        }
    }

    /**
     * Posts r to the main looper after delayMillis.
     */
    private void postMainDelayed(Runnable r, long delayMillis) {
        if (r != null) {
            mainHandler.postDelayed(r, delayMillis);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void postMainDelayedIfIdle(Runnable r, long delayMillis) {
        if (r != null) {
            if (delayMillis > 0 || Looper.myLooper() != mainHandler.getLooper()) {
                mainHandler.postDelayed(r, delayMillis);
            } else {
                r.run();
            }
        }
    }

    @SuppressWarnings("unused")
    private void removeMainCallbacks(Runnable r) {
        if (r != null) {
            mainHandler.removeCallbacks(r);
        }
    }

    /**
     * On the worker, onReady is called through finishReady only while the task is still current,
     * then notifyCancelled deletes the temp file and clears currentTask; a task that already
     * finished or was rejected only loses its temp file.
     */
    public void cancelTask(@NonNull final PushTask task) {
        Log.d(TAG, "cancel");
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                finishReady(task);
                notifyCancelled(task);
            }
        });
    }

    /**
     * The stage notifications share one pattern: drop the event if the task is not current, which
     * also deletes its temp file, then post the callback to the looper the task chose.
     */
    private void notifyValidating(@NonNull final PushTask task) {
        Log.i(TAG, "pushWatchFace: onValidating");

        if (!isActive(task))
            return;

        if (task.callback != null) {
            final OwnerHandler<WatchFacePusher> h = task.mainThread ? mainHandler : workHandler;
            h.post(new Runnable() {
                @Override
                public void run() {
                    task.callback.onValidating(task);
                }
            });
        }
    }

    /**
     * Posted rather than run inline, so the callback runs after the current worker message ends.
     */
    private void notifyPreparing(@NonNull final PushTask task) {
        Log.i(TAG, "pushWatchFace: onPushPreparing");

        if (!isActive(task))
            return;

        if (task.callback != null) {
            final OwnerHandler<WatchFacePusher> h = task.mainThread ? mainHandler : workHandler;
            h.post(new Runnable() {
                @Override
                public void run() {
                    task.callback.onPreparing(task);
                }
            });
        }
    }

    /**
     * Public so that subclasses can report transfer progress; progress is passed through
     * unchanged.
     */
    public void notifyProgress(@NonNull final PushTask task, final int progress) {
        if (!isActive(task))
            return;

        if (task.callback != null) {
            final OwnerHandler<WatchFacePusher> h = task.mainThread ? mainHandler : workHandler;
            h.post(new Runnable() {
                @Override
                public void run() {
                    task.callback.onProgress(task, progress);
                }
            });
        }
    }

    /**
     * The temp file is deleted whether or not the task is current, so checkCurrent is asked not to
     * delete it again.
     */
    public void notifySuccess(@NonNull final PushTask task) {
        Log.i(TAG, "pushWatchFace: onSuccess");

        task.deleteTempFile();

        if (!checkCurrent(task, false))
            return;

        // Cleared before the callback runs, so a push started from onSuccess is not rejected as a
        // second task.
        currentTask = null;

        if (task.callback != null) {
            final OwnerHandler<WatchFacePusher> h = task.mainThread ? mainHandler : workHandler;
            h.post(new Runnable() {
                @Override
                public void run() {
                    task.callback.onSuccess(task);
                }
            });
        }
    }

    /**
     * Like notifySuccess, it deletes the temp file first and then acts only for the current task.
     */
    public void notifyError(@NonNull final PushTask task, final Throwable error) {
        Log.w(TAG, "pushWatchFace: onPushError: " + ErrorFormatter.format(error));

        task.deleteTempFile();

        if (!checkCurrent(task, false))
            return;

        // The subclass onPreparing hook is called while the task is still current, before
        // currentTask is cleared.
        onPreparing(task);

        currentTask = null;

        if (task.callback != null) {
            final OwnerHandler<WatchFacePusher> h = task.mainThread ? mainHandler : workHandler;
            h.post(new Runnable() {
                @Override
                public void run() {
                    task.callback.onError(task, error);
                }
            });
        }
    }

    /**
     * Reached from cancelTask; a task that is no longer current is ignored apart from losing its
     * temp file.
     */
    public void notifyCancelled(@NonNull final PushTask task) {
        Log.i(TAG, "pushWatchFace: onPushCancelled");

        task.deleteTempFile();

        if (!checkCurrent(task, false))
            return;

        currentTask = null;

        if (task.callback != null) {
            final OwnerHandler<WatchFacePusher> h = task.mainThread ? mainHandler : workHandler;
            h.post(new Runnable() {
                @Override
                public void run() {
                    task.callback.onCancelled(task);
                }
            });
        }
    }

    /**
     * Runs on the worker and fails the current task with an IOException; it does nothing when no
     * push is in flight.
     */
    public void onDisconnected() {
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                if (currentTask != null) {
                    notifyError(currentTask, new IOException("disconnected"));
                }
            }
        });
    }

    /**
     * Within this class, onPreparing is called only from notifyError, just before currentTask is
     * cleared.
     */
    public abstract void onPreparing(@NonNull PushTask task);

    /**
     * Reached from pushBitmapOnly with the first background bitmap when no face stream exists.
     */
    public abstract void onPreviewPrepared(@NonNull PushTask task, @Nullable Integer faceId, @NonNull Bitmap bitmap);

    /**
     * Receives null arrays when backgrounds or preview are missing, or the caller's arrays after
     * PrepareTask has rewritten tempFile.
     */
    public abstract void onBackgroundPrepared(@NonNull PushTask task, @Nullable Bitmap[] backs, @Nullable Bitmap preview);

    /**
     * Within this class, onReady is reached only through finishReady, from cancelTask.
     */
    public abstract void onReady(@NonNull PushTask task);

    /**
     * Handle returned to callers; cancel() goes through the owner's worker looper.
     */
    public abstract static class PushTask implements PushHandle {
        public final WatchFacePusher owner;
        public final boolean deleteFile;
        public final boolean lowResources;
        public final PushCallback callback;
        public final boolean mainThread;

        /**
         * Validated copy of the dial in the cache directory; ValidateTask creates it, PrepareTask
         * edits it in place, and deleteTempFile removes it.
         */
        @Nullable
        public File tempFile;

        /**
         * features holds the bytes after fileSize (at most 200, null when none), and header is
         * parsed by ValidateTask and then updated by PrepareTask.
         */
        public byte[] features;
        public FileHeader header;

        public PushTask(WatchFacePusher owner, boolean deleteFile, boolean lowResources, PushCallback callback, boolean mainThread) {
            this.owner = owner;
            this.deleteFile = deleteFile;
            this.lowResources = lowResources;
            this.callback = callback;
            this.mainThread = mainThread;
        }

        /**
         * Nulls the field after deleting it, so the repeated calls from isActive and the notify
         * methods do nothing.
         */
        public void deleteTempFile() {
            if (tempFile != null) {
                tempFile.delete();
                tempFile = null;
            }
        }

        @Override
        public void cancel() {
            owner.cancelTask(this);
        }
    }

    /**
     * Copies the face stream into tempFile, checking the CRC on the way and splitting off the
     * trailing feature bytes.
     */
    private static class ValidateTask implements Runnable {
        private final WatchFacePusher pusher;
        private final PushTask pushTask;
        private final InputStream inputStream;
        private final Bitmap[] backgrounds;
        private final Bitmap preview;
        private final boolean closeStream;

        private ValidateTask(WatchFacePusher pusher, PushTask pushTask, InputStream inputStream, Bitmap[] backgrounds, Bitmap preview, boolean closeStream) {
            this.pusher = pusher;
            this.pushTask = pushTask;
            this.inputStream = inputStream;
            this.backgrounds = backgrounds;
            this.preview = preview;
            this.closeStream = closeStream;
        }

        @Override
        public void run() {
            FileOutputStream fos = null;
            try {
                File dir = pusher.context.getCacheDir();
                // The name joins the task's toString with the current time, so each task and
                // attempt gets its own file.
                pushTask.tempFile = new File(dir, "data." + pushTask + System.currentTimeMillis());
                fos = new FileOutputStream(pushTask.tempFile);
                byte[] buf = new byte[8192];
                int r;
                // A single read must return the whole 64-byte header; any shorter result,
                // including -1 at end of stream, is reported as too short.
                r = inputStream.read(buf, 0, 64);
                if (r < 64) {
                    postValidateError(pushTask, "watch face data too short", new InvalidObjectException("invalid watch face"));
                    return;
                }

                // Only the fields stored on header are kept; the other reads' results are
                // discarded.
                FileHeader header = new FileHeader();
                header.crc = ByteUtils.Codec.readInt(buf);
                header.magic = ByteUtils.Codec.readIntAt(buf, 4);
                header.fileSize = ByteUtils.Codec.readUnsignedIntAt(buf, 8);
                ByteUtils.Codec.readShortAt(buf, 12);
                header.backgroundCount = ByteUtils.Codec.readShortAt(buf, 14);
                header.previewOffset = ByteUtils.Codec.readUnsignedIntAt(buf, 16);
                header.backgroundOffset = ByteUtils.Codec.readUnsignedIntAt(buf, 20);
                ByteUtils.Codec.readUnsignedIntAt(buf, 24);
                ByteUtils.Codec.readUnsignedIntAt(buf, 28);
                ByteUtils.Codec.readShortAt(buf, 32);
                ByteUtils.Codec.readShortAt(buf, 34);
                ByteUtils.Codec.readShortAt(buf, 36);
                ByteUtils.Codec.readShortAt(buf, 38);
                header.faceId = ByteUtils.Codec.readIntAt(buf, 40);
                // Byte 45 is taken unsigned, so encodeType lies in 0..255.
                header.encodeType = buf[45] & 0xFF;

                // The CRC covers everything from byte 4 on, skipping the stored CRC itself; for a
                // full header it starts with bytes 4..63, 60 bytes.
                CrcCalculator crc32 = new CrcCalculator(buf, 4, r - 4);

                fos.write(buf, 0, r);

                // copy the dial body up to fileSize; bytes after it are the face features
                int offset = r;
                // offset counts bytes copied so far, and l is how much of the last read was kept,
                // so r - l bytes of buf from index l belong to the features.
                int l = r;
                while ((r = inputStream.read(buf)) > 0) {
                    // When offset has already reached fileSize, nothing of this read is kept, so
                    // all r bytes are feature data.
                    if ((int) Math.min(header.fileSize - offset, r) <= 0) {
                        l = 0;
                        break;
                    }

                    // A read is clipped at fileSize; with fileSize 10000, offset 8256 and r 8192,
                    // l becomes 1744 and 6448 bytes stay behind as features.
                    if (offset + r > header.fileSize) {
                        l = (int) (header.fileSize - offset);
                    } else {
                        l = r;
                    }

                    fos.write(buf, 0, l);

                    crc32.update(buf, 0, l);
                    offset += l;

                    if (l != r) {
                        break;
                    }
                }

                // A stream shorter than fileSize is not rejected by length; it reaches this check
                // with a CRC over fewer bytes.
                if (header.crc != crc32.getValue()) {
                    postValidateError(pushTask, "watch face crc error", new InvalidObjectException("invalid watch face"));
                    return;
                }

                // Features are the leftover bytes of the last buffer plus at most one further
                // read.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (r > 0) {
                    if (l != r) {
                        baos.write(buf, l, r - l);
                    }
                    if ((r = inputStream.read(buf)) > 0) {
                        baos.write(buf, 0, r);
                    }
                }

                // Over 200 trailing bytes rejects the face, so a clipped read leaving 6448 bytes
                // fails here.
                if (baos.size() > 200) {
                    postValidateError(pushTask, "watch face features too long", new InvalidObjectException("invalid watch face"));
                    return;
                }

                // Features are stored only after every check has passed, as null when nothing
                // trails.
                pushTask.features = null;
                if (baos.size() > 0) {
                    pushTask.features = baos.toByteArray();
                }
                pushTask.header = header;

                // ValidateDone continues with prepareWithBackground on the worker looper.
                pusher.runOnWorker(new ValidateDone(this));
            } catch (Throwable tr) {
                pusher.runOnWorker(new ValidateException(this, tr));
            } finally {
                IoUtils.closeQuietly(fos);
                if (closeStream) {
                    IoUtils.closeQuietly(inputStream);
                }
            }
        }

        /**
         * Every validation failure reaches notifyError through ValidateError on the worker looper.
         */
        private void postValidateError(@NonNull PushTask pushTask, String message, Throwable error) {
            pusher.runOnWorker(new ValidateError(this, pushTask, message, error));
        }
    }

    /**
     * The background pass needs a non-empty backgrounds array and a preview; otherwise the
     * validated file goes on unchanged with null arrays.
     */
    private void prepareWithBackground(@NonNull PushTask pushTask, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
        if (!isActive(pushTask))
            return;
        Log.i(TAG, "pushFacePreparing: faceId=" + pushTask.header.faceId + " magic=" + pushTask.header.magic + " faceSize=" + pushTask.header.fileSize + (backgrounds != null && backgrounds.length > 0 && preview != null ? " with background" : ""));
        notifyPreparing(pushTask);
        if (backgrounds != null && backgrounds.length > 0 && preview != null) {
            // The file rewrite is handed to AddressConverter.runInBackground; PrepareDone or
            // PrepareError returns to the worker.
            AddressConverter.runInBackground(new PrepareTask(this, pushTask, backgrounds, preview));
        } else {
            onBackgroundPrepared(pushTask, null, null);
        }
    }

    /**
     * Skips onReady for a task that is no longer current.
     */
    private void finishReady(@NonNull PushTask pushTask) {
        if (!isActive(pushTask))
            return;
        onReady(pushTask);
    }

    /**
     * Rewrites the preview and background items inside tempFile, then fixes the header size and
     * CRC.
     */
    private static class PrepareTask implements Runnable {
        private final WatchFacePusher pusher;
        private final PushTask pushTask;
        private final Bitmap[] backgrounds;
        private final Bitmap preview;

        private PrepareTask(WatchFacePusher pusher, PushTask pushTask, Bitmap[] backgrounds, Bitmap preview) {
            this.pusher = pusher;
            this.pushTask = pushTask;
            this.backgrounds = backgrounds;
            this.preview = preview;
        }

        @Override
        public void run() {
            // Circle cropping is the default: it is skipped only when bit 0 of the first feature
            // byte is set, so features {0x01} stay square and {0x02} are cropped.
            boolean circle = pushTask.features == null || pushTask.features.length <= 0 || (pushTask.features[0] & 0x1) == 0;
            RandomAccessFile raf = null;
            try {
                // Mode "rwd" writes content straight through to storage on each write.
                raf = new RandomAccessFile(pushTask.tempFile, "rwd");
                byte[] buf = new byte[8192];

                ItemInfo previewItemInfo;
                ItemInfo backgroundItemInfo;
                try {
                    // Passing true also reads each item's 8-byte data prefix (width, height and
                    // dataSize) at its data offset.
                    previewItemInfo = pusher.readItemInfo(raf, pushTask.header.previewOffset, true);
                    backgroundItemInfo = pusher.readItemInfo(raf, pushTask.header.backgroundOffset, true);
                    Log.v(TAG, "pushDialWithBackground: previewItemInfo: WxH=" + previewItemInfo.width + "x" + previewItemInfo.height + ", size=" + previewItemInfo.dataSize);

                    // The preview is laid over the first background at the background's size, so
                    // the stored preview shows that background.
                    Bitmap b = pusher.composite(backgrounds[0], preview);

                    if (circle) {
                        b = pusher.toCircle(b);
                    }
                    // The bitmap is encoded at the slot's stored width and height, and flag bit
                    // value 2 selects preferPixelType.
                    byte[] previewData = pusher.encodeBitmap(b, previewItemInfo.width, previewItemInfo.height, pushTask.header.encodeType, (previewItemInfo.flags & 2) != 0, true, false);
                    // With one background or fewer the slot cannot move, so the encoded preview
                    // must fit its size; a shorter one is written into the old slot.
                    if (pushTask.header.backgroundCount <= 1) {
                        if (previewData.length > previewItemInfo.size) {
                            postPrepareError(pushTask, "preview data too large", null, new ResourceTooLargeException("preview data too large"));
                            return;
                        }
                    } else if (previewData.length != previewItemInfo.size) {
                        // With several backgrounds the preview slot is resized, and the background
                        // data offset moves right behind it; a preview at 4096 with a new size of
                        // 30000 moves it to 34096.
                        previewItemInfo.size = previewData.length;
                        previewItemInfo.dataSize = previewItemInfo.size - 8;
                        ByteUtils.Codec.writeUnsignedInt(buf, previewItemInfo.size);
                        // Entry offsets +20 (size) and +12 (data offset) match the layout read by
                        // readItemInfo.
                        raf.seek(pushTask.header.previewOffset + 20);
                        raf.write(buf, 0, 4);
                        backgroundItemInfo.offset = previewItemInfo.offset + previewItemInfo.size;
                        ByteUtils.Codec.writeUnsignedInt(buf, backgroundItemInfo.offset);
                        raf.seek(pushTask.header.backgroundOffset + 12);
                        raf.write(buf, 0, 4);
                    }
                    raf.seek(previewItemInfo.offset);
                    raf.write(previewData);
                } catch (Throwable tr) {
                    postPrepareError(pushTask, "preparing preview exception: " + ErrorFormatter.format(tr), tr, new Exception("prepare preview fail", tr));
                    return;
                }

                long backgroundItemLength;
                try {
                    Log.v(TAG, "backgroundItemInfo: WxH=" + backgroundItemInfo.width + "x" + backgroundItemInfo.height + ", size=" + backgroundItemInfo.dataSize);
                    Bitmap b;
                    // The background is cropped by itself, without the preview overlay.
                    if (circle) {
                        b = pusher.toCircle(backgrounds[0]);
                    } else {
                        b = backgrounds[0];
                    }
                    byte[] data = pusher.encodeBitmap(b, backgroundItemInfo.width, backgroundItemInfo.height, pushTask.header.encodeType, (backgroundItemInfo.flags & 2) != 0, true, false);
                    if (pushTask.header.backgroundCount <= 1) {
                        // if just one background item, we can not resize, so data must smaller or equal the item size
                        if (data.length > backgroundItemInfo.size) {
                            postPrepareError(pushTask, "background data too large", null, new ResourceTooLargeException("background data too large"));
                            return;
                        }
                    } else if (data.length != backgroundItemInfo.size) {
                        // dataSize stays size minus 8 for the item's prefix, and setLength ends
                        // the file right after the new background, cutting off anything that
                        // followed it.
                        backgroundItemInfo.size = data.length;
                        backgroundItemInfo.dataSize = backgroundItemInfo.size - 8;
                        ByteUtils.Codec.writeUnsignedInt(buf, data.length);
                        raf.seek(pushTask.header.backgroundOffset + 20);
                        raf.write(buf, 0, 4);
                        raf.setLength(backgroundItemInfo.offset + backgroundItemInfo.size);
                    }
                    raf.seek(backgroundItemInfo.offset);
                    raf.write(data);
                    // The first background's encoded length is the starting value for the slot
                    // stride below.
                    backgroundItemLength = data.length;
                } catch (Throwable tr) {
                    postPrepareError(pushTask, "preparing background exception: " + ErrorFormatter.format(tr), tr, new Exception("prepare background fail", tr));
                    return;
                }

                // dials with this magic may hold further backgrounds after the first one
                if (pushTask.header.magic == 0xE3FCFA6D) {
                    Log.v(TAG, "pushDialWithBackground: whether to support multi-background check");

                    // The entry 128 bytes after the background entry is read without its data
                    // prefix, and only matching type and format values enable the
                    // extra-backgrounds step.
                    long timerFaceItemOffset = pushTask.header.backgroundOffset + 128;
                    ItemInfo timerFaceItemInfo = pusher.readItemInfo(raf, timerFaceItemOffset, false);

                    if (timerFaceItemInfo.type == 2085 && timerFaceItemInfo.format == 22) {
                        Log.v(TAG, "pushDialWithBackground: support multi-background");

                        // Each background from index 1 on is encoded at the first background's
                        // size, and maxLength is the largest encoded length, used as a fixed slot
                        // stride; lengths 30000, 32000 and 31000 give a stride of 32000.
                        ArrayList<byte[]> allBackgrounds = new ArrayList<>();
                        long maxLength = backgroundItemLength;

                        for (int i = 1; i < backgrounds.length; i++) {
                            Bitmap b;
                            if (circle) {
                                b = pusher.toCircle(backgrounds[i]);
                            } else {
                                b = backgrounds[i];
                            }

                            byte[] data = pusher.encodeBitmap(b, backgroundItemInfo.width, backgroundItemInfo.height, pushTask.header.encodeType, (backgroundItemInfo.flags & 2) != 0, true, false);
                            allBackgrounds.add(data);

                            if (maxLength < data.length) {
                                maxLength = data.length;
                            }
                        }

                        // The background item's size field is widened to the stride when the first
                        // image was shorter.
                        if (backgroundItemLength != maxLength) {
                            backgroundItemInfo.size = maxLength;
                            ByteUtils.Codec.writeUnsignedInt(buf, maxLength);
                            raf.seek(pushTask.header.backgroundOffset + 20);
                            raf.write(buf, 0, 4);
                        }

                        if (timerFaceItemInfo.size != maxLength) {
                            timerFaceItemInfo.size = maxLength;
                            ByteUtils.Codec.writeUnsignedInt(buf, maxLength);
                            raf.seek(timerFaceItemOffset + 20);
                            raf.write(buf, 0, 4);
                        }

                        // The second entry is pointed at the first background's data, so it covers
                        // every image as stride-sized slots.
                        if (timerFaceItemInfo.offset != backgroundItemInfo.offset) {
                            timerFaceItemInfo.offset = backgroundItemInfo.offset;
                            ByteUtils.Codec.writeUnsignedInt(buf, backgroundItemInfo.offset);
                            raf.seek(timerFaceItemOffset + 12);
                            raf.write(buf, 0, 4);
                        }

                        // Each extra image goes into its own slot, and setLength after each write
                        // pads the file to a full slot; three backgrounds with stride 32000 end
                        // the file at background offset + 96000.
                        long offset = backgroundItemInfo.offset + maxLength;
                        for (byte[] dataArr : allBackgrounds) {
                            raf.seek(offset);
                            raf.write(dataArr);

                            offset += maxLength;
                            raf.setLength(offset);
                        }

                        // The total background count is written as a 16-bit value at entry offset
                        // +24.
                        ByteUtils.Codec.writeShortAt(buf, 0, backgrounds.length);
                        raf.seek(timerFaceItemOffset + 24);
                        raf.write(buf, 0, 2);
                    }
                }

                // The header's fileSize, at byte 8, is brought into line with the file's real
                // length after all the resizing.
                long l = raf.length();
                if (pushTask.header.fileSize != l) {
                    pushTask.header.fileSize = l;
                    ByteUtils.Codec.writeUnsignedInt(buf, l);
                    raf.seek(8);
                    raf.write(buf, 0, 4);
                }

                // The CRC is rebuilt last over the same range that validation used, from byte 4 to
                // the end, and stored at byte 0, so it covers every edit made above.
                raf.seek(4);
                CrcCalculator crc32 = new CrcCalculator();
                int r;
                while ((r = raf.read(buf)) > 0) {
                    crc32.update(buf, 0, r);
                }
                int crc = crc32.getValue();
                ByteUtils.Codec.writeUnsignedInt(buf, crc);
                raf.seek(0);
                raf.write(buf, 0, 4);

                pushTask.header.crc = crc;

                // Closed before PrepareDone is posted, and nulled so the finally block skips it.
                raf.close();
                raf = null;

                pusher.runOnWorker(new PrepareDone(this));
            } catch (Throwable tr) {
                postPrepareError(pushTask, "preparing dial file exception: " + ErrorFormatter.format(tr), tr, new Exception("prepare dial file fail", tr));
            } finally {
                IoUtils.closeQuietly(raf);
            }
        }

        /**
         * cause, which may be null, is only logged; error is what notifyError passes to the
         * callback.
         */
        private void postPrepareError(PushTask pushTask, String message, Throwable cause, Throwable error) {
            pusher.runOnWorker(new PrepareError(this, pushTask, cause, message, error));
        }
    }

    private static class PrepareError implements Runnable {
        private final PrepareTask task;
        private final PushTask pushTask;
        private final Throwable cause;
        private final String message;
        private final Throwable error;

        private PrepareError(PrepareTask task, PushTask pushTask, Throwable cause, String message, Throwable error) {
            this.task = task;
            this.pushTask = pushTask;
            this.cause = cause;
            this.message = message;
            this.error = error;
        }

        @Override
        public void run() {
            // Drops the error for a task that was cancelled or replaced while the preparation was
            // running.
            if (!task.pusher.isActive(pushTask))
                return;

            if (cause != null) {
                Log.w(TAG, "pushFace: " + message, cause);
            } else {
                Log.w(TAG, "pushFace: " + message);
            }
            task.pusher.notifyError(pushTask, error);
        }
    }

    private static class PrepareDone implements Runnable {
        private final PrepareTask task;

        private PrepareDone(PrepareTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Hands on the caller's original arrays; the rewritten data lives only in tempFile.
            if (!task.pusher.isActive(task.pushTask))
                return;

            task.pusher.onBackgroundPrepared(task.pushTask, task.backgrounds, task.preview);
        }
    }

    private static class ValidateError implements Runnable {
        private final ValidateTask task;
        private final PushTask pushTask;
        private final String message;
        private final Throwable error;

        private ValidateError(ValidateTask task, PushTask pushTask, String message, Throwable error) {
            this.task = task;
            this.pushTask = pushTask;
            this.message = message;
            this.error = error;
        }

        @Override
        public void run() {
            // Stale tasks are dropped here, and the message is logged only at debug level.
            if (!task.pusher.isActive(pushTask))
                return;

            Log.d(TAG, "validating: " + message);
            task.pusher.notifyError(pushTask, error);
        }
    }

    private static class ValidateException implements Runnable {
        private final ValidateTask task;
        private final Throwable error;

        private ValidateException(ValidateTask task, Throwable error) {
            this.task = task;
            this.error = error;
        }

        @Override
        public void run() {
            // No isActive check here; notifyError still deletes the temp file and acts only when
            // the task is current.
            Log.w(TAG, "validating watch face exception: " + ErrorFormatter.format(error), error);
            task.pusher.notifyError(task.pushTask, new Exception("validate watch face", error));
        }
    }

    private static class ValidateDone implements Runnable {
        private final ValidateTask task;

        private ValidateDone(ValidateTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Not checked for currency here; prepareWithBackground does that check itself.
            task.pusher.prepareWithBackground(task.pushTask, task.backgrounds, task.preview);
        }
    }

    /**
     * Works in two modes chosen by inputStream: when it is null the dial file is downloaded,
     * otherwise the face stream is already given and the preview image is downloaded.
     */
    private static class DownloadTask implements Runnable {
        private final WatchFacePusher pusher;

        private final InputStream inputStream;
        private final Integer faceId;
        private final PushTask pushTask;
        private final Bitmap bitmap;
        /**
         * flag carries the caller's closeStream for the given face stream.
         */
        private final boolean flag;
        private final Bitmap[] bitmaps;

        private DownloadTask(WatchFacePusher pusher, InputStream inputStream, Integer faceId, PushTask pushTask, Bitmap bitmap, boolean flag, Bitmap[] bitmaps) {
            this.pusher = pusher;
            this.inputStream = inputStream;
            this.faceId = faceId;
            this.pushTask = pushTask;
            this.bitmap = bitmap;
            this.flag = flag;
            this.bitmaps = bitmaps;
        }

        @Override
        public void run() {
            FileInputStream inputStream = null;
            File file = null;
            try {
                Log.i(TAG, "download: " + (this.inputStream == null ? "watch face" : "preview") + " (face id: " + faceId + ")");
                // The resource path is "dial" for the face download and "transPreview" for the
                // preview download.
                String path = this.inputStream == null ? "dial" : "transPreview";
                String url = WatchFaceClient.getInstance(pusher.context).getResourceUrl(pusher.productKey, pusher.deviceModel, faceId, path);
                file = new File(pusher.context.getCacheDir(), "tmp." + pushTask + System.currentTimeMillis());
                FileDownloader.download(url, file);

                inputStream = new FileInputStream(file);
                InputStream isClone = this.inputStream;
                Bitmap bitmapClone = bitmap;
                boolean flagClone = flag;
                // In dial mode the downloaded file's stream becomes the face stream, and
                // closeStream is forced true so that ValidateTask, or DownloadDone for a stale
                // task, closes it.
                if (this.inputStream == null) {
                    isClone = inputStream;
                    flagClone = true;
                } else {
                    // In preview mode the file is decoded and closed at once, and a failed decode
                    // becomes an IOException.
                    bitmapClone = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    inputStream = null;
                    if (bitmapClone == null) {
                        throw new IOException("preview image could not be decoded");
                    }
                }
                final InputStream isClone0 = isClone;
                final boolean flagClone0 = flagClone;
                final Bitmap bitmapClone0 = bitmapClone;
                pusher.runOnWorker(new DownloadDone(this, isClone0, flagClone0, bitmapClone0));
                // the downloaded stream is handed on and must stay open
                inputStream = null;
            } catch (Throwable tr) {
                pusher.runOnWorker(new DownloadFailed(this, tr));
            } finally {
                IoUtils.closeQuietly(inputStream);
                if (file != null) {
                    // The file is deleted even while a dial stream is still open on it; on
                    // Android's file systems the open descriptor keeps reading an unlinked file.
                    file.delete();
                }
            }
        }
    }

    /**
     * Routes again with the downloaded stream or bitmap. A face id with backgrounds, no stream and
     * no preview downloads twice: first the dial, then, since the preview is still null, the
     * preview.
     */
    private static class DownloadDone implements Runnable {
        private final DownloadTask task;
        private final InputStream stream;
        private final boolean closeStream;
        private final Bitmap bitmap;

        private DownloadDone(DownloadTask task, InputStream stream, boolean closeStream, Bitmap bitmap) {
            this.task = task;
            this.stream = stream;
            this.closeStream = closeStream;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // A stale task's downloaded stream is closed here, since no validation will close it.
            if (!task.pusher.isActive(task.pushTask)) {
                if (closeStream) {
                    IoUtils.closeQuietly(stream);
                }
                return;
            }
            task.pusher.route(task.pushTask, task.faceId, stream, closeStream, task.bitmaps,
                    bitmap);
        }
    }

    private static class DownloadFailed implements Runnable {
        private final DownloadTask task;
        private final Throwable error;

        private DownloadFailed(DownloadTask task, Throwable error) {
            this.task = task;
            this.error = error;
        }

        @Override
        public void run() {
            // A download failure is reported only while the task is still current.
            if (!task.pusher.isActive(task.pushTask))
                return;
            Log.d(TAG, "download: " + (task.inputStream == null ? "watch face" : "preview") + " (face id: " + task.faceId + "): " + ErrorFormatter.format(error), error);
            task.pusher.notifyError(task.pushTask, error);
        }
    }

    /**
     * Compares by reference; optionally deletes the temp file of a task that is not current.
     */
    public boolean checkCurrent(@NonNull PushTask task, boolean deleteTempFile) {
        if (task != currentTask) {
            if (deleteTempFile) {
                task.deleteTempFile();
            }
            return false;
        }
        return true;
    }

    /**
     * Any stage that finds its task stale also deletes that task's temp file.
     */
    public boolean isActive(@NonNull PushTask task) {
        return checkCurrent(task, true);
    }

    /**
     * The result has b1's size; b2 is cropped to that size and drawn over b1 with the default
     * source-over paint, so b1 shows through b2's transparent pixels.
     */
    public Bitmap composite(Bitmap b1, Bitmap b2) {
        Bitmap b = Bitmap.createBitmap(b1.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawBitmap(b1, null, new Rect(0, 0, b.getWidth(), b.getHeight()), null);
        c.drawBitmap(scaleBitmap(b2, b.getWidth(), b.getHeight()), null, new Rect(0, 0, b.getWidth(), b.getHeight()), null);
        return b;
    }

    /**
     * extractThumbnail scales while keeping the aspect ratio and then center-crops; the same
     * instance is returned when the size already matches.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            return ThumbnailUtils.extractThumbnail(bitmap, width, height);
        }
        return bitmap;
    }

    /**
     * Only the alpha of the paint matters: SRC_IN keeps the bitmap where the circle was drawn and
     * leaves the rest transparent. The radius is half the width, so for 400x300 the radius of 200
     * does not clip the top or bottom.
     */
    public Bitmap toCircle(Bitmap b) {
        Bitmap b1 = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b1);

        Paint paint = new Paint();
        Rect r = new Rect(0, 0, b.getWidth(), b.getHeight());

        paint.setAntiAlias(true);
        c.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        c.drawCircle(b.getWidth() / 2f, b.getHeight() / 2f, b.getWidth() / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(b, r, r, paint);
        return b1;
    }

    /**
     * The bitmap is fitted to the slot size first, and the header's encodeType picks the
     * EncodeFormat; callers here always pass separateBlock true and withAlpha false.
     */
    private byte[] encodeBitmap(Bitmap b, int width, int height, int encodeType, boolean preferPixelType, boolean separateBlock, boolean withAlpha) throws Throwable {
        b = scaleBitmap(b, width, height);
        EncodeFormat format = EncodeFormat.fromType(encodeType);
        BitmapEncoder encoder = new BitmapEncoder(b, true, 0);
        return encoder.encode(format, preferPixelType, separateBlock, withAlpha);
    }

    /**
     * Each item entry is 64 bytes: type at 0, format at 2, data offset at 12, size at 20 and a
     * flags byte at 27, the same offsets that PrepareTask writes back to. The file position is
     * left after the last read, so callers seek before writing.
     */
    private ItemInfo readItemInfo(RandomAccessFile file, long offset, boolean setDataPos) throws IOException {
        file.seek(offset);
        byte[] data = new byte[64];
        int readLength = file.read(data);
        if (readLength < 64) {
            throw new InvalidObjectException("invalid watch face");
        }

        ItemInfo dataItem = new ItemInfo();
        dataItem.type = ByteUtils.Codec.readShort(data);
        dataItem.format = ByteUtils.Codec.readShortAt(data, 2);
        ByteUtils.Codec.readShortAt(data, 4);
        ByteUtils.Codec.readShortAt(data, 6);
        ByteUtils.Codec.readShortAt(data, 8);
        ByteUtils.Codec.readShortAt(data, 10);
        dataItem.offset = ByteUtils.Codec.readUnsignedIntAt(data, 12);
        ByteUtils.Codec.readUnsignedIntAt(data, 16);
        dataItem.size = ByteUtils.Codec.readUnsignedIntAt(data, 20);
        ByteUtils.Codec.readShortAt(data, 24);
        dataItem.flags = data[27];

        if (setDataPos) {
            file.seek(dataItem.offset);
            // The item's data starts with an 8-byte prefix holding width, height and dataSize,
            // which is why a resized item's dataSize is size minus 8.
            if (file.read(data, 0, 8) < 8) {
                throw new InvalidObjectException("invalid watch face");
            }
            dataItem.width = ByteUtils.Codec.readShort(data);
            dataItem.height = ByteUtils.Codec.readShortAt(data, 2);
            dataItem.dataSize = ByteUtils.Codec.readUnsignedIntAt(data, 4);
        }
        return dataItem;
    }

    /**
     * size covers the whole slot including the 8-byte prefix, and width and height are filled only
     * when the prefix was read.
     */
    public static class ItemInfo {
        public int type;
        public int format;
        public long offset;
        public long size;
        public int flags;
        public int width;
        public int height;
        public long dataSize;
    }

    /**
     * Offsets and sizes are unsigned 32-bit values held in longs, and crc is rewritten by
     * PrepareTask after editing.
     */
    public static class FileHeader {
        public int crc;
        public int magic;
        public long fileSize;
        public int backgroundCount;
        public long previewOffset;
        public long backgroundOffset;
        public int faceId;
        public int encodeType;
    }

    /**
     * Downloads when a face id is given and either no stream exists or backgrounds come without a
     * preview; an id with a stream and a preview, or with a stream and no backgrounds, goes
     * straight to chooseSource.
     */
    private void route(@NonNull PushTask task, @Nullable Integer faceId, @Nullable InputStream faceStream, boolean closeStream, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
        if (!isActive(task))
            return;
        if (faceId != null && (faceStream == null || backgrounds != null && backgrounds.length > 0 && preview == null)) {
            downloadFace(task, faceId, faceStream, closeStream, backgrounds, preview);
        } else {
            chooseSource(task, faceId, faceStream, closeStream, backgrounds, preview);
        }
    }

    private void downloadFace(@NonNull PushTask task, @Nullable Integer faceId, @Nullable InputStream faceStream, boolean closeStream, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
        AddressConverter.runInBackground(new DownloadTask(this, faceStream, faceId, task, preview, closeStream, backgrounds));
    }

    private void chooseSource(@NonNull PushTask task, @Nullable Integer faceId, @Nullable InputStream faceStream, boolean closeStream, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
        // A face stream wins; without one, only the first background is pushed and the rest are
        // ignored, and with neither the task fails and currentTask is cleared.
        if (faceStream != null) {
            validateStream(task, faceStream, closeStream, backgrounds, preview);
        } else if (backgrounds != null && backgrounds.length > 0) {
            pushBitmapOnly(task, faceId, backgrounds[0]);
        } else {
            notifyError(task, new IllegalArgumentException("no watch face or background"));
        }
    }

    /**
     * Skips validation and preparation entirely and hands the bitmap to the subclass.
     */
    private void pushBitmapOnly(@NonNull PushTask task, @Nullable Integer faceId, @NonNull Bitmap bitmap) {
        if (!isActive(task))
            return;
        notifyPreparing(task);
        onPreviewPrepared(task, faceId, bitmap);
    }

    private void validateStream(@NonNull PushTask task, @Nullable InputStream faceStream, boolean closeStream, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
        AddressConverter.runInBackground(new ValidateTask(this, task, faceStream, backgrounds, preview, closeStream));
    }

    /**
     * Runs on the worker; a second push while one is in flight is rejected without ever becoming
     * current, so a later cancel on it does nothing, and its stream is closed when closeStream is
     * set.
     */
    private void startPush(@NonNull PushTask task, @Nullable Integer faceId, @Nullable InputStream faceStream, boolean closeStream, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
        if (currentTask != null) {
            final PushTask rejected = task;
            final Throwable error = new IllegalStateException("already an other watch face push task, please wait complete or cancel it.");
            Log.w(TAG, "pushWatchFace: onPushError: " + ErrorFormatter.format(error));
            if (rejected.callback != null) {
                final OwnerHandler<WatchFacePusher> h = rejected.mainThread ? mainHandler : workHandler;
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        rejected.callback.onError(rejected, error);
                    }
                });
            }
            if (faceStream != null) {
                if (closeStream) {
                    try {
                        faceStream.close();
                    } catch (Throwable tr) {
                        // ignored
                    }
                }
            }
            return;
        }
        // Set before notifyValidating, because that notification and every later stage drop the
        // event unless the task is current.
        currentTask = task;

        notifyValidating(task);

        route(task, faceId, faceStream, closeStream, backgrounds, preview);
    }
}
