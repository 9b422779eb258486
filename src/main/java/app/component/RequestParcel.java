/*
 * Immutable request record that Android can pass between processes as a Parcel. The constructor
 * stores every argument as given, except the two id lists, which become empty when null and
 * read-only otherwise. writeToParcel writes each field under a fixed numeric id inside one outer
 * object header. Most fields go through ParcelWriter helpers; ints, longs, floats and booleans are
 * written inline as a header word plus the value. The ids, not the order of fields in the class,
 * are the contract with CREATOR.
 */
package app.component;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.shared.ClientInfoData;
import app.shared.ErrorInfoData;
import app.shared.ServerInfoData;
import app.util2.ParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestParcel extends ParcelableBase {
   /**
    * Rebuilds instances from a Parcel, so it has to read the same field ids that writeToParcel
    * assigns below.
    */
   public static final Parcelable.Creator<RequestParcel> CREATOR = new RequestParcelCreator();
   public final int sessionId;
   public final Bundle extras;
   public final ClientInfoData clientInfo;
   public final ServerInfoData serverInfo;
   public final String packageName;
   public final ApplicationInfo applicationInfo;
   public final PackageInfo packageInfo;
   public final String appId;
   public final String hostName;
   public final String token;
   public final ConfigurationData configuration;
   public final Bundle localExtras;
   public final int flags;
   /**
    * entries, checksums, headers and history are kept exactly as passed and may be null, unlike
    * includedIds and excludedIds.
    */
   public final List entries;
   public final Bundle metadata;
   public final boolean enabled;
   public final int priority;
   public final int maxRetries;
   public final float scale;
   public final String label;
   public final long timeoutMillis;
   public final String locale;
   public final List includedIds;
   public final String sourceUrl;
   public final RetryPolicy retryPolicy;
   public final List excludedIds;
   public final long deadlineMillis;
   public final String region;
   public final float volume;
   public final boolean autoPlay;
   public final int width;
   public final int height;
   public final String title;
   public final boolean muted;
   public final String subtitle;
   public final boolean visible;
   public final int orientation;
   public final Bundle options;
   public final String category;
   public final ErrorInfoData errorInfo;
   public final boolean secure;
   public final Bundle analyticsData;
   public final String userAgent;
   public final String referrer;
   public final String cookie;
   public final boolean cacheable;
   /**
    * Written as a list of Integer. A null element or a non-Integer entry makes the write fail.
    */
   public final List checksums;
   public final String etag;
   public final List headers;
   public final int retryCount;
   public final boolean compressed;
   public final boolean encrypted;
   public final boolean redirect;
   public final ArrayList history;
   public final String mimeType;
   public final StreamInfoData streamInfo;
   public final String fileName;
   public final Bundle trailerExtras;

   public RequestParcel(int sessionId, Bundle extras, ClientInfoData clientInfo, ServerInfoData serverInfo, String packageName, ApplicationInfo applicationInfo, PackageInfo packageInfo, String appId, String hostName, String token, ConfigurationData configuration, Bundle localExtras, int flags, List entries, Bundle metadata, boolean enabled, int priority, int maxRetries, float scale, String label, long timeoutMillis, String locale, List includedIds, String sourceUrl, RetryPolicy retryPolicy, List excludedIds, long deadlineMillis, String region, float volume, boolean autoPlay, int width, int height, boolean visible, String title, String subtitle, boolean muted, int orientation, Bundle options, String category, ErrorInfoData errorInfo, boolean secure, Bundle analyticsData, String userAgent, String referrer, String cookie, boolean cacheable, List checksums, String etag, List headers, int retryCount, boolean compressed, boolean encrypted, boolean redirect, ArrayList history, String mimeType, StreamInfoData streamInfo, String fileName, Bundle trailerExtras) {
      this.sessionId = sessionId;
      this.extras = extras;
      this.clientInfo = clientInfo;
      this.serverInfo = serverInfo;
      this.packageName = packageName;
      this.applicationInfo = applicationInfo;
      this.packageInfo = packageInfo;
      this.appId = appId;
      this.hostName = hostName;
      this.token = token;
      this.configuration = configuration;
      this.localExtras = localExtras;
      this.flags = flags;
      this.entries = entries;
      this.metadata = metadata;
      this.enabled = enabled;
      this.priority = priority;
      this.maxRetries = maxRetries;
      this.scale = scale;
      this.label = label;
      this.timeoutMillis = timeoutMillis;
      this.locale = locale;
      // Null becomes the immutable empty list. Otherwise an unmodifiable view of the caller's list
      // is kept, so later changes the caller makes still show through.
      if (includedIds == null) {
         includedIds = Collections.emptyList();
      } else {
         includedIds = Collections.unmodifiableList(includedIds);
      }

      this.includedIds = includedIds;
      this.sourceUrl = sourceUrl;
      this.retryPolicy = retryPolicy;
      if (excludedIds == null) {
         excludedIds = Collections.emptyList();
      } else {
         excludedIds = Collections.unmodifiableList(excludedIds);
      }

      this.excludedIds = excludedIds;
      this.deadlineMillis = deadlineMillis;
      this.region = region;
      this.volume = volume;
      this.autoPlay = autoPlay;
      this.width = width;
      this.height = height;
      this.visible = visible;
      this.title = title;
      this.subtitle = subtitle;
      this.muted = muted;
      this.orientation = orientation;
      this.options = options;
      this.category = category;
      this.errorInfo = errorInfo;
      this.secure = secure;
      this.analyticsData = analyticsData;
      this.userAgent = userAgent;
      this.referrer = referrer;
      this.cookie = cookie;
      this.cacheable = cacheable;
      this.checksums = checksums;
      this.etag = etag;
      this.headers = headers;
      this.retryCount = retryCount;
      this.compressed = compressed;
      this.encrypted = encrypted;
      this.redirect = redirect;
      this.history = history;
      this.mimeType = mimeType;
      this.streamInfo = streamInfo;
      this.fileName = fileName;
      this.trailerExtras = trailerExtras;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      // Opens the outer header. The returned position must be passed to finishObjectHeader as the
      // final step of this method.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      int intValue = this.sessionId;
      // Inline field header: 262145 is 4 << 16 | 1. The low half is field id 1, in the same
      // numbering as the helper calls; the high half is the size of the 4-byte int written next.
      parcel.writeInt(262145);
      parcel.writeInt(intValue);
      ParcelWriter.writeBundle(parcel, 2, this.extras, false);
      // Nested Parcelable fields pass the caller's parcelFlags on to their own writer.
      ParcelWriter.writeParcelable(parcel, 3, this.clientInfo, parcelFlags, false);
      ParcelWriter.writeParcelable(parcel, 4, this.serverInfo, parcelFlags, false);
      ParcelWriter.writeString(parcel, 5, this.packageName, false);
      ParcelWriter.writeParcelable(parcel, 6, this.applicationInfo, parcelFlags, false);
      ParcelWriter.writeParcelable(parcel, 7, this.packageInfo, parcelFlags, false);
      ParcelWriter.writeString(parcel, 8, this.appId, false);
      ParcelWriter.writeString(parcel, 9, this.hostName, false);
      ParcelWriter.writeString(parcel, 10, this.token, false);
      ParcelWriter.writeParcelable(parcel, 11, this.configuration, parcelFlags, false);
      ParcelWriter.writeBundle(parcel, 12, this.localExtras, false);
      intValue = this.flags;
      // 262157 is 4 << 16 | 13, so flags takes id 13, between localExtras (12) and entries (14).
      parcel.writeInt(262157);
      parcel.writeInt(intValue);
      ParcelWriter.writeList(parcel, 14, this.entries, false);
      ParcelWriter.writeBundle(parcel, 15, this.metadata, false);
      // Booleans are written as an int, 1 for true and 0 for false, under a 4-byte header. enabled
      // gets id 16, and ids 17 and 18 follow for priority and maxRetries.
      int boolValue = this.enabled ? 1 : 0;
      parcel.writeInt(262160);
      parcel.writeInt(boolValue);
      intValue = this.priority;
      parcel.writeInt(262162);
      parcel.writeInt(intValue);
      intValue = this.maxRetries;
      parcel.writeInt(262163);
      parcel.writeInt(intValue);
      float floatValue = this.scale;
      parcel.writeInt(262164);
      parcel.writeFloat(floatValue);
      ParcelWriter.writeString(parcel, 21, this.label, false);
      long longValue = this.timeoutMillis;
      // Longs use an 8-byte header: 524313 is 8 << 16 | 25, so timeoutMillis is id 25 and its
      // 8-byte value follows. Ids 22 to 24 are not written.
      parcel.writeInt(524313);
      parcel.writeLong(longValue);
      ParcelWriter.writeString(parcel, 26, this.locale, false);
      ParcelWriter.writeList(parcel, 27, this.includedIds, false);
      ParcelWriter.writeString(parcel, 28, this.sourceUrl, false);
      ParcelWriter.writeParcelable(parcel, 29, this.retryPolicy, parcelFlags, false);
      ParcelWriter.writeList(parcel, 30, this.excludedIds, false);
      longValue = this.deadlineMillis;
      // 524319 is 8 << 16 | 31, so deadlineMillis is id 31, after excludedIds at 30. Id 32 is
      // skipped.
      parcel.writeInt(524319);
      parcel.writeLong(longValue);
      ParcelWriter.writeString(parcel, 33, this.region, false);
      floatValue = this.volume;
      // volume is id 34 (262178 is 4 << 16 | 34). Width, height and visible then take ids 35, 36
      // and 37.
      parcel.writeInt(262178);
      parcel.writeFloat(floatValue);
      intValue = this.width;
      parcel.writeInt(262179);
      parcel.writeInt(intValue);
      intValue = this.height;
      parcel.writeInt(262180);
      parcel.writeInt(intValue);
      boolValue = this.visible ? 1 : 0;
      parcel.writeInt(262181);
      parcel.writeInt(boolValue);
      ParcelWriter.writeString(parcel, 39, this.title, false);
      // autoPlay is written as id 40, after title, although the constructor takes it right after
      // volume. The id, not the parameter order, fixes its slot.
      boolValue = this.autoPlay ? 1 : 0;
      parcel.writeInt(262184);
      parcel.writeInt(boolValue);
      ParcelWriter.writeString(parcel, 41, this.subtitle, false);
      boolValue = this.muted ? 1 : 0;
      parcel.writeInt(262186);
      parcel.writeInt(boolValue);
      intValue = this.orientation;
      parcel.writeInt(262187);
      parcel.writeInt(intValue);
      ParcelWriter.writeBundle(parcel, 44, this.options, false);
      ParcelWriter.writeString(parcel, 45, this.category, false);
      ParcelWriter.writeParcelable(parcel, 46, this.errorInfo, parcelFlags, false);
      boolValue = this.secure ? 1 : 0;
      parcel.writeInt(262191);
      parcel.writeInt(boolValue);
      ParcelWriter.writeBundle(parcel, 48, this.analyticsData, false);
      ParcelWriter.writeString(parcel, 49, this.userAgent, false);
      ParcelWriter.writeString(parcel, 50, this.referrer, false);
      ParcelWriter.writeString(parcel, 51, this.cookie, false);
      boolValue = this.cacheable ? 1 : 0;
      parcel.writeInt(262196);
      parcel.writeInt(boolValue);
      List checksumList = this.checksums;
      // A null checksum list writes nothing for id 53. An empty list still writes its header and a
      // size of 0.
      if (checksumList != null) {
         // Integer list written by hand inside its own object header
         int listHeader = ParcelWriter.beginObjectHeader(parcel, 53);
         // The count comes before the elements. Each Integer is unboxed, so a null element throws
         // NullPointerException partway through the write.
         int size = checksumList.size();
         parcel.writeInt(size);

         for(intValue = 0; intValue < size; ++intValue) {
            parcel.writeInt((Integer)checksumList.get(intValue));
         }

         // Closes the list header, using the position beginObjectHeader returned, before the next
         // field starts.
         ParcelWriter.finishObjectHeader(parcel, listHeader);
      }

      ParcelWriter.writeString(parcel, 54, this.etag, false);
      ParcelWriter.writeList(parcel, 55, this.headers, false);
      intValue = this.retryCount;
      // Ids 56 to 59 are retryCount, then compressed, encrypted and redirect as 1/0 ints.
      parcel.writeInt(262200);
      parcel.writeInt(intValue);
      boolValue = this.compressed ? 1 : 0;
      parcel.writeInt(262201);
      parcel.writeInt(boolValue);
      boolValue = this.encrypted ? 1 : 0;
      parcel.writeInt(262202);
      parcel.writeInt(boolValue);
      boolValue = this.redirect ? 1 : 0;
      parcel.writeInt(262203);
      parcel.writeInt(boolValue);
      ParcelWriter.writeList(parcel, 60, this.history, false);
      ParcelWriter.writeString(parcel, 61, this.mimeType, false);
      // Id 62 is not written; streamInfo goes straight to 63.
      ParcelWriter.writeParcelable(parcel, 63, this.streamInfo, parcelFlags, false);
      ParcelWriter.writeString(parcel, 64, this.fileName, false);
      ParcelWriter.writeBundle(parcel, 65, this.trailerExtras, false);
      // Must stay last: it closes the outer header opened at the top, so any new field has to be
      // written before it.
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
