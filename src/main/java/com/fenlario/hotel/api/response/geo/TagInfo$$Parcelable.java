/*
 * Wraps a TagInfo so Android can pass it in a Parcel, using an identity scheme in which an object
 * already written in the current pass is sent as its identity number only. The wrapper writes the
 * mTags field rather than calling getTags. Tags that were never parsed therefore travel as null
 * and are parsed again from the short description on the receiving side.
 */
package com.fenlario.hotel.api.response.geo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TagInfo$$Parcelable implements Parcelable, ParcelWrapper<TagInfo> {

    /**
     * Android uses this entry point to rebuild the wrapper, starting a fresh identity map for each
     * top-level object.
     */
    public static final TagInfo$$Parcelable.Creator<TagInfo$$Parcelable> CREATOR = new Creator<TagInfo$$Parcelable>() {
        @Override
        public TagInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new TagInfo$$Parcelable(TagInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TagInfo$$Parcelable[] newArray(int size) {
            return new TagInfo$$Parcelable[size];
        }
    };
    private TagInfo tagInfo$$0;


    public TagInfo$$Parcelable(TagInfo tagInfo) {
        tagInfo$$0 = tagInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TagInfo$$Parcelable.write(tagInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(TagInfo tagInfo$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(tagInfo$$1);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(identityMap$$0.put(tagInfo$$1));
            // Tags are prefixed by their count, or -1 for null. For the tags a and b, this writes
            // 2, then a, then b.
            if (tagInfo$$1.mTags == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(tagInfo$$1.mTags.size());
                for (String string$$1 : tagInfo$$1.mTags) {
                    parcel$$0.writeString(string$$1);
                }
            }
            // The order teaser, id, long description, short description must match read exactly,
            // since values are read back by position.
            parcel$$0.writeString(tagInfo$$1.mTeaser);
            parcel$$0.writeLong(tagInfo$$1.mId);
            parcel$$0.writeString(tagInfo$$1.mLongDesc);
            parcel$$0.writeString(tagInfo$$1.mShortDesc);
        }
    }

    public static TagInfo read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$0.readInt();
        // A repeated identity returns the instance already built. A reserved entry means an
        // instance loop, and the read aborts.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagInfo) identityMap$$1.get(identity$$1);
        } else {
            // Registers the empty instance before filling it, then registers it again under the
            // parcel's identity once it is complete.
            int key$$0 = identityMap$$1.reserve();
            TagInfo tagInfo$$0 = new TagInfo();
            identityMap$$1.put(key$$0, tagInfo$$0);
            int int$$0 = parcel$$0.readInt();
            ArrayList<String> list$$0;
            // A negative count restores null rather than an empty list.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<String>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    list$$0.add(parcel$$0.readString());
                }
            }
            tagInfo$$0.mTags = list$$0;
            tagInfo$$0.mTeaser = parcel$$0.readString();
            tagInfo$$0.mId = parcel$$0.readLong();
            tagInfo$$0.mLongDesc = parcel$$0.readString();
            tagInfo$$0.mShortDesc = parcel$$0.readString();
            identityMap$$1.put(identity$$1, tagInfo$$0);
            return tagInfo$$0;
        }
    }

    public TagInfo getParcel() {
        return tagInfo$$0;
    }
}
