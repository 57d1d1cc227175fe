// Small stand-in written for this project for the library androidmads QRGenerator
// (androidmads.library.qrgenearator), which no registry serves. It holds only the members the app calls.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws text as a square black-on-white QR code bitmap, leaving the encoding to zxing's QRCodeWriter.
 */
public class QRGEncoder {

    private final String contents;
    private final int dimension;

    /** data is the text to encode; bundle and type are kept for the library's signature (only QRGContents.Type.TEXT is used). */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        // Type is ignored here; the library formats email and contact data before encoding it.
        this.contents = data;
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
