/*
 * Immutable description of a media track's format. The constructor copies it once from a
 * FormatBuilder, mapping -1 sentinels to defaults and a null init-data list to an empty one.
 * equals compares nearly every field and uses the lazily cached hash as an early mismatch check.
 * hashCode covers a subset of the fields equals checks, so equal formats hash alike.
 */
package app.component;

import app.append.FieldAppender;
import app.text.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaFormat2 {
   public final String label;
   public final String language;
   public final String codecs;
   public final String containerMimeType;
   public final String description;
   public final List initData;
   public final int selectionFlags;
   public final int maxSubLayers;
   /**
    * Derived, not copied: the height when the builder set one, else the width. Neither equals nor
    * hashCode reads it.
    */
   public final int frameSize;
   public final String sampleMimeType;
   public final int cryptoType;
   public final ColorInfo colorInfo;
   public final int encoderPadding;
   // Lazily computed hash; 0 means not computed yet
   public int cachedHash;
   public final int stereoMode;
   public final int cryptoMode;
   public final int bitrate;
   public final DrmInitData drmInitData;
   public final float pixelAspectRatio;
   public final float frameRate;
   public final int width;
   public final int height;
   public final int channelCount;
   public final int channelMask;
   public final long subsampleOffset;
   public final int rotationDegrees;
   public final int sampleRate;
   public final Metadata metadata;
   public final byte[] projectionData;
   public final int encoderDelay;
   public final int pcmEncoding;

   public MediaFormat2(FormatBuilder builder) {
      this.label = builder.label;
      this.language = builder.language;
      // Codecs are stored normalized, so equals and hashCode see the normalized string, not the
      // builder's raw one.
      this.codecs = FormatUtil.normalizeCodecs(builder.codecs);
      this.bitrate = builder.bitrate;
      int value = builder.width;
      this.width = value;
      this.height = builder.height;
      // Chooses frameSize. Width 1920 with height 1080 gives 1080. Width 1920 with height -1 falls
      // back to 1920, and if both are unset the result is -1.
      if (this.height != -1) {
         value = this.height;
      }

      this.frameSize = value;
      this.sampleMimeType = builder.sampleMimeType;
      this.drmInitData = builder.drmInitData;
      this.containerMimeType = builder.containerMimeType;
      this.description = builder.description;
      this.selectionFlags = builder.selectionFlags;
      List initDataList = builder.initData;
      // A null list becomes the immutable empty list, so hasSameInitData never needs a null check.
      if (initDataList == null) {
         initDataList = Collections.emptyList();
      }

      this.initData = (List)initDataList;
      this.metadata = builder.metadata;
      this.subsampleOffset = builder.subsampleOffset;
      this.channelCount = builder.channelCount;
      this.sampleRate = builder.sampleRate;
      this.frameRate = builder.frameRate;
      value = builder.rotationDegrees;
      // An unset rotation (-1) is stored as 0. The same sentinel mapping below turns pixel ratio
      // -1.0 into 1.0, and cryptoType -1 and pcmEncoding -1 into 0.
      if (value == -1) {
         value = 0;
      }

      this.rotationDegrees = value;
      float ratio = builder.pixelAspectRatio;
      float adjustedRatio = ratio;
      if (ratio == -1.0F) {
         adjustedRatio = 1.0F;
      }

      this.pixelAspectRatio = adjustedRatio;
      this.projectionData = builder.projectionData;
      this.stereoMode = builder.stereoMode;
      this.colorInfo = builder.colorInfo;
      this.encoderDelay = builder.encoderDelay;
      this.encoderPadding = builder.encoderPadding;
      this.channelMask = builder.channelMask;
      value = builder.cryptoType;
      if (value == -1) {
         value = 0;
      }

      this.cryptoType = value;
      value = builder.pcmEncoding;
      if (value == -1) {
         value = 0;
      }

      this.pcmEncoding = value;
      this.maxSubLayers = builder.maxSubLayers;
      value = builder.cryptoMode;
      // cryptoMode 0 becomes 1 whenever metadata is present. Any other builder value, or 0 without
      // metadata, is kept unchanged.
      if (value == 0 && this.metadata != null) {
         value = 1;
      } else {
         value = builder.cryptoMode;
      }

      this.cryptoMode = value;
   }

   /**
    * Compares the lists in order: first the sizes, then each element pair with Arrays.equals. So
    * [a, b] and [b, a] differ even with the same bytes. An element that is not a byte[] makes the
    * cast throw ClassCastException.
    */
   public final boolean hasSameInitData(MediaFormat2 other) {
      if (this.initData.size() != other.initData.size()) {
         return false;
      } else {
         for(int index = 0; index < this.initData.size(); ++index) {
            if (!Arrays.equals((byte[])this.initData.get(index), (byte[])other.initData.get(index))) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && MediaFormat2.class == object.getClass()) {
         MediaFormat2 other = (MediaFormat2)object;
         // When both hashes are cached and differ, this returns false without comparing any field;
         // a 0 on either side skips the shortcut. Floats use Float.compare, so NaN equals NaN and
         // 0.0 differs from -0.0. The init-data walk runs last.
         return (this.cachedHash == 0 || other.cachedHash == 0 || this.cachedHash == other.cachedHash) && this.bitrate == other.bitrate && this.width == other.width && this.height == other.height && this.selectionFlags == other.selectionFlags && this.subsampleOffset == other.subsampleOffset && this.channelCount == other.channelCount && this.sampleRate == other.sampleRate && this.rotationDegrees == other.rotationDegrees && this.stereoMode == other.stereoMode && this.encoderDelay == other.encoderDelay && this.encoderPadding == other.encoderPadding && this.channelMask == other.channelMask && this.cryptoType == other.cryptoType && this.pcmEncoding == other.pcmEncoding && this.maxSubLayers == other.maxSubLayers && this.cryptoMode == other.cryptoMode && Float.compare(this.frameRate, other.frameRate) == 0 && Float.compare(this.pixelAspectRatio, other.pixelAspectRatio) == 0 && FormatUtil.areEqual(this.label, other.label) && FormatUtil.areEqual(this.language, other.language) && FormatUtil.areEqual(this.sampleMimeType, other.sampleMimeType) && FormatUtil.areEqual(this.containerMimeType, other.containerMimeType) && FormatUtil.areEqual(this.description, other.description) && FormatUtil.areEqual(this.codecs, other.codecs) && Arrays.equals(this.projectionData, other.projectionData) && FormatUtil.areEqual(this.drmInitData, other.drmInitData) && FormatUtil.areEqual(this.colorInfo, other.colorInfo) && FormatUtil.areEqual(this.metadata, other.metadata) && this.hasSameInitData(other);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A hash that works out to exactly 0 looks like "not computed", so such a format recomputes
      // on every call. Concurrent callers may each compute it, but they store the same value.
      int hash = this.cachedHash;
      if (hash == 0) {
         String text = this.label;
         int result;
         if (text == null) {
            result = 0;
         } else {
            result = text.hashCode();
         }

         // 527 is 17 * 31, the seed folded into the first step. Each later field is added and then
         // multiplied by 31.
         result = (result + 527) * 31;
         text = this.language;
         result = (result + (text == null ? 0 : text.hashCode())) * 31;
         text = this.codecs;
         // 961 is 31 * 31, so the running value takes one extra multiply, with nothing added,
         // between bitrate and width.
         result = ((((result + (text == null ? 0 : text.hashCode())) * 31 + this.bitrate) * 961 + this.width) * 31 + this.height) * 31;
         text = this.sampleMimeType;
         result = (result + (text == null ? 0 : text.hashCode())) * 31;
         DrmInitData drm = this.drmInitData;
         result = (result + (drm == null ? 0 : drm.hashCode())) * 31;
         text = this.containerMimeType;
         result = (result + (text == null ? 0 : text.hashCode())) * 31;
         text = this.description;
         result = (((((result + (text == null ? 0 : text.hashCode())) * 31 + this.selectionFlags) * 31 + (int)this.subsampleOffset) * 31 + this.channelCount) * 31 + this.sampleRate) * 31;
         result = ((Float.floatToIntBits(this.frameRate) + result) * 31 + this.rotationDegrees) * 31;
         // projectionData, colorInfo, metadata and initData are left out of the hash. equals still
         // checks them, so leaving them out only raises the collision rate.
         hash = ((((((((Float.floatToIntBits(this.pixelAspectRatio) + result) * 31 + this.stereoMode) * 31 + this.encoderDelay) * 31 + this.encoderPadding) * 31 + this.channelMask) * 31 + this.cryptoType) * 31 + this.pcmEncoding) * 31 + this.maxSubLayers) * 31 + this.cryptoMode;
         this.cachedHash = hash;
      }

      return hash;
   }

   @Override
   public final String toString() {
      String labelValue = this.label;
      String languageValue = this.language;
      String containerValue = this.containerMimeType;
      String descriptionValue = this.description;
      String sampleValue = this.sampleMimeType;
      int frameSizeValue = this.frameSize;
      String codecsValue = this.codecs;
      int channels = this.channelCount;
      int rate = this.sampleRate;
      float frames = this.frameRate;
      int delay = this.encoderDelay;
      int padding = this.encoderPadding;
      // Builds Format(label, language, container, description, sampleMime, frameSize, codecs,
      // [channels, rate, frameRate], [delay, padding]). Values appended directly print null as
      // "null".
      StringBuilder builder = StringHelper.begin("Format(", labelValue, ", ", languageValue, ", ");
      FieldAppender.appendAll(builder, containerValue, ", ", descriptionValue, ", ");
      builder.append(sampleValue).append(", ").append(frameSizeValue).append(", ").append(codecsValue).append(", [").append(channels).append(", ").append(rate).append(", ").append(frames).append("], [").append(delay).append(", ").append(padding).append("])");
      return builder.toString();
   }

   static {
      // Builds one format from a fresh default builder at class load and discards it. A failure in
      // the defaults or in codec normalization surfaces as a class initialization error.
      FormatBuilder builder = new FormatBuilder();
      new MediaFormat2(builder);
   }
}
