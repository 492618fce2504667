/*
 * Reads image metadata and decodes bitmaps from three kinds of source: a rewindable input stream,
 * a byte buffer and a parcel file descriptor. Each reader asks its list of header parsers in order
 * and takes the first definite answer: true for alpha, an orientation other than -1, or a type
 * other than UNKNOWN. If no parser gives one, the result is false, -1 or UNKNOWN. The source is
 * rewound or reopened around every parser call, in finally blocks, so one parser's reads never
 * shift where the next begins, even when a parser throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface ImageReader2 {
  int getImageOrientation() throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  boolean hasAlpha() throws IOException;

  /**
   * Only the stream reader does anything here; the buffer and descriptor readers leave it empty.
   */
  void stopGrowingBuffers();

  Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

  /**
   * Every operation starts by resetting the buffered stream inside the rewinder, so calls can come
   * in any order and each reads from the marked start.
   */
  public static final class InputStreamImageReader implements ImageReader2 {
    public final ObjectStore arrayPool;
    public final InputStreamRewinder streamReader;
    public final ArrayList<ImageHeaderParser> parsers;

    public InputStreamImageReader(
        SourceStream source, ArrayList<ImageHeaderParser> parsers, ObjectStore service) {
      // The pool must be non-null; the parser list is not checked.
      ArgumentChecks3.checkNotNull(service, "Argument must not be null");
      this.arrayPool = service;
      this.parsers = parsers;
      this.streamReader = new InputStreamRewinder(source, service);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      BufferedImageStream stream = this.streamReader.a;
      stream.reset();
      return BitmapDecodeHelper.decode(stream, options, this);
    }

    @Override
    public final boolean hasAlpha() throws IOException {
      BufferedImageStream stream = this.streamReader.a;
      stream.reset();
      ObjectStore arrayPool = this.arrayPool;
      // Each parser may read up to 5242880 bytes (5 MiB) before the reset in finally returns the
      // stream to its start. A parser that throws still leaves the stream rewound, though the
      // exception propagates.
      stream.mark(5242880);
      ArrayList<ImageHeaderParser> parsers = this.parsers;
      int size = parsers.size();
      for (int i = 0; i < size; ++i) {
        ImageHeaderParser parser = parsers.get(i);
        boolean b;
        try {
          b = parser.b(stream, arrayPool);
        } finally {
          stream.reset();
        }

        if (b) {
          return true;
        }
      }

      return false;
    }

    @Override
    public final void stopGrowingBuffers() {
      BufferedImageStream stream = this.streamReader.a;
      synchronized (stream) {
        // Under the stream's lock, markLimit is set to the length of the buffer already allocated.
        stream.markLimit = stream.buffer.length;
      }
    }

    @Override
    public final int getImageOrientation() throws IOException {
      BufferedImageStream stream = this.streamReader.a;
      stream.reset();
      return ImageHeaderParserUtils.getOrientation(this.parsers, stream, this.arrayPool);
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
      BufferedImageStream stream = this.streamReader.a;
      stream.reset();
      return ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool);
    }
  }

  /**
   * Each call works on a fresh readable copy of the buffer rather than the stored one. Resetting
   * that copy's position to 0 therefore never moves the caller's buffer.
   */
  public static final class ByteBufferImageReader implements ImageReader2 {
    public final ObjectStore arrayPool;
    public final ByteBuffer byteBuffer;
    public final ArrayList<ImageHeaderParser> parsers;

    public ByteBufferImageReader(
        ByteBuffer byteBuffer, ArrayList<ImageHeaderParser> parsers, ObjectStore service) {
      this.byteBuffer = byteBuffer;
      this.parsers = parsers;
      this.arrayPool = service;
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
      ByteBuffer byteBuffer = ByteStreams.readableCopy(this.byteBuffer);
      return BitmapDecodeHelper.decode(new ByteStreams.BufferStream(byteBuffer), options, this);
    }

    @Override
    public final boolean hasAlpha() throws IOException {
      // A null copy gives false. Otherwise the labeled block sets found to true on the first
      // parser that reports alpha, and to false once every parser has declined.
      ByteBuffer byteBuffer = ByteStreams.readableCopy(this.byteBuffer);
      ObjectStore arrayPool = this.arrayPool;
      if (byteBuffer != null) {
        int i = 0;

        boolean found;
        search: {
          while (true) {
            if (i >= this.parsers.size()) {
              break;
            }

            ArrayList<ImageHeaderParser> parsers = this.parsers;
            boolean b = false;

            try {
              b = parsers.get(i).d(byteBuffer, arrayPool);
            } finally {
              ((Buffer) byteBuffer).position(0);
            }

            if (b) {
              found = true;
              break search;
            }

            ++i;
          }

          found = false;
        }

        if (found) {
          return true;
        }
      }

      return false;
    }

    @Override
    public final void stopGrowingBuffers() {
    }

    @Override
    public final int getImageOrientation() throws IOException {
      // Same search as hasAlpha, with -1 meaning the parser could not tell. A null copy or no
      // answer gives -1.
      ByteBuffer byteBuffer = ByteStreams.readableCopy(this.byteBuffer);
      ObjectStore arrayPool = this.arrayPool;
      if (byteBuffer != null) {
        int i = 0;

        int orientation;
        search: {
          while (true) {
            if (i >= this.parsers.size()) {
              break;
            }

            ArrayList<ImageHeaderParser> parsers = this.parsers;
            int parsed = -1;

            try {
              parsed = parsers.get(i).f(byteBuffer, arrayPool);
            } finally {
              ((Buffer) byteBuffer).position(0);
            }

            if (parsed != -1) {
              orientation = parsed;
              break search;
            }

            ++i;
          }

          orientation = -1;
        }

        if (orientation != -1) {
          return orientation;
        }
      }

      return -1;
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
      ByteBuffer byteBuffer = ByteStreams.readableCopy(this.byteBuffer);
      return ImageHeaderParserUtils.getType(this.parsers, byteBuffer);
    }
  }

  /**
   * Every parser gets its own stream over the descriptor. The stream is released after use, and
   * rewinder.c() is called again before the next parser runs.
   */
  public static final class ParcelFileDescriptorImageReader implements ImageReader2 {
    public final ObjectStore arrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public final ArrayList<ImageHeaderParser> parsers;

    public ParcelFileDescriptorImageReader(
        ParcelFileDescriptor parcel, ArrayList<ImageHeaderParser> parsers, ObjectStore service) {
      ArgumentChecks3.checkNotNull(service, "Argument must not be null");
      this.arrayPool = service;
      this.parsers = parsers;
      this.rewinder = new ParcelFileDescriptorRewinder(parcel);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      FileDescriptor fd = this.rewinder.c().getFileDescriptor();
      // This path runs only on API 34, and only when the options ask for a hardware bitmap and the
      // helper requires a software decode. It decodes as ARGB_8888, converts the result to a
      // hardware bitmap and recycles the software copy. A failed decode returns null.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE
          && BitmapDecodeHelper.Configs.isHardware(options)
          && BitmapDecodeHelper.shouldDecodeInSoftware(this)) {
        Bitmap.Config config1 = options.inPreferredConfig;
        Bitmap.Config configB = Bitmap.Config.HARDWARE;

        // The preferred config must be HARDWARE at this point, since finally writes HARDWARE back
        // as the caller's value.
        ArgumentChecks3.checkArgument(config1 == configB, "");
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap = null;
        try {
          bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
          if (bitmap == null) {
            return null;
          }

          return BitmapDecodeHelper.toHardware(bitmap);
        } finally {
          if (bitmap != null) {
            bitmap.recycle();
          }

          // The caller's options regain HARDWARE even when the decode throws.
          options.inPreferredConfig = configB;
        }
      } else {
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
      }
    }

    @Override
    public final boolean hasAlpha() throws IOException {
      ParcelFileDescriptorRewinder rewinder = this.rewinder;
      ObjectStore arrayPool = this.arrayPool;
      ArrayList<ImageHeaderParser> parsers = this.parsers;
      // Each new stream is built over a FileInputStream on the same descriptor, wrapped by
      // Sentry's factory.
      int size = this.parsers.size();
      for (int i = 0; i < size; ++i) {
        ImageHeaderParser imageHeaderParser = parsers.get(i);
        BufferedImageStream stream = null;
        boolean b;
        try {
          FileDescriptor fileDescriptor = rewinder.c().getFileDescriptor();
          stream =
              new BufferedImageStream(
                  SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                  arrayPool);
          b = imageHeaderParser.b(stream, arrayPool);
        } finally {
          if (stream != null) {
            stream.release();
          }
          rewinder.c();
        }
        if (b) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final void stopGrowingBuffers() {
    }

    @Override
    public final int getImageOrientation() throws IOException {
      ParcelFileDescriptorRewinder rewinder = this.rewinder;
      ObjectStore arrayPool = this.arrayPool;
      ArrayList<ImageHeaderParser> parsers = this.parsers;
      int size = this.parsers.size();
      for (int i = 0; i < size; ++i) {
        ImageHeaderParser imageHeaderParser = parsers.get(i);
        BufferedImageStream stream = null;
        int orientation;
        try {
          FileDescriptor fileDescriptor = rewinder.c().getFileDescriptor();
          stream =
              new BufferedImageStream(
                  SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                  arrayPool);
          orientation = imageHeaderParser.a(stream, arrayPool);
        } finally {
          if (stream != null) {
            stream.release();
          }
          rewinder.c();
        }
        // -1 means this parser could not read an orientation, so the search moves on to the next
        // one.
        if (orientation != -1) {
          return orientation;
        }
      }
      return -1;
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
      ParcelFileDescriptorRewinder rewinder = this.rewinder;
      ObjectStore arrayPool = this.arrayPool;
      ArrayList<ImageHeaderParser> parsers = this.parsers;
      int size = this.parsers.size();
      for (int i = 0; i < size; ++i) {
        ImageHeaderParser imageHeaderParser = parsers.get(i);
        BufferedImageStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
          FileDescriptor fileDescriptor = rewinder.c().getFileDescriptor();
          stream =
              new BufferedImageStream(
                  SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                  arrayPool);
          // Type detection passes only the stream to the parser, without the array pool.
          type = imageHeaderParser.e(stream);
        } finally {
          if (stream != null) {
            stream.release();
          }
          rewinder.c();
        }
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      }
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
  }
}
