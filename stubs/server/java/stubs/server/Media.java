// Local stand-in for the app's remote services, used by tests and the start command:
// makes the files that generation jobs hand back (a plain PNG image, a WAV tone, an animated GIF
// standing in for a video clip, a PNG cut-out for background removal, a watermarked copy).
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

final class Media {
    static final int MAX_SIDE = 4096;

    private Media() {}

    /** A w x h PNG: a colour taken from the seed text, with a lighter lower half. */
    static byte[] png(int w, int h, String seed) {
        return encode(picture(w, h, seed, 0), "png");
    }

    /** The picture behind png(); shift moves the border between the halves (used for GIF frames). */
    static BufferedImage picture(int w, int h, String seed, int shift) {
        w = clamp(w, 1, MAX_SIDE);
        h = clamp(h, 1, MAX_SIDE);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = new Color(0x404040 | (seed == null ? 0 : seed.hashCode()) & 0xFFFFFF);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        int top = Math.floorMod(h / 2 + shift, h);
        g.fillRect(0, top, w, h - top);
        g.dispose();
        return img;
    }

    static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A looping animated GIF of the given number of frames, 4 frames a second: the clip of a video job. */
    static byte[] gif(int w, int h, int frames, String seed) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.prepareWriteSequence(null);
            int n = clamp(frames, 1, 240);
            for (int k = 0; k < n; k++) {
                BufferedImage img = picture(w, h, seed, k * Math.max(1, h / n));
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null);
                String f = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(f);
                IIOMetadataNode gce = new IIOMetadataNode("GraphicControlExtension");
                gce.setAttribute("disposalMethod", "none");
                gce.setAttribute("userInputFlag", "FALSE");
                gce.setAttribute("transparentColorFlag", "FALSE");
                gce.setAttribute("delayTime", "25");
                gce.setAttribute("transparentColorIndex", "0");
                root.appendChild(gce);
                if (k == 0) {
                    IIOMetadataNode apps = new IIOMetadataNode("ApplicationExtensions");
                    IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                    loop.setAttribute("applicationID", "NETSCAPE");
                    loop.setAttribute("authenticationCode", "2.0");
                    loop.setUserObject(new byte[] {1, 0, 0});
                    apps.appendChild(loop);
                    root.appendChild(apps);
                }
                meta.setFromTree(f, root);
                writer.writeToSequence(new IIOImage(img, null, meta), null);
            }
            writer.endWriteSequence();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    /** A copy with a watermark: light diagonal stripes over the whole picture. */
    static BufferedImage watermark(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.setColor(new Color(255, 255, 255, 90));
        int step = Math.max(8, Math.max(src.getWidth(), src.getHeight()) / 8);
        for (int k = -src.getHeight(); k < src.getWidth(); k += step) {
            g.fillPolygon(new int[] {k, k + step / 3, k + step / 3 + src.getHeight(), k + src.getHeight()},
                    new int[] {0, 0, src.getHeight(), src.getHeight()}, 4);
        }
        g.dispose();
        return out;
    }

    /** Cuts out the subject: pixels close to the top-left corner's colour become transparent. */
    static byte[] cutout(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight(), bg = src.getRGB(0, 0);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                int d = Math.abs((p >> 16 & 255) - (bg >> 16 & 255)) + Math.abs((p >> 8 & 255) - (bg >> 8 & 255))
                        + Math.abs((p & 255) - (bg & 255));
                out.setRGB(x, y, d < 48 ? 0 : p | 0xFF000000);
            }
        }
        return encode(out, "png");
    }

    /** Reads an image sent as a data URI or bare base64 text; null when it is neither. */
    static BufferedImage decode(String data) {
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            return ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    /** A mono 16-bit 16 kHz WAV holding a sine tone of the given length and pitch. */
    static byte[] wav(double seconds, double hz) {
        return wav(seconds, hz, 16000);
    }

    /** The same tone at another sample rate. */
    static byte[] wav(double seconds, double hz, int rate) {
        short[] pcm = new short[(int) (rate * Math.max(0.1, Math.min(seconds, 60)))];
        for (int k = 0; k < pcm.length; k++) {
            pcm[k] = (short) (Math.sin(2 * Math.PI * hz * k / rate) * 8000);
        }
        return wav(pcm, rate);
    }

    /** A mono 16-bit WAV file of these samples at this rate. */
    static byte[] wav(short[] pcm, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(pcm.length * 2);
        for (short v : pcm) b.putShort(v);
        return b.array();
    }

    static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
