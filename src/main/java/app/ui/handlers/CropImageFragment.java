/*
 * The image reaches the fragment as a URI in its arguments and is decoded once in onCreateView
 * into the bitmap field. On every change of the root view's size placeImage sets the square
 * cropRect, sizes the ImageView to cover it and builds a fresh set of animators and gesture
 * handling bound to that rect. recortar later reads the view's position and scale to map cropRect
 * back to bitmap pixels. The callback may come from newInstance or from the hosting activity in
 * onAttach; decoding and cropping failures are both reported through onCropError.
 */
package app.ui.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.motion.CompositeMotionController;
import app.motion.GestureController;
import app.motion.HorizontalAnimator;
import app.motion.MotionController;
import app.motion.TouchHandler;
import app.motion.VerticalAnimator;
import app.motion.ViewScaleAnimator;
import crop.view.CropCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image to crop behind a square frame. The image is dragged, flung and pinched through
 * the app.motion classes, which keep it covering the frame; the crop button cuts out the part
 * inside the frame and hands it to the CropCallback, the hosting activity.
 */
public class CropImageFragment extends Fragment {

    /** Largest side, in pixels, of the decoded image. */
    public static final int MAX_IMAGE_SIZE = 1024;
    /** Largest side, in pixels, of the cropped image, which travels as PNG bytes in an intent. */
    public static final int MAX_CROP_SIZE = 512;
    /** How far the image can be zoomed in. */
    public static final float MAX_SCALE = 4f;

    /**
     * Not stored in the arguments, so after the system recreates the fragment only onAttach can
     * set it.
     */
    public CropCallback callback;
    public Uri uri;
    /**
     * Shared by display and cropping; cropping works on these decoded pixels, not the original
     * file.
     */
    public Bitmap bitmap;
    public FrameLayout rootView;
    public ImageView imageView;
    public CropFrameView frameView;
    public Button btnRecortar;
    /**
     * In root-view coordinates and null until the first layout; pressing the button before that
     * ends in onCropError.
     */
    public Rect cropRect;
    /**
     * Replaced by each placeImage call together with its motion controller.
     */
    public GestureController gestureController;

    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them.
     */
    public CropImageFragment() {}

