/*
 * Resolves an image's orientation or type by asking a list of header parsers in order and
 * returning the first answer that is not the "no answer" value (-1 or UNKNOWN). The loops in c and
 * g do the asking through the one-method callbacks f and g_2. The entry points b, e, f, a and d
 * only decide how each parser reaches the bytes. Stream inputs are marked once and reset after
 * every parser, so each one starts at the header, while file-descriptor inputs are rewound and
 * wrapped in a fresh stream for each parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import buffer.MarkableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;

public final class a_2 {

  public static int b(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is,
      @NonNull BufferPool bufferPool) throws IOException {
    // A null stream returns -1 without consulting any parser, the same value c uses when no parser
    // knew the orientation.
    if (is == null) {
      return -1;
    }
    // mark and reset below need mark support, so a stream without it is wrapped in a pooled
    // buffered stream that provides it.
    if (!is.markSupported()) {
      is = new MarkableBufferedInputStream(is, bufferPool);
    }
    // Mark so that every parser can read the header from the start.
    is.mark(5242880);
    // The anonymous callback can only capture effectively final variables, and is was reassigned
    // above.
    final InputStream markedStream = is;
    return c(parsers, new f() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(markedStream, bufferPool);
        } finally {
          // Resetting in finally returns the stream to the mark even when a parser throws or reads
          // only part way, so the next parser, and the caller, see the header from its first byte.
          markedStream.reset();
        }
      }
    });
  }

  // Returns the first orientation that a parser can determine, or -1.
  public static int c(@NonNull List<ImageHeaderParser> parsers, f callback) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      // Example: with parsers answering -1, then 6, then 3, the loop stops at the second and
      // returns 6, and the third is never called. An exception from any parser ends the loop and
      // propagates.
      int orientation = callback.a(parsers.get(i));
      if (orientation != -1) {
        return orientation;
      }
    }
    // Reached for an empty list as well as when every parser answers -1.
    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull BufferPool bufferPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new MarkableBufferedInputStream(is, bufferPool);
    }
    // Mark so that every parser can read the header from the start.
    is.mark(5242880);
    final InputStream markedStream = is;
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          // getType takes only the stream; the pool is used here just for the wrapping above.
          return parser.getType(markedStream);
        } finally {
          markedStream.reset();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // The same buffer object goes to each parser with nothing repositioned between calls, unlike
    // the stream variants.
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.getType(byteBuffer);
      }
    });
  }

  // Returns the first image type that a parser recognizes, or UNKNOWN.
  @NonNull
  public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers,
      g_2 callback) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType type = callback.a(parsers.get(i));
      // Any type other than UNKNOWN ends the search, so list order decides which parser wins when
      // two could recognise the header.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @RequiresApi(21)
  public static int a(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final BufferPool bufferPool) throws IOException {
    return c(parsers, new f() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          // Rewinding before opening means each parser reads from the descriptor's start, however
          // far the previous one read.
          FileDescriptor fileDescriptor = rewinder.rewindAndGet().getFileDescriptor();
          is = new MarkableBufferedInputStream(
              SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
              bufferPool);
          return parser.getOrientation(is, bufferPool);
        } finally {
          try {
            if (is != null) {
              // The wrapper is closed after each parser, and a failure to close is swallowed so it
              // cannot replace the parser's result or exception.
              is.close();
            }
          } catch (IOException e) {
            // Ignored.
          }
          // Rewound again after the read so the descriptor is left at its start for whoever uses
          // it next.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final BufferPool bufferPool) throws IOException {
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          FileDescriptor fileDescriptor = rewinder.rewindAndGet().getFileDescriptor();
          is = new MarkableBufferedInputStream(
              SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
              bufferPool);
          return parser.getType(is);
        } finally {
          try {
            if (is != null) {
              is.close();
            }
          } catch (IOException e) {
            // Ignored.
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Asks one parser for an orientation; c treats -1 as no answer and moves to the next parser.
   */
  public interface f {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Asks one parser for an image type; g treats UNKNOWN as no answer and moves to the next parser.
   */
  public interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
