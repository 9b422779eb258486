/*
 * Gathers stateless static helpers for text spans, array search, random numbers, string joining, a
 * binary patch applier, Curve25519 key agreement and settings parsing, plus a few small interface
 * implementations. applyPatch reads a command stream and hands each literal copy to
 * copyFromPatchStream and each old-data copy to copyFromPatchSource. Both helpers share one 16 KiB
 * buffer and check every length against the output bytes still allowed. derivePublicKey runs
 * computeSharedSecret on the base point, and generatePrivateKey supplies random 32-byte keys. No
 * mutable state is kept, so the helpers can be called in any order.
 */
package app.util2;

import android.net.Uri;
import android.text.Spannable;

import com.google.android.play.core.internal.zzck;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;

import app.component.ByteArrays;
import app.component.CurveUtil;
import app.component.DetailsSource;
import app.component.Extractor;
import app.component.ExtractorSetFactory;
import app.component.IndexedFactory;
import app.component.IndexedProvider;
import app.component.ParcelInterface;
import app.component.SecureRandoms;
import app.component.SimpleExtractor;

import app.json.JsonItemParser;

import ads.ResponseDetails;

import builders.BuilderAppender;

import codec.HexCodec;

import export.model.AppSettings;
import export.model.ConsumerAdapter;
import export.model.ExportSettingsImpl;
import export.model.FeatureSettings;

import flags.LimitFlag;

import lang.Equality;

import media.MediaUtil;

import patch.PatchSource;
import patch.PatchSourceSlice;

import splitinstall.InstallComponent;

import upstream.StreamSpec;

/**
 * The interface methods below are independent of each other, and the class declares no instance
 * fields, so the three shared instances behave the same.
 */
