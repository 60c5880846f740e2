/*
 * Configures each ImageDecoder decode from a set of decode options once the image header is known.
 * It picks hardware or software allocation, lowers memory use when RGB 565 is preferred, and makes
 * partial images fail. It also scales the output to the requested size through the downsample
 * strategy and sets a target color space. The constructor reads all options once, so one listener
 * serves one request with a fixed width, height and options.
 */
package app.imaging;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import w2.A_2;
import w2.p_2;
import w2.v_2;

public final class DownsamplingListener implements ImageDecoder.OnHeaderDecodedListener {
    private final A_2 hardwareConfig = A_2.b();
    private final int requestedWidth;
    private final int requestedHeight;
    private final n2.b_2 decodeFormat;
    private final p_2 downsampleStrategy;
    private final boolean allowHardware;
    private final n2.j_2 colorSpace;

    public DownsamplingListener(int i, int i2, n2.i_2 options) {
        this.requestedWidth = i;
        this.requestedHeight = i2;
        this.decodeFormat = (n2.b_2) options.c(v_2.f);
        this.downsampleStrategy = (p_2) options.c(p_2.h);
        n2.h_2 hardwareOption = v_2.j;
        // The hardware flag is true only when the option is present and set to true; a missing
        // option counts as false.
        this.allowHardware = (options.c(hardwareOption) == null || !((Boolean) options.c(hardwareOption)).booleanValue()) ? false : true;
        this.colorSpace = (n2.j_2) options.c(v_2.g);
    }

    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE; the hardwareConfig
        // check is given the requested size and the hardware flag.
        imageDecoder.setAllocator(this.hardwareConfig.f(this.requestedWidth, this.requestedHeight, this.allowHardware, false) ? 3 : 1);
        if (this.decodeFormat == n2.b_2.PREFER_RGB_565) {
            // 0 is MEMORY_POLICY_LOW_RAM, which lets the decoder use a smaller pixel format such
            // as RGB_565.
            imageDecoder.setMemorySizePolicy(0);
        }
        imageDecoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
            public boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
                // Returning false makes a truncated or corrupt image fail the decode instead of
                // yielding a partly filled bitmap.
                return false;
            }
        });
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE means the original dimension is requested.
        int width = this.requestedWidth;
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.requestedHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // The strategy returns a scale factor from the source and target sizes; for example, a
        // 4000x3000 source with factor 0.25 gives a 1000x750 target after rounding.
        float fB = this.downsampleStrategy.b(size.getWidth(), size.getHeight(), width, height);
        int iRound = Math.round(size.getWidth() * fB);
        int iRound2 = Math.round(size.getHeight() * fB);
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(iRound, iRound2);
        n2.j_2 preferredColorSpace = this.colorSpace;
        if (preferredColorSpace == null) {
            return;
        }
        // From API 28, Display P3 is kept only when it is preferred and the source is wide gamut,
        // and sRGB is used otherwise; API 26 and 27 always get sRGB.
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            imageDecoder.setTargetColorSpace(ColorSpace.get((preferredColorSpace == n2.j_2.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        } else if (i >= 26) {
            imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
