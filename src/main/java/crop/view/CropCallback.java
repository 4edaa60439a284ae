package crop.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Receives the outcome of an image crop: the cropped bitmap, or the error that stopped it.
 */
public interface CropCallback {

    /** Called with the image cut to the crop frame. */
    void onCropped(@NonNull Bitmap bitmap);

    /** Called when the image cannot be loaded or cut. */
    void onCropError(@NonNull Exception e);
}
