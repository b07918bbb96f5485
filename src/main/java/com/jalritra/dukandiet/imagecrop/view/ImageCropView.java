/*
 * The whole transform lives in one Matrix that maps bitmap pixels to view pixels. fit() sets it so
 * the image covers the frame, a pinch post-scales it about the focus point, and a drag
 * post-translates it. fit() runs lazily from onDraw and getCroppedImage, and only once the view
 * has a size and a bitmap. Changing the image, the ratio or the view size clears fitted, so the
 * next call refits. Only uniform scales and translations are ever applied, so the matrix's X scale
 * is the image's zoom.
 */
package com.jalritra.dukandiet.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows an image under a fixed frame of the given aspect ratio, centred in the view. A drag moves
 * the image and a pinch zooms it; getCroppedImage returns what lies in the frame.
 */
public class ImageCropView extends View {
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shade = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int ratioX = 1;
    private int ratioY = 1;
    private boolean fitted;
    private float lastX;
    private float lastY;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black, drawn over everything outside the frame.
        shade.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Decodes the image, sampled down so that its longer side stays near 2048 pixels. */
    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more would still leave at least 2048 pixels.
        // A 5000-pixel side stops at 2, giving 2500 pixels; a 3000-pixel side stays at 1. If
        // decoding fails, bitmap is null and fit() never sets fitted, so nothing draws.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 2048) {
            options.inSampleSize *= 2;
        }
        bitmap = BitmapFactory.decodeFile(path, options);
        fitted = false;
        invalidate();
    }

    public void setAspectRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        // Refitting gives the frame the new ratio; any drag or zoom made so far is lost.
        fitted = false;
        invalidate();
    }

    public boolean isChangingScale() {
        return scaleDetector.isInProgress();
    }

    /** What lies in the frame, at the image's own resolution; null before an image and a size. */
    public Bitmap getCroppedImage() {
        fit();
        if (!fitted) return null;
        float[] values = new float[9];
        matrix.getValues(values);
        // The frame width in view pixels divided by the zoom gives source pixels: a 1080-pixel
        // frame at scale 1.08 yields 1000. The height follows from the width and the ratio rather
        // than from the frame, so the output keeps the ratio.
        int width = Math.max(1, Math.round(frame.width() / values[Matrix.MSCALE_X]));
        int height = Math.round(width * ratioY / (float) ratioX);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        canvas.drawColor(Color.BLACK);
        // Scale, then translate, so that the frame's top-left corner lands at the bitmap's origin
        // and the frame fills the bitmap; any part the image doesn't cover after a drag stays
        // black.
        canvas.scale(width / frame.width(), height / frame.height());
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, paint);
        return cropped;
    }

    /** Centres the largest frame of the ratio in the view and lays the image over it, covering it. */
    private void fit() {
        if (fitted || bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // This is the widest frame that fits both ways. In a 1080x1920 view with a 1:1 ratio the
        // width is min(1080, 1920) = 1080, so the frame is 1080 square with its top at 420.
        float frameWidth = Math.min(getWidth(), getHeight() * ratioX / (float) ratioY);
        float frameHeight = frameWidth * ratioY / ratioX;
        frame.set((getWidth() - frameWidth) / 2, (getHeight() - frameHeight) / 2,
                (getWidth() + frameWidth) / 2, (getHeight() + frameHeight) / 2);
        // The larger of the two scales makes the image cover the frame. A 2000x1000 image in that
        // frame takes max(0.54, 1.08) = 1.08, becomes 2160x1080, and is then centred on the frame.
        float scale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        fitted = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitted = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fit();
        if (!fitted) return;
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The finger that stays after a pinch carries the drag on.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // A drag moves the image only with one finger down and no pinch running, so the moves of a
        // pinch don't also pan it.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        // The last position is updated on every event, including the first touch, so each move is
        // measured from the previous position.
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
