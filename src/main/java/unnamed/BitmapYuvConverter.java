/*
 * Converts a bitmap's ARGB pixels into a direct buffer holding a full-resolution Y plane followed
 * by interleaved chroma bytes, using integer BT.601 coefficients.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public abstract class BitmapYuvConverter {
    public static ByteBuffer toYuv420(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);

        int frame = width * height;
        int chromaRows = (int) Math.ceil(height / 2.0);
        int chromaCols = (int) Math.ceil(width / 2.0);
        // The buffer holds width*height luma bytes plus two chroma bytes for each
        // ceil(h/2)*ceil(w/2) position; for a 5x3 bitmap that is 15 + 2*3*2 = 27 bytes.
        ByteBuffer yuv = ByteBuffer.allocateDirect(frame + chromaRows * 2 * chromaCols);

        int yIndex = 0;
        int chromaIndex = frame;
        int idx = 0;
        for (int j = 0; j < height; j++) {
            int i = 0;
            while (i < width) {
                int color = argb[idx];
                int b = color & 0xFF;
                int g = (color >> 8) & 0xFF;
                int r = (color >> 16) & 0xFF;

                // Coefficients are scaled by 256 and shifted back. White (255,255,255) gives
                // (220*255+128)>>8 = 219, plus 16 = 235.
                int value0 = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
                yuv.put(yIndex++, (byte) Math.min(255, value0));

                // Chroma is sampled on even rows at even pixel indices.
                if (j % 2 == 0 && (idx % 2) == 0) {
                    // V is written before U, giving a VU-interleaved (NV21-style) chroma layout.
                    // Both chroma coefficient sets sum to zero, so results stay near 128.
                    int value2 = (112 * r - 94 * g - 18 * b + 128 >> 8) + 128;
                    yuv.put(chromaIndex++, (byte) Math.min(255, value2));

                    int value1 = (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128;
                    yuv.put(chromaIndex++, (byte) Math.min(255, value1));
                }
                idx++;
                i++;
            }
        }
        return yuv;
    }
}
