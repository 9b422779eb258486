/*
 * Reads a series of files, taken one at a time from an Enumeration of File objects, as one
 * continuous byte stream. The constructor opens the first file. When a file runs out,
 * openNextStream closes it and opens the next one. Once the enumeration is used up, currentStream
 * stays null and every read returns -1.
 */
package splitinstall;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedInputStream extends InputStream {
   /**
    * Consumed as reading advances; every element must be a File or the cast in openNextStream
    * throws ClassCastException.
    */
   public final Enumeration files;
   public InputStream currentStream;

   public ConcatenatedInputStream(Enumeration files) throws IOException {
      super();
      this.files = files;
      this.openNextStream();
   }

   /**
    * Closes the current file before replacing it, so at most one file is open. A missing file
    * surfaces here as FileNotFoundException, including during construction.
    */
   public final void openNextStream() throws IOException {
      InputStream previous = this.currentStream;
      if (previous != null) {
         previous.close();
      }

      this.currentStream = this.files.hasMoreElements() ? new FileInputStream((File)this.files.nextElement()) : null;
   }

   @Override
   public final void close() throws IOException {
      super.close();
      // Nulling currentStream makes later reads return -1 rather than touch a closed stream.
      if (this.currentStream != null) {
         this.currentStream.close();
         this.currentStream = null;
      }

   }

   @Override
   public final int read() throws IOException {
      int value;
      while (true) {
         if (this.currentStream == null) {
            value = -1;
            break;
         }

         value = this.currentStream.read();
         if (value != -1) {
            break;
         }

         // An empty file gives -1 at once, so the loop keeps advancing until a byte arrives or no
         // files remain.
         this.openNextStream();
      }

      return value;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      if (this.currentStream == null) {
         return -1;
      } else {
         Objects.requireNonNull(buffer);
         if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
            if (length == 0) {
               return 0;
            } else {
               int result;
               while (true) {
                  // Never spans a file boundary: with 3 bytes left and length 10 it returns 3, and
                  // the next call starts on the next file.
                  int count = this.currentStream.read(buffer, offset, length);
                  if (count > 0) {
                     result = count;
                     break;
                  }

                  this.openNextStream();
                  if (this.currentStream == null) {
                     result = -1;
                     break;
                  }
               }

               return result;
            }
         } else {
            throw new IndexOutOfBoundsException();
         }
      }
   }
}
