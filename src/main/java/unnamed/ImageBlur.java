/*
 * Blurs images by copying a Surface region into a new RGBA8888 surface when needed, unpacking its
 * bytes into one int per pixel, running repeated box-blur passes and packing the result into a
 * fresh Surface. blurPixels runs boxBlurPass twice per iteration with width and height swapped, so
 * the first pass blurs rows, the second blurs the original columns, and the image ends in its
 * original orientation. The dispose flag hands the source to these methods to free.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ImageBlur {

    public static Surface cropAndBlur(Surface source, int x, int y, int width, int height, int dstX, int dstY,
                                      int dstWidth, int dstHeight, int scale, int quality, boolean dispose) {
        boolean disposeCropped = false;
        // Any crop, offset, resize or non-RGBA8888 format forces a copy, so the pixels read below
        // always hold dstWidth*dstHeight RGBA8888 pixels, as blurBuffer's size check requires.
        if (x != 0 || y != 0 || width != source.getWidth() || height != source.getHeight()
                || dstX != 0 || dstY != 0 || dstWidth != source.getWidth() || dstHeight != source.getHeight()
                || source.getFormat() != Surface.PixelFormat.RGBA8888) {
            Surface newSurface = new Surface(dstWidth, dstHeight, Surface.PixelFormat.RGBA8888);
            newSurface.drawPixmap(source, x, y, width, height, dstX, dstY, dstWidth, dstHeight);
            // A source the caller handed over is freed once drawn; from here source names the
            // copy, which this method owns and frees below.
            if (dispose) source.dispose();
            source = newSurface;
            disposeCropped = true;
        } else {
            // the source itself is blurred, so it is disposed only after reading it
            disposeCropped = dispose;
        }

        ByteBuffer buffer = source.getPixels();
        ByteBuffer res = blurBuffer(buffer, dstWidth, dstHeight, scale, quality);
        Surface result = new Surface(dstWidth, dstHeight, Surface.PixelFormat.RGBA8888);

        ByteBuffer resBuffer = result.getPixels();
        ((Buffer) resBuffer).clear();
        resBuffer.put(res);
        ((Buffer) resBuffer).flip();

        if (disposeCropped) source.dispose();

        return result;
    }


    public static Surface blur(Surface source, int scale, int quality, boolean dispose) {
        return cropAndBlur(source, 0, 0, source.getWidth(), source.getHeight(), 0, 0,
                source.getWidth(), source.getHeight(), scale, quality, dispose);
    }

    public static ByteBuffer blurBuffer(ByteBuffer inputRGBA, int width, int height, int scale, int iterations) {
        // Needs exactly four bytes per pixel up to the limit, e.g. a 10x5 image needs limit 200;
        // toIntArray reads with relative gets, so the position is expected at 0.
        if (inputRGBA.limit() != width * height * 4) {
            throw new IllegalArgumentException("inputRGBA must be in RGBA format");
        }
        int[] tmp = toIntArray(inputRGBA);
        return toByteBuffer(blurPixels(tmp, width, height, scale, iterations));
    }

    public static int[] blurPixels(int[] inputRGBA, int width, int height, int scale, int quality) {
        int size = width * height;
        int[] current = new int[size];
        int[] next = new int[size];
        // The input array is copied so it stays unchanged; with quality 0 the loop is skipped and
        // an unblurred copy is returned.
        System.arraycopy(inputRGBA, 0, current, 0, size);
        for (int i = 0; i < quality; i++) {
            boxBlurPass(current, next, width, height, scale);
            boxBlurPass(next, current, height, width, scale);
        }
        return current;
    }

    // horizontal box blur that writes its output transposed
    public static void boxBlurPass(int[] inputRGBA, int[] outputRGBA, int w, int h, int scale) {
        int iAvg;
        int jdx;
        int lowerLimit;
        int upperLimit;
        int currentScaleOffset;
        int currentOffset;
        int currentX;
        // Window length is 2*scale+1; one lane's sum stays below scale2*256, so factorLookup gives
        // its average, e.g. scale 2, sum 1000 maps to 200.
        int scale2 = scale * 2 + 1;
        int scalePPlusOne = scale + 1;
        int factor = scale2 * 256;
        int[] factorLookup = new int[factor];
        for (int i = 0; i < factor; i++) {
            factorLookup[i] = i / scale2;
        }

        // Offsets of the initial window's right half, clamped to the last column when the row is
        // shorter than the radius, e.g. w 3 and scale 4 give 0,1,2,2,2.
        int[] blurMax = new int[scalePPlusOne];
        if (scale < w) {
            for (int i = 0; i < scalePPlusOne; i++) {
                blurMax[i] = i;
            }
        } else {
            for (int i = 0; i < w; i++) {
                blurMax[i] = i;
            }
            for (int i = w; i < scalePPlusOne; i++) {
                blurMax[i] = w - 1;
            }
        }


        int currentPixelIndex = 0;
        int rSum;
        int gSum;
        int bSum;
        int aSum;

        for (int cy = 0; cy < h; cy++) {
            aSum = rSum = gSum = bSum = 0;
            currentX = inputRGBA[currentPixelIndex];
            // The first pixel counts scale+1 times: once for itself and once for each clamped
            // position left of column 0.
            aSum += scalePPlusOne * ((currentX >> 24) & 255);
            rSum += scalePPlusOne * ((currentX >> 16) & 255);
            gSum += scalePPlusOne * ((currentX >> 8) & 255);
            bSum += scalePPlusOne * (currentX & 255);
            for (iAvg = 1; iAvg <= scale; iAvg++) {
                currentX = inputRGBA[currentPixelIndex + blurMax[iAvg]];
                aSum += (currentX >> 24) & 255;
                rSum += (currentX >> 16) & 255;
                gSum += (currentX >> 8) & 255;
                bSum += currentX & 255;
            }

            for (int cx = 0; cx < w; cx++) {
                // Pixel (cx, cy) lands at row cx, column cy of an h-wide output, which is the
                // transpose.
                currentOffset = h * cx + cy;
                // Each sum tracks one byte lane of the packed int and all lanes are handled alike,
                // so which colour lies in which lane does not matter.
                outputRGBA[currentOffset] = factorLookup[aSum] << 24 | factorLookup[rSum] << 16 | factorLookup[gSum] << 8 | factorLookup[bSum];

                // Slides the window: adds the pixel at cx+scale+1 (clamped to w-1), drops the one
                // at cx-scale (clamped to 0); e.g. w 5, scale 1, cx 4 adds index 4, drops 3.
                currentScaleOffset = cx + scalePPlusOne;
                jdx = currentScaleOffset >= w ? w - 1 : currentScaleOffset;
                currentScaleOffset = cx - scale;
                iAvg = currentScaleOffset < 0 ? 0 : currentScaleOffset;
                lowerLimit = inputRGBA[currentPixelIndex + jdx];
                upperLimit = inputRGBA[currentPixelIndex + iAvg];
                aSum += (lowerLimit >> 24) & 255;
                aSum -= (upperLimit >> 24) & 255;
                rSum += (lowerLimit >> 16) & 255;
                rSum -= (upperLimit >> 16) & 255;
                gSum += (lowerLimit >> 8) & 255;
                gSum -= (upperLimit >> 8) & 255;
                bSum += lowerLimit & 255;
                bSum -= upperLimit & 255;
            }

            currentPixelIndex += w;
        }
    }

    public static int[] toIntArray(ByteBuffer buffer) {
        int size = buffer.limit() / 4;
        int[] ints = new int[size];
        for (int i = 0; i < size; i++) {
            // The first byte goes into the highest eight bits; toByteBuffer writes them back in
            // the same order.
            ints[i] = ((buffer.get() & 0xFF) << 24)
                    | ((buffer.get() & 0xFF) << 16)
                    | ((buffer.get() & 0xFF) << 8)
                    | (buffer.get() & 0xFF);
        }
        return ints;
    }

    public static ByteBuffer toByteBuffer(int[] ints) {
        ByteBuffer buffer = BufferUtils.newByteBuffer(ints.length * 4);
        for (int i = 0; i < ints.length; i++) {
            buffer.put((byte) ((ints[i] & 0xFF000000) >>> 24))
                    .put((byte) ((ints[i] & 0x00FF0000) >>> 16))
                    .put((byte) ((ints[i] & 0x0000FF00) >>> 8))
                    .put((byte) (ints[i] & 0x000000FF));
        }
        ((Buffer) buffer).flip();
        return buffer;
    }
}
