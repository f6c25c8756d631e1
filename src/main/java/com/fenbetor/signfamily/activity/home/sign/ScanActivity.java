/*
 * Scans a QR code either from the live camera preview or from a picture returned to
 * onActivityResult. On the preview path, the camera opens once a surface exists and a
 * CaptureActivityHandler is created; getters expose that handler and the viewfinder. handleResult
 * turns decoded text into a doctor id and city and opens AuthorizeActivity. On the picture path,
 * the file is decoded on a worker thread and the outcome is posted to resultHandler, which returns
 * the text and bitmap as the activity result. The camera opens and closes with each resume and
 * pause, and a beep plus vibration mark a camera hit.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Result;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.zxing.camera.CameraManager;
import com.fenbetor.signfamily.zxing.decoding.CaptureActivityHandler;
import com.fenbetor.signfamily.zxing.decoding.InactivityTimer;
import com.fenbetor.signfamily.zxing.decoding.RGBLuminanceSource;
import com.fenbetor.signfamily.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class ScanActivity extends BaseActivity implements
        SurfaceHolder.Callback {

    /**
     * Non-null only between a successful initCamera and the next onPause. onPause nulls it so the
     * next initCamera builds a fresh one.
     */
    private CaptureActivityHandler captureHandler;

    /**
     * True while the preview surface exists, which lets onResume open the camera at once instead
     * of waiting for surfaceCreated.
     */
    private boolean hasSurface;

    /**
     * 从相册选取的图片路径
     */
    private String photoPath;

    private InactivityTimer inactivityTimer;

    private MediaPlayer mediaPlayer;

    private boolean playBeep;

    private boolean vibrate;

    private ViewfinderView viewfinderView;

    private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
    private String characterSet;

    private ProgressDialog progressDialog;

    /**
     * Written by decodeFromFile on the worker thread and read by resultHandler on the main thread
     * after the message arrives.
     */
    private Bitmap scanBitmap;

    // 处理扫描的结果
    private Handler resultHandler = new Handler() {
        // The handler is built during activity construction, so messages from the worker run on
        // the main thread. The dialog is dismissed for every message before msg.what is examined.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressDialog.dismiss();
            switch (msg.what) {
                // Code 300 carries the decoded text and code 303 a failure message to show. Any
                // other code only dismisses the dialog.
                case 300:
                    returnResult((String) msg.obj, scanBitmap);
                    break;
                case 303:
                    Toast.makeText(ScanActivity.this, (String) msg.obj,
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        CameraManager.init(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Only request code 100 with RESULT_OK is handled, so a cancelled pick does nothing.
        if (resCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case 100:
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    // If the query yields no row, photoPath keeps its earlier value, which is null
                    // on a first pick. decodeFromFile then returns null, and the 303 failure
                    // message is shown.
                    if (cursor != null && cursor.moveToFirst()) {
                        photoPath = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    // The dialog cannot be cancelled, so it stays up until resultHandler dismisses
                    // it.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("正在扫描...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Decoding runs off the main thread, and its results reach the UI only through
                    // resultHandler messages.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Result result = decodeFromFile(photoPath);
                            if (result == null) {
                                Message m = resultHandler.obtainMessage();
                                m.what = 303;
                                m.obj = "Scan failed!";
                                resultHandler.sendMessage(m);
                            } else {
                                Message m = resultHandler.obtainMessage();
                                m.what = 300;
                                m.obj = result.getText();
                                resultHandler.sendMessage(m);
                            }
                        }
                    }).start();
                    break;
            }
        }
    }

    // 扫描二维码图片的方法
    public Result decodeFromFile(String photoPath) {
        // Returns null for an empty path, a file that is no image, or when the reader throws one of
        // the three caught exceptions. As a side effect it sets scanBitmap, which resultHandler
        // later returns with the text.
        if (TextUtils.isEmpty(photoPath))
            return null;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // The sample size scales the height toward about 200 pixels. An image 1000 pixels high
        // requests 1000 / 200 = 5. One 150 pixels high gives 0, which is raised to 1 below so the
        // image is read at full size.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(photoPath, options);
        // Null here means the file could not be read as an image.
        if (scanBitmap == null)
            return null;

        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        // Only QR codes are tried, and the UTF8 hint sets how the content bytes are read as text.
        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
        try {
            return reader.decode(bitmap1, hints);
        } catch (com.google.zxing.NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // The camera opens now only if the surface survived the pause. Otherwise the callback
        // registered below triggers initCamera from surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is off whenever the ringer is silent or set to vibrate, while vibration stays
        // on in every case.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The capture handler is quit and dropped before the camera driver closes. The null lets
        // initCamera create a new handler on the next resume.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The beep player is released here rather than in onPause, because initBeepSound creates
        // it once and reuses it across resumes.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void handleResult(Result result,
                             Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String text = result.getText();
        try {
            // "wxparams" has 8 characters, so +9 skips it and the one character after it. For text
            // containing "wxparams=D01+C02&response", the slice is "D01+C02", which is split at
            // the plus sign into code "D01" and city "C02". Text without "&response", or a slice
            // with no plus sign, throws and is caught below.
            String user = text.substring(text.indexOf("wxparams") + 9,
                    text.indexOf("&response"));
            String code = user.split("\\+")[0];
            String city = user.split("\\+")[1];

            Map<String, Object> params = new HashMap();
            params.put("doctorId",code);
            params.put("city",city);

            Intent intent = new Intent(ScanActivity.this, AuthorizeActivity.class);
            intent.putExtra("doctorId",code);
            intent.putExtra("city",city);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            showToast("扫描错误，请重试");
        }finally {
            // The scanner closes whichever branch ran, so a bad code ends the screen with a toast
            // rather than resuming scanning.
            finish();
        }
    }

    private void returnResult(String text, Bitmap bitmap) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(ScanActivity.this, "Scan failed!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", text);
            // The caller receives the text under "result" and the decoded bitmap under "bitmap".
            bundle.putParcelable("bitmap", bitmap);
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening fails, the method returns without creating captureHandler, so no decoding
        // handler exists until a later resume succeeds.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // The null check keeps a single handler if the camera is opened again before onPause
        // clears it.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(ScanActivity.this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // The flag makes initCamera run once per new surface. Later resumes then see hasSurface
        // and open the camera directly.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Cleared so the next onResume registers the callback and waits for a fresh surface.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null whenever the camera has not been opened successfully since the last pause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void resetViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        // The player is built only once, and only if beeping is on at that moment. If the ringer
        // later goes silent, the player is kept, but playBeep blocks start.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a read or prepare failure the player is dropped, so playBeepAndVibrate skips
                // the sound.
                mediaPlayer = null;
            }
        }
    }

    /**
     * In milliseconds, as taken by Vibrator.vibrate(long).
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    // When the beep has finished playing, rewind to queue up another one.
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
}