public class MiscUtils implements Signer,
        InstallComponent,
        ParcelInterface,
        JsonItemParser,
        ExtractorSetFactory,
        DetailsSource {
    public static final MiscUtils INSTANCE_A = new MiscUtils();
    public static final MiscUtils INSTANCE_B = new MiscUtils();
    public static final IndexedFactory ZERO_ARG_FACTORY = new IndexedFactory(0);
    public static final IndexedProvider ONE_ARG_FACTORY = new IndexedProvider(1);
    public static final MiscUtils INSTANCE_C = new MiscUtils();


    /**
     * Replaces rather than stacks: a span of the same class as what with exactly the same start,
     * end and flags is removed before what is set. Spans of that class that only overlap the range
     * are kept, so two spans of one class set over 3..7 with equal flags leave only the second,
     * while one over 2..7 survives.
     */
    public static void setUniqueSpan(Spannable span, Object what, int start, int end, int flags) {
        Object[] spansToRemove = span.getSpans(start, end, what.getClass());
        for (Object spanToRemove : spansToRemove) {
            if (span.getSpanStart(spanToRemove) == start &&
                    span.getSpanEnd(spanToRemove) == end &&
                    span.getSpanFlags(spanToRemove) == flags) {
                span.removeSpan(spanToRemove);
            }
        }
        span.setSpan(what, start, end, flags);
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false, and a null array
     * throws because the for-each dereferences it.
     */
    public static boolean containsInt(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array is treated as length 0 and returns false; otherwise j advances until
     * Equality.areEqual reports a match (break, then true) or j reaches the end (false).
     */
    public static boolean containsObject(Object[] objects, Object element) {
        int i = objects != null ? objects.length : 0;

        int j = 0;
        while (true) {
            if (j < i) {
                if (!Equality.areEqual(objects[j], element)) {
                    ++j;
                    continue;
                }
                break;

            }

            return false;
        }
        return true;
    }

    /**
     * Builds a stream spec for an RTP URI on the wildcard host, so port 5004 yields a URI ending
     * in ":5004"; the port is not range-checked here.
     */
    public static StreamSpec createRtpEndpoint(int port) {
        Object[] formatArgs = new Object[]{"rtp://0.0.0.0", port};
        return new StreamSpec(Uri.parse(MediaUtil.formatInvariant("%s:%d", formatArgs)));
    }

    /**
     * Draws 4 bytes per attempt and packs them big-endian, and masking the first byte with 127
     * clears the sign bit, so the result lies in 1..Integer.MAX_VALUE. For example, bytes 0x80,
     * 0x00, 0x00, 0x01 give 1 because the high 0x80 is masked away; an all-zero draw is retried.
     */
    public static int randomNonZeroInt() {
        SecureRandom random = new SecureRandom();
        int result;
        byte[] randomBytes = new byte[4];
        do {
            random.nextBytes(randomBytes);
            result = ((randomBytes[0] & 127) << 24) | ((randomBytes[1] & 255) << 16) | ((randomBytes[2] & 255) << 8) | (randomBytes[3] & 255);
        } while (result == 0);
        return result;
    }

    /**
     * Rebuilds the new data from oldData and a patch stream, and returns the number of bytes
     * written once control byte 0 is read. The stream must start with the 4-byte magic and version
     * byte 4, followed by commands. newSize caps the output, because every copy is checked against
     * newSize minus the bytes written so far. Checked exceptions such as IOException reach the
     * caller undeclared through sneakyThrow.
     */
    public static long applyPatch(PatchSource oldData, InputStream diffStream, OutputStream newData, long newSize) {
        try {
            long newPos = 0;
            int ctrl;
            int blockLen;
            // Sized to match the 0x4000-byte chunk limit of both copy helpers, which fill at most
            // that many bytes of it per step.
            byte[] buffer = new byte[0x4000];
            long oldSkipped;
            int closeSize = 0;
            // Buffering lets the many single-byte control reads come from memory instead of the
            // underlying stream.
            InputStream diffBlockStream = new BufferedInputStream(diffStream, 0x1000);
            DataInputStream diffMetaStream = new DataInputStream(diffBlockStream);
            int diffFormatMagic = diffMetaStream.readInt();
            if (diffFormatMagic != 0xd1ffd1ff) {
                throw new zzck("Unexpected magic=" + String.format("%x", diffFormatMagic));
            }
            int diffFormatVersion = diffMetaStream.read();
            if (diffFormatVersion != 4) {
                throw new zzck("Unexpected version=" + diffFormatVersion);
            }
            // Once the header is accepted, the output is flushed both on success and on failure.
            try {
                do {
                    // Recomputed for each command, so every copy can reject a length that would
                    // push the output past newSize.
                    long remainingNewSize = newSize - newPos;
                    ctrl = diffMetaStream.read();
                    // A stream that ends before the terminating zero byte is an error, not a
                    // complete patch.
                    if (ctrl == -1) {
                        throw new IOException("Patch file overrun");
                    }
                    if (ctrl == 0) {
                        return newPos;
                    }
                    switch (ctrl) {
                        // 0xf7 and 0xf8 copy literal bytes from the patch itself, with an unsigned
                        // 16-bit or a signed 32-bit length; a negative 32-bit length is rejected
                        // by copyFromPatchStream.
                        case 0xf7: {
                            int copySize = diffMetaStream.readUnsignedShort();
                            copyFromPatchStream(buffer, diffMetaStream, newData, copySize, remainingNewSize);
                            newPos += copySize;
                            break;
                        }
                        case 0xf8: {
                            int copySize = diffMetaStream.readInt();
                            copyFromPatchStream(buffer, diffMetaStream, newData, copySize, remainingNewSize);
                            newPos += copySize;
                            break;
                        }
                        // Commands 0xf9 through 0xff copy from oldData. oldSkipped is used as an
                        // absolute offset into the old data, not one relative to the previous
                        // copy. The widths of offset and length grow with the code: 0xf9 reads a
                        // 16-bit offset and a 1-byte length, while 0xff reads a 64-bit offset and
                        // a 32-bit length.
                        case 0xf9: {
                            oldSkipped = diffMetaStream.readUnsignedShort();
                            closeSize = diffMetaStream.read();
                            // read() returns -1 at the end of the stream instead of throwing, so
                            // the 1-byte length needs this check; the multi-byte reads throw
                            // EOFException themselves.
                            if (closeSize == -1) {
                                throw new IOException(new String("Unexpected end of patch"));
                            }
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        case 0xfa: {
                            oldSkipped = diffMetaStream.readUnsignedShort();
                            closeSize = diffMetaStream.readUnsignedShort();
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        case 0xfb: {
                            oldSkipped = diffMetaStream.readUnsignedShort();
                            closeSize = diffMetaStream.readInt();
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        case 0xfc: {
                            oldSkipped = diffMetaStream.readInt();
                            closeSize = diffMetaStream.read();
                            if (closeSize == -1) {
                                throw new IOException(new String("Unexpected end of patch"));
                            }
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        case 0xfd: {
                            oldSkipped = diffMetaStream.readInt();
                            closeSize = diffMetaStream.readUnsignedShort();
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        case 0xfe: {
                            oldSkipped = diffMetaStream.readInt();
                            closeSize = diffMetaStream.readInt();
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        case 0xff: {
                            oldSkipped = diffMetaStream.readLong();
                            closeSize = diffMetaStream.readInt();
                            copyFromPatchSource(buffer, oldData, newData, oldSkipped, closeSize, remainingNewSize);
                            newPos += closeSize;
                            break;
                        }
                        // Control bytes 1 through 0xf6 are literal lengths: a byte of 5 copies the
                        // next 5 patch bytes straight to the output.
                        default: {
                            blockLen = ctrl;
                            copyFromPatchStream(buffer, diffMetaStream, newData, blockLen, remainingNewSize);
                            newPos += blockLen;
                        }
                    }
                } while (true);
            } finally {
                newData.flush();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Joins as key0:key1, so "a" and "b" give "a:b". key0 must not be null because its length is
     * read directly, while key1 is measured through String.valueOf.
     */
    public static String joinWithColon(String key0, String key1) {
        int length = String.valueOf(key1).length();
        return androidx.appcompat.widget.a0_2.b(new StringBuilder(key0.length() + 1 + length), key0, ":", key1);
    }

    /**
     * A null key is reported first, so when both are null the message shows the value. Otherwise a
     * null value gives a message showing the key, e.g. key "id" yields "null value in entry:
     * id=null".
     */
    public static void checkNonNullEntry(Object key, Object value) {
        if (key == null) {
            Objects.toString(value);
            String prefix = "null key in entry: null=";
            throw new NullPointerException(prefix.concat(String.valueOf(value)));
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Curve25519 scalar multiplication (X25519): clamps a copy of the private key, decodes the
     * public u-coordinate into 10 limbs, runs a Montgomery ladder, inverts the projective z, and
     * checks the result before encoding it as 32 bytes. Both inputs must be exactly 32 bytes, and
     * neither array is modified because the clamping and masking act on copies.
     */
    public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        long[] order11 = new long[11];
        byte[] priv = Arrays.copyOf(privateKey, privateKey.length);
        // Clamping clears the low three bits, making the scalar a multiple of 8. Clearing bit 255
        // and setting bit 254 fixes the top bit, so every key runs the ladder over the same bit
        // length.
        priv[0] = (byte) (priv[0] & 248);
        priv[31] = (byte) (priv[31] & Byte.MAX_VALUE);
        priv[31] = (byte) (priv[31] | 0x40);
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        byte[] pub = Arrays.copyOf(publicKey, publicKey.length);
        // Bit 255 of the u-coordinate is ignored, so the banned-key comparison and the limb
        // decoding both see a value below 2^255; a key that differs from a banned one only in that
        // bit is rejected too.
        pub[31] = (byte) (pub[31] & Byte.MAX_VALUE);
        for (int bannedIndex = 0; bannedIndex < 7; bannedIndex++) {
            byte[] badPub = CurveUtil.BANNED_PUBLIC_KEYS[bannedIndex];
            if (ByteArrays.equal(badPub, pub)) {
                throw new InvalidKeyException("Banned public key: ".concat(HexCodec.encode(CurveUtil.BANNED_PUBLIC_KEYS[bannedIndex])));
            }
        }
        long[] publicFe = new long[10];
        // Unpacks the 255-bit little-endian value into 10 limbs: each limb reads 4 bytes from its
        // offset, shifts right by its own amount and masks with the mask chosen by limb parity.
        for (int limb = 0; limb < 10; limb++) {
            int byteIndex = TimeFormatter.BYTE_OFFSETS[limb];
            long low = ((long) (pub[byteIndex] & 0xff)) |
                    (((long) (pub[byteIndex + 1] & 0xff)) << 8) |
                    (((long) (pub[byteIndex + 2] & 0xff)) << 16);
            publicFe[limb] = (((((long) (pub[byteIndex + 3] & 0xff)) << 24) | low) >> TimeFormatter.BIT_SHIFTS[limb]) & TimeFormatter.LIMB_MASKS[limb & 1];
        }
        // Working points for the ladder: (x_1, z_1) starts as (u, 1) and (x_2, z_2) as (1, 0). The
        // 19-limb arrays leave room for unreduced products.
        long[] x_1 = new long[19];
        long[] z_1 = new long[19];
        z_1[0] = 1;
        long[] x_2 = new long[19];
        x_2[0] = 1;
        long[] z_2 = new long[19];
        long[] x_3 = new long[19];
        long[] z_3 = new long[19];
        z_3[0] = 1;
        long[] x_4 = new long[19];
        long[] z_4 = new long[19];
        z_4[0] = 1;
        System.arraycopy(publicFe, 0, x_1, 0, 10);
        // Montgomery ladder over the bits of the clamped private key, most significant first
        int byteIdx = 0;
        while (byteIdx < 32) {
            int privateByte = priv[(32 - byteIdx) - 1] & 0xff;
            int bitIdx = 0;
            while (bitIdx < 8) {
                int bit = (privateByte >> (7 - bitIdx)) & 1;
                // Swaps the two working points depending on the current bit, so the same sequence
                // of field operations runs for either bit value; the swap at the end of the step
                // undoes it.
                CurveUtil.conditionalSwap(x_2, x_1, bit);
                CurveUtil.conditionalSwap(z_2, z_1, bit);
                long[] origX = Arrays.copyOf(x_2, 10);
                long[] scaled = new long[19];
                long[] xx = new long[19];
                long[] zz = new long[19];
                long[] crossA = new long[19];
                long[] crossB = new long[19];
                long[] crossBSquared = new long[19];
                long[] crossASquared = new long[19];
                // The sums and differences of x and z for both points feed the ladder formulas.
                // origX keeps the old x because add overwrites x_2 before subtract needs it.
                TimeFormatter.add(x_2, x_2, z_2);
                TimeFormatter.subtract(z_2, origX, z_2);
                long[] origXPrime = Arrays.copyOf(x_1, 10);
                TimeFormatter.add(x_1, x_1, z_1);
                TimeFormatter.subtract(z_1, origXPrime, z_1);
                TimeFormatter.product(crossA, x_1, z_2);
                TimeFormatter.product(crossB, x_2, z_1);
                TimeFormatter.reduceSize(crossA);
                TimeFormatter.reduceCoefficients(crossA);
                TimeFormatter.reduceSize(crossB);
                TimeFormatter.reduceCoefficients(crossB);
                long[] previousX1 = x_1;
                System.arraycopy(crossA, 0, origXPrime, 0, 10);
                TimeFormatter.add(crossA, crossA, crossB);
                TimeFormatter.subtract(crossB, origXPrime, crossB);
                TimeFormatter.square(crossASquared, crossA);
                TimeFormatter.square(crossBSquared, crossB);
                // The square of the difference term, times the input u, gives the new z of the sum
                // point; this uses the fact that the two working points always differ by the input
                // point.
                TimeFormatter.product(crossB, crossBSquared, publicFe);
                TimeFormatter.reduceSize(crossB);
                TimeFormatter.reduceCoefficients(crossB);
                System.arraycopy(crossASquared, 0, x_3, 0, 10);
                System.arraycopy(crossB, 0, z_3, 0, 10);
                TimeFormatter.square(xx, x_2);
                TimeFormatter.square(zz, z_2);
                TimeFormatter.product(x_4, xx, zz);
                TimeFormatter.reduceSize(x_4);
                TimeFormatter.reduceCoefficients(x_4);
                TimeFormatter.subtract(zz, xx, zz);
                Arrays.fill(scaled, 10, 18, 0L);
                for (int limb = 0; limb < 10; limb++) {
                    // 121665 is (486662 - 2) / 4, the curve constant in the doubling formula,
                    // applied limb by limb before reduction.
                    scaled[limb] = zz[limb] * 121665L;
                }
                TimeFormatter.reduceCoefficients(scaled);
                TimeFormatter.add(scaled, scaled, xx);
                TimeFormatter.product(z_4, zz, scaled);
                TimeFormatter.reduceSize(z_4);
                TimeFormatter.reduceCoefficients(z_4);
                CurveUtil.conditionalSwap(x_4, x_3, bit);
                CurveUtil.conditionalSwap(z_4, z_3, bit);
                bitIdx++;
                // rotate the working buffers for the next bit
                x_1 = x_3;
                x_3 = previousX1;
                long[] z_7 = z_2;
                z_2 = z_4;
                z_4 = z_7;
                long[] x_8 = x_2;
                x_2 = x_4;
                x_4 = x_8;
                long[] z_8 = z_1;
                z_1 = z_3;
                z_3 = z_8;
            }
            byteIdx++;
        }
        // inverts z by exponentiation, then scales x by the inverse
        long[] zInverse = new long[10];
        long[] zSquared = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2_5_0 = new long[10];
        long[] z2_10_0 = new long[10];
        long[] z2_20_0 = new long[10];
        long[] z2_50_0 = new long[10];
        long[] z2_100_0 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        // Computes z^(p-2) with p = 2^255 - 19 by a fixed chain. z^2 squared twice is z^8, and
        // times z this gives z9 = z^9; times z^2 it gives z11 = z^11. z11 squared times z9 is z^31
        // = z^(2^5 - 1), and each later name holds z^(2^n - 1) for its n. The last five squarings
        // plus z11 give z^(2^255 - 32 + 11) = z^(2^255 - 21).
        TimeFormatter.square(zSquared, z_2);
        TimeFormatter.square(t1, zSquared);
        TimeFormatter.square(t0, t1);
        TimeFormatter.multiply(z9, t0, z_2);
        TimeFormatter.multiply(z11, z9, zSquared);
        TimeFormatter.square(t0, z11);
        TimeFormatter.multiply(z2_5_0, t0, z9);
        TimeFormatter.square(t0, z2_5_0);
        TimeFormatter.square(t1, t0);
        TimeFormatter.square(t0, t1);
        TimeFormatter.square(t1, t0);
        TimeFormatter.square(t0, t1);
        TimeFormatter.multiply(z2_10_0, t0, z2_5_0);
        TimeFormatter.square(t0, z2_10_0);
        TimeFormatter.square(t1, t0);
        // step takes the values 2, 4, 6 and 8, so with the two squarings above this makes 10
        // squarings, turning z^(2^10 - 1) into z^(2^20 - 2^10) before the multiply.
        for (int step = 2; step < 10; step += 2) {
            TimeFormatter.square(t0, t1);
            TimeFormatter.square(t1, t0);
        }
        TimeFormatter.multiply(z2_20_0, t1, z2_10_0);
        TimeFormatter.square(t0, z2_20_0);
        TimeFormatter.square(t1, t0);
        for (int step = 2; step < 20; step += 2) {
            TimeFormatter.square(t0, t1);
            TimeFormatter.square(t1, t0);
        }
        TimeFormatter.multiply(t0, t1, z2_20_0);
        TimeFormatter.square(t1, t0);
        TimeFormatter.square(t0, t1);
        for (int step = 2; step < 10; step += 2) {
            TimeFormatter.square(t1, t0);
            TimeFormatter.square(t0, t1);
        }
        TimeFormatter.multiply(z2_50_0, t0, z2_10_0);
        TimeFormatter.square(t0, z2_50_0);
        TimeFormatter.square(t1, t0);
        for (int step = 2; step < 50; step += 2) {
            TimeFormatter.square(t0, t1);
            TimeFormatter.square(t1, t0);
        }
        TimeFormatter.multiply(z2_100_0, t1, z2_50_0);
        TimeFormatter.square(t1, z2_100_0);
        TimeFormatter.square(t0, t1);
        for (int step = 2; step < 100; step += 2) {
            TimeFormatter.square(t1, t0);
            TimeFormatter.square(t0, t1);
        }
        TimeFormatter.multiply(t1, t0, z2_100_0);
        TimeFormatter.square(t0, t1);
        TimeFormatter.square(t1, t0);
        for (int step = 2; step < 50; step += 2) {
            TimeFormatter.square(t0, t1);
            TimeFormatter.square(t1, t0);
        }
        TimeFormatter.multiply(t0, t1, z2_50_0);
        TimeFormatter.square(t1, t0);
        TimeFormatter.square(t0, t1);
        TimeFormatter.square(t1, t0);
        TimeFormatter.square(t0, t1);
        TimeFormatter.square(t1, t0);
        TimeFormatter.multiply(zInverse, t1, z11);
        // x times the inverse of z is the affine u-coordinate of the result, still held in limbs.
        TimeFormatter.multiply(order11, x_2, zInverse);
        // checks the result against the curve equation before returning it
        long[] xTimesResult = new long[10];
        long[] xPlusResult = new long[10];
        long[] lhs = new long[11];
        long[] check = new long[11];
        long[] rhsTerm = new long[11];
        TimeFormatter.multiply(xTimesResult, publicFe, order11);
        TimeFormatter.add(xPlusResult, publicFe, order11);
        long[] curveA = new long[10];
        // 486662 is the Curve25519 coefficient A, added to the sum of the input and the result for
        // the relation being checked.
        curveA[0] = 486662;
        TimeFormatter.add(check, xPlusResult, curveA);
        TimeFormatter.multiply(check, check, z_1);
        TimeFormatter.add(check, check, x_1);
        TimeFormatter.multiply(check, check, xTimesResult);
        TimeFormatter.multiply(check, check, x_1);
        for (int limb = 0; limb < 10; limb++) {
            lhs[limb] = check[limb] * 4;
        }
        TimeFormatter.reduceCoefficients(lhs);
        TimeFormatter.multiply(check, xTimesResult, z_1);
        TimeFormatter.subtract(check, check, z_1);
        TimeFormatter.multiply(rhsTerm, xPlusResult, x_1);
        TimeFormatter.add(check, check, rhsTerm);
        TimeFormatter.square(check, check);
        byte[] h1 = TimeFormatter.toBytes(lhs);
        byte[] h2 = TimeFormatter.toBytes(check);
        if (ByteArrays.equal(h1, h2)) {
            return TimeFormatter.toBytes(order11);
        }
        // The message hex-encodes the original publicKey argument, not the masked copy.
        throw new IllegalStateException("Arithmetic error in curve multiplication with the public key: ".concat(HexCodec.encode(publicKey)));
    }

    /**
     * "a", "b" and "c" give "a:b:c"; the capacity counts both separators.
     */
    public static String joinWithColons(String key0, String key1, String key2) {
        int key1Length = String.valueOf(key1).length();
        int key2Length = String.valueOf(key2).length();
        StringBuilder builder = new StringBuilder(key0.length() + 2 + key1Length + key2Length);
        BuilderAppender.appendAll(builder, key0, ":", key1, ":");
        return builder.append(key2).toString();
    }

    /**
     * Copies len bytes starting at the absolute oldOffset in oldData to newData through a
     * PatchSourceSlice, in chunks of at most 0x4000 bytes, so buffer must hold at least that many.
     * A negative len or offset, or a len above remaining, is rejected before anything is written.
     */
    public static void copyFromPatchSource(byte[] buffer, PatchSource oldData, OutputStream newData, long oldOffset, int len, long remaining) throws IOException {
        if (len < 0) {
            throw new IOException("copyLength negative");
        }
        if (oldOffset < 0) {
            throw new IOException("inputOffset negative");
        } else if (((long) len) > remaining) {
            throw new IOException("Output length overrun");
        } else {
            try {
                PatchSourceSlice slice = new PatchSourceSlice(oldData, oldOffset, (long) len);
                InputStream input;
                synchronized (slice) {
                    input = slice.openStream(0L, slice.size());
                }
                try {
                    int left = len;
                    while (left > 0) {
                        int chunkLen = Math.min(left, 0x4000);
                        int filled = 0;
                        // read may return fewer bytes than asked, so this inner loop keeps filling
                        // until the chunk is complete; -1 partway through means the old data ended
                        // early.
                        while (filled < chunkLen) {
                            int read = input.read(buffer, filled, chunkLen - filled);
                            if (read != -1) {
                                filled += read;
                            } else {
                                throw new IOException("truncated input stream");
                            }
                        }
                        newData.write(buffer, 0, chunkLen);
                        left -= chunkLen;
                    }
                    // The stream is closed on success and on failure. A close error during a
                    // failure is dropped, so the original error propagates.
                    input.close();
                } catch (Throwable e) {
                    try {
                        input.close();
                    } catch (Throwable closeError) {
                    }
                    throw e;
                }
            } catch (EOFException e) {
                // EOFException from reading the old data becomes an IOException that keeps the
                // original as its cause.
                throw new IOException("patch underrun", e);
            }
        }
    }

    /**
     * Whatever bits are set here, computeSharedSecret and derivePublicKey apply their own clamping
     * to a copy whenever the key is used.
     */
    public static byte[] generatePrivateKey() {
        byte[] key = SecureRandoms.randomBytes(32);
        key[0] = (byte) (key[0] | 7);
        key[31] = (byte) (key[31] & 63);
        key[31] = (byte) (key[31] | 128);
        return key;
    }

    /**
     * Makes the same length checks as copyFromPatchSource except the offset check. readFully
     * blocks until each chunk is complete or throws EOFException, which becomes "patch underrun".
     */
    public static void copyFromPatchStream(byte[] buffer, DataInputStream diffStream, OutputStream newData, int len, long remaining) throws IOException {
        if (len < 0) {
            throw new IOException("copyLength negative");
        } else if (((long) len) > remaining) {
            throw new IOException("Output length overrun");
        } else {
            try {
                int left = len;
                while (left > 0) {
                    int chunkLen = Math.min(left, 0x4000);
                    diffStream.readFully(buffer, 0, chunkLen);
                    newData.write(buffer, 0, chunkLen);
                    left -= chunkLen;
                }
            } catch (EOFException e) {
                throw new IOException("patch underrun");
            }
        }
    }

    /**
     * The public key is the scalar times the base point u = 9, written little-endian as a 32-byte
     * array whose first byte alone is 9.
     */
    public static byte[] derivePublicKey(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return computeSharedSecret(privateKey, basePoint);
    }

    @Override
    public Object createCipher(String hashType, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(hashType) : Mac.getInstance(hashType, provider);
    }

    @Override
    public ExportSettingsImpl parse(CurrentTimeProvider timeProvider, JSONObject json) throws JSONException {
        int settingsVersion = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject fabric = json.getJSONObject("fabric");
        JSONObject app = json.getJSONObject("app");
        String status = app.getString("status");
        boolean isNewStatus = "new".equals(status);
        String bundleId = fabric.getString("bundle_id");
        String orgId = fabric.getString("org_id");
        AppSettings appSettings = new AppSettings(
                status,
                isNewStatus ? "https://update.crashlytics.com/spi/v1/platforms/android/apps" : String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", bundleId),
                String.format(Locale.US, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", bundleId),
                String.format(Locale.US, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", bundleId),
                bundleId,
                orgId,
                app.optBoolean("update_required", false),
                app.optInt("report_upload_variant", 0),
                app.optInt("native_report_upload_variant", 0)
        );
        ConsumerAdapter consumerAdapter = new ConsumerAdapter(8, 4);
        JSONObject featuresJson = json.getJSONObject("features");
        boolean collectReportsEnabled = featuresJson.optBoolean("collect_reports", true);
        FeatureSettings featureSettings = new FeatureSettings(collectReportsEnabled, featuresJson.optBoolean("collect_anrs", false));
        long expiresAt;
        // An explicit expires_at wins. Otherwise expiry is now plus cache_duration in
        // milliseconds, so the default 3600 gives 3,600,000 ms from now. timeProvider is only
        // null-checked, and the clock read is System.currentTimeMillis.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            Objects.requireNonNull(timeProvider);
            expiresAt = System.currentTimeMillis() + ((long) cacheDuration * 1000);
        }
        return new ExportSettingsImpl(expiresAt, appSettings, consumerAdapter, featureSettings, settingsVersion, cacheDuration);
    }

    @Override
    public Object get() {
        FlagStore statusHolder = FlagStores.DEFAULT;
        // The narrowing cast keeps only the low 32 bits of the flag's long value.
        return (int) LimitFlag.INSTANCE.get().longValue();
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns a fresh array on each call, holding a single SimpleExtractor(0).
        return new Extractor[]{new SimpleExtractor(0)};
    }

    /**
     * Maps codes 2 through 8 to names: 7 gives "EMPTY_URL", 8 gives "UNKNOWN", and any other
     * value, such as 0, 1 or 9, gives "WRONG_EXP_SETUP".
     */
    public static String describeStatus(int i) {
        if (i == 2) {
            return "CONTEXT_NOT_AN_ACTIVITY";
        }
        if (i == 3) {
            return "CONTEXT_NULL";
        }
        if (i == 4) {
            return "CCT_NOT_SUPPORTED";
        }
        if (i == 5) {
            return "CCT_READY_TO_OPEN";
        }
        if (i == 6) {
            return "ACTIVITY_NOT_FOUND";
        }
        if (i != 7) {
            return i != 8 ? "WRONG_EXP_SETUP" : "UNKNOWN";
        }
        return "EMPTY_URL";
    }

    @Override
    public int resolveCode(int code, String str) {
        // Returns code unchanged and ignores str.
        return code;
    }

    @Override
    public ResponseDetails getDetails() {
        // Always null, so callers must handle absent details.
        return null;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions through. The declared RuntimeException is
        // never returned; it only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
