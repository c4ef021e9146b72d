package androidx.media.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An item of the play queue: the feed's id, title (its description), subtitle (its genre), the JSON
 * of its first county and its listener count.
 */
data class MediaItemModel(
    @JvmField var id: Int = 0,
    @JvmField var title: String = "",
    @JvmField var subtitle: String = "",
    @JvmField var metadata: String = "",
    @JvmField var listenerCount: Int = 0,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(metadata)
        out.writeInt(listenerCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaItemModel> {
            override fun createFromParcel(parcel: Parcel) = MediaItemModel(parcel.readInt(),
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<MediaItemModel>(size)
        }
    }
}