    /**
     * The image arrives under the same key the activity reads, "CROP_IMAGE_URI_SERIALIZER", kept in
     * the arguments so a recreated fragment loads it again.
     */
    public static CropImageFragment newInstance(CropCallback callback, Uri uri) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle args = new Bundle();
        args.putParcelable("CROP_IMAGE_URI_SERIALIZER", uri);
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment recreated by the system has no callback yet; the hosting activity is it.
        if (callback == null && context instanceof CropCallback) {
            callback = (CropCallback) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // A missing argument gives null here, which loadBitmap rejects and the error path below
        // reports.
        uri = requireArguments().getParcelable("CROP_IMAGE_URI_SERIALIZER");

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        // The view keeps the image's proportions, so filling it draws the image undistorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Zero size until placeImage sets the real size and margins once the screen size is known.
        rootView.addView(imageView, new FrameLayout.LayoutParams(0, 0));
        frameView = new CropFrameView(context);
        // Added after the image so the darkened frame is drawn on top of it; the button, added
        // last, stays above both.
        rootView.addView(frameView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnRecortar = new Button(context);
        btnRecortar.setText("Recortar");
        btnRecortar.setOnClickListener(this::recortar);
        rootView.addView(btnRecortar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        try {
            // A SecurityException from the content resolver is a RuntimeException, hence the wider
            // catch.
            bitmap = loadBitmap(context, uri);
        } catch (IOException | RuntimeException e) {
            callback.onCropError(e);
            // No layout listener is added on failure, so placeImage never runs with a null bitmap.
            return rootView;
        }
        imageView.setImageBitmap(bitmap);
        // The frame and the image are placed once the screen size is known, and again if it
        // changes.
        rootView.addOnLayoutChangeListener(this::onRootLayout);
        return rootView;
    }

    public final void onRootLayout(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first layout differs from the all-zero old size, so it always places the image; a
        // relayout at the same size keeps the user's position and zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            placeImage(right - left, bottom - top);
        }
    }

    /**
     * Centres a square frame of 80 % of the shorter side and sizes the image so that, at scale 1,
     * its shorter side fills the frame. The animators spring the image back whenever an edge
     * leaves a gap inside the frame.
     */
    public final void placeImage(int width, int height) {
        // Worked case on a 1080 x 1920 screen: side 864, left 108, top 528, frame 108..972 by
        // 528..1392.
        int side = Math.round(Math.min(width, height) * 0.8f);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        cropRect = new Rect(left, top, left + side, top + side);
        frameView.cropRect = cropRect;
        frameView.invalidate();

        // For a 1024 x 768 bitmap, fit = 864 / 768 = 1.125, giving a 1152 x 864 view; Math.max
        // keeps rounding from leaving a side below the frame.
        float fit = side / (float) Math.min(bitmap.getWidth(), bitmap.getHeight());
        int imageWidth = Math.max(side, Math.round(bitmap.getWidth() * fit));
        int imageHeight = Math.max(side, Math.round(bitmap.getHeight() * fit));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        // Centres the view on the frame; margins go negative when the image is wider, here 540 -
        // 576 = -36.
        params.leftMargin = cropRect.centerX() - imageWidth / 2;
        params.topMargin = cropRect.centerY() - imageHeight / 2;
        imageView.setLayoutParams(params);
        // Any offset or zoom from an earlier layout would no longer fit the new size, so both
        // start fresh.
        imageView.setTranslationX(0f);
        imageView.setTranslationY(0f);
        imageView.setScaleX(1f);
        imageView.setScaleY(1f);

        // Each animator gets the frame's edges on its own axis, so the image can be kept covering
        // the frame in x and y separately.
        MotionController motionController = new CompositeMotionController(
                new HorizontalAnimator(imageView, cropRect.left, cropRect.right, MAX_SCALE),
                new VerticalAnimator(imageView, cropRect.top, cropRect.bottom, MAX_SCALE),
                new ViewScaleAnimator(imageView, MAX_SCALE));
        gestureController = new GestureController(requireContext(), motionController);
        // Touches anywhere on the screen move the image, not only those on the image itself.
        rootView.setOnTouchListener(new TouchHandler(gestureController));
    }

    /**
     * Cuts the part of the image that lies inside the frame and hands it to the callback.
     */
    public final void recortar(View view) {
        try {
            // The view scales around its centre, so the drawn image grows equally on each side.
            float shownWidth = imageView.getWidth() * imageView.getScaleX();
            float shownHeight = imageView.getHeight() * imageView.getScaleY();
            // getX includes the layout margin and translation, so this is the left edge of the
            // drawn image on screen.
            float shownLeft = imageView.getX() + (imageView.getWidth() - shownWidth) / 2;
            float shownTop = imageView.getY() + (imageView.getHeight() - shownHeight) / 2;
            // Image pixels per screen pixel on each axis.
            float ratioX = bitmap.getWidth() / shownWidth;
            float ratioY = bitmap.getHeight() / shownHeight;
            // Continuing the worked case with no zoom: shownLeft = -36 and ratioX = 1024 / 1152,
            // so x = round(144 x 0.889) = 128; clamping keeps x inside the bitmap.
            int x = Math.max(0, Math.min(bitmap.getWidth() - 1, Math.round((cropRect.left - shownLeft) * ratioX)));
            int y = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round((cropRect.top - shownTop) * ratioY)));
            // Width rounds to 768 here, so the crop spans pixels 128 to 896; at least 1 and never
            // past the right edge, so createBitmap gets a valid rectangle.
            int cropWidth = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * ratioX)));
            int cropHeight = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * ratioY)));
            Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
            // Example: a 768 x 768 crop gives factor 512 / 768 and is scaled to 512 x 512.
            int largest = Math.max(cropWidth, cropHeight);
            if (largest > MAX_CROP_SIZE) {
                float factor = MAX_CROP_SIZE / (float) largest;
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * factor)),
                        Math.max(1, Math.round(cropHeight * factor)), true);
            }
            callback.onCropped(cropped);
        } catch (RuntimeException e) {
            // Covers a press before layout or after a failed decode, where cropRect or bitmap is
            // still null.
            callback.onCropError(e);
        }
    }

    /**
     * Decodes the image behind the uri, halving its size until its longer side is at most
     * MAX_IMAGE_SIZE.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("No se recibio la imagen a recortar");
        }
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass reads only the dimensions; a content stream cannot be rewound, so the
        // second pass opens the URI again.
        try (InputStream input = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, bounds);
        }
        int sampleSize = 1;
        // Example: a 4000 px side gives 2000 at 2 and 1000 at 4, so sampleSize is 4; when the
        // bounds could not be read they are -1 and the loop does not run.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_IMAGE_SIZE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Kept to powers of two, the steps the decoder subsamples by.
        options.inSampleSize = sampleSize;
        Bitmap decoded;
        try (InputStream input = resolver.openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(input, null, options);
        }
        // decodeStream gives null, rather than throwing, for data it cannot decode.
        if (decoded == null) {
            throw new IOException("El archivo no es una imagen: " + uri);
        }
        return decoded;
    }

    /**
     * Darkens everything outside the crop frame and outlines the frame.
     */
    public static final class CropFrameView extends View {
        /**
         * The same Rect object as the fragment's, set by placeImage; until then nothing is drawn.
         */
        public Rect cropRect;
        public final Paint maskPaint = new Paint();
        public final Paint borderPaint = new Paint();

        public CropFrameView(Context context) {
            super(context);
            // Translucent black, so the image stays visible under the darkened area.
            maskPaint.setColor(0x99000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            // A 2 dp line converted to pixels for the screen's density.
            borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (cropRect == null) {
                return;
            }
            // The top and bottom bands span the full width, while the left and right bands cover
            // only the frame's height, so no area is darkened twice.
            canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
            canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
            canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
            // A stroke is centred on the edges, so the outline straddles the frame boundary.
            canvas.drawRect(cropRect, borderPaint);
        }
    }
}
