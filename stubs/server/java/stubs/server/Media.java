// Local stand-in for the app's remote services, used by tests and the start command:
// makes the files that generation jobs hand back (a plain PNG image, a WAV tone).
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;

final class Media {
    static final int MAX_SIDE = 4096;

    private Media() {}

    /** A w x h PNG: a colour taken from the seed text, with a lighter lower half. */
    static byte[] png(int w, int h, String seed) {
        w = clamp(w, 1, MAX_SIDE);
        h = clamp(h, 1, MAX_SIDE);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = new Color(0x404040 | (seed == null ? 0 : seed.hashCode()) & 0xFFFFFF);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        g.fillRect(0, h / 2, w, h - h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A mono 16-bit 16 kHz WAV holding a sine tone of the given length and pitch. */
    static byte[] wav(double seconds, double hz) {
        int rate = 16000;
        int samples = (int) (rate * Math.max(0.1, Math.min(seconds, 60)));
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int k = 0; k < samples; k++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * k / rate) * 8000));
        }
        return b.array();
    }

    static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
