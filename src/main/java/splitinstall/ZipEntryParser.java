/*
 * Builds one ZIP local file header incrementally from byte chunks that may split it anywhere. feed
 * copies bytes into buffer until the fixed 30-byte header is present and reads the signature and
 * lengths from it. It then keeps copying until the name and extra field are also present. build
 * snapshots the result and, once the header is complete, resets for the next entry.
 */
package splitinstall;

import java.util.Arrays;

public final class ZipEntryParser {
   /**
    * Starts at 4096 bytes and only grows, by doubling, to fit a header.
    */
   public byte[] buffer;
   public int readOffset;
   public int dataEnd;
   public long localHeaderOffset;
   public int nameLength;
   public long centralDirOffset;
   public boolean isDirectory;
   public int compressionMethod;
   public String entryName;

   public ZipEntryParser() {
      this.buffer = new byte[4096];
      this.reset();
   }

   /**
    * Copies from source until buffer holds target bytes. It returns 0 if already there, the count
    * copied once target is reached, or -1 when source ran out first, in which case all length
    * bytes were consumed. For example, readOffset 0, target 30 and length 12 copies 12 bytes and
    * returns -1.
    */
   public final int fillTo(int target, byte[] source, int offset, int length) {
      if (this.readOffset < target) {
         int count = Math.min(length, target - this.readOffset);
         System.arraycopy(source, offset, this.buffer, this.readOffset, count);
         this.readOffset += count;
         if (this.readOffset < target) {
            return -1;
         } else {
            return count;
         }
      } else {
         return 0;
      }
   }

   public final int feed(byte[] source, int offset, int length) {
      int headerCount = this.fillTo(30, source, offset, length);
      if (headerCount == -1) {
         return -1;
      } else {
         int size;
         // Runs once per header: centralDirOffset is -1 only until the signature has been read, so
         // later feeds go straight to filling.
         if (this.centralDirOffset == -1L) {
            this.centralDirOffset = (long)androidx.appcompat.widget.o_2.n(this.buffer, 0);
            // 0x04034b50, the signature of a local file header
            if (this.centralDirOffset == 67324752L) {
               this.isDirectory = false;
               this.localHeaderOffset = (long)androidx.appcompat.widget.o_2.n(this.buffer, 18);
               this.compressionMethod = androidx.appcompat.widget.o_2.l(this.buffer, 8);
               this.nameLength = androidx.appcompat.widget.o_2.l(this.buffer, 26);
               size = androidx.appcompat.widget.o_2.l(this.buffer, 28);
               // In the ZIP local header, offset 26 holds the name length and offset 28 the
               // extra-field length, so a 10-byte name with 20 extra bytes gives a dataEnd of 60.
               this.dataEnd = this.nameLength + 30 + size;
               size = this.buffer.length;
               if (size < this.dataEnd) {
                  // Doubling from the current length, so a dataEnd of 5000 grows the buffer from
                  // 4096 to 8192.
                  do {
                     size += size;
                  } while(size < this.dataEnd);
                  this.buffer = Arrays.copyOf(this.buffer, size);
               }
            } else {
               // Any other signature leaves dataEnd at 30, so only the fixed 30 bytes are taken.
               this.isDirectory = true;
            }
         }

         size = this.fillTo(this.dataEnd, source, offset + headerCount, length - headerCount);
         if (size == -1) {
            return -1;
         } else {
            headerCount += size;
            if (!this.isDirectory && this.entryName == null) {
               this.entryName = new String(this.buffer, 30, this.nameLength);
            }

            // The number of bytes consumed from source in this call; the caller resumes the rest
            // of its chunk after them.
            return headerCount;
         }
      }
   }

   public final LocalFileHeader build() {
      // Called before the header is complete, it returns the bytes so far with the fourth argument
      // true and keeps state for more feeds. Otherwise it passes false and resets.
      if (this.readOffset < this.dataEnd) {
         String name = this.entryName;
         long headerOffset = this.localHeaderOffset;
         int method = this.compressionMethod;
         byte[] data = Arrays.copyOf(this.buffer, this.readOffset);
         boolean directory = this.isDirectory;
         return new ParsedLocalFileHeader(name, headerOffset, method, true, directory, data);
      } else {
         ParsedLocalFileHeader header = new ParsedLocalFileHeader(this.entryName, this.localHeaderOffset, this.compressionMethod, false, this.isDirectory, Arrays.copyOf(this.buffer, this.dataEnd));
         this.reset();
         return header;
      }
   }

   /**
    * Restores the state for a fresh header: dataEnd 30 for the fixed part, and -1 sentinels so
    * feed rereads the signature.
    */
   public final void reset() {
      this.readOffset = 0;
      this.dataEnd = 30;
      this.centralDirOffset = -1L;
      this.isDirectory = false;
      this.entryName = null;
      this.localHeaderOffset = -1L;
      this.compressionMethod = -1;
      this.nameLength = -1;
   }
}
