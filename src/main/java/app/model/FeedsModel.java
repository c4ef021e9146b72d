/*
 * Models one Gson-mapped feed record of text fields and counters plus a nested list of
 * CountiesModel entries under the key "Counties". Equality and hashing cover every field,
 * including the list, which is compared element by element through CountiesModel.equals. For
 * Parcel transfer the list is written as a count followed by each county's own fields inline.
 * CREATOR reads that count, rebuilds each county through CountiesModel.CREATOR, then reads the
 * remaining scalars, so both sides must agree on field order and on CountiesModel's layout.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeedsModel implements Parcelable {

    @SerializedName("descr")
    @NotNull
    public final String descr;
    @SerializedName("bitrate")
    public final int bitrate;
    @SerializedName("status")
    public final int status;
    @SerializedName("genre")
    @NotNull
    public final String genre;
    /**
     * The JSON key is the capitalized "Counties", unlike the lowercase keys elsewhere in this
     * class.
     */
    @SerializedName("Counties")
    @NotNull
    public final List<CountiesModel> counties;

    @SerializedName("listeners")
    public final int listeners;

    @SerializedName("alert")
    @NotNull
    public final String alert;

    @SerializedName("alert_ts")
    public final int alert_ts;

    @SerializedName("mount")
    @NotNull
    public final String mount;

    @SerializedName("alert_secs_ago")
    public final int alert_secs_ago;

    @SerializedName("id")
    public final int id;

    @NotNull
    public static final Parcelable.Creator<FeedsModel> CREATOR;

    /**
     * Only the five reference arguments are null-checked. The list is stored as given, not copied,
     * so later changes made through the caller's reference show up in equals, hashCode and
     * toString.
     */
    public FeedsModel(int id, @NotNull String descr, int listeners, @NotNull String alert, @NotNull List<CountiesModel> counties, int alert_secs_ago, @NotNull String genre, int bitrate, int alert_ts, @NotNull String mount, int status) {
        if (descr == null) {
            throw new NullPointerException("descr");
        } else if (alert == null) {
            throw new NullPointerException("alert");
        } else if (counties == null) {
            throw new NullPointerException("counties");
        } else if (genre == null) {
            throw new NullPointerException("genre");
        } else if (mount == null) {
            throw new NullPointerException("mount");
        } else {
            this.id = id;
            this.descr = descr;
            this.listeners = listeners;
            this.alert = alert;
            this.counties = counties;
            this.alert_secs_ago = alert_secs_ago;
            this.genre = genre;
            this.bitrate = bitrate;
            this.alert_ts = alert_ts;
            this.mount = mount;
            this.status = status;
        }
    }

    @NotNull
    public String toString() {
        return "FeedsModel(id=" + this.id + ", descr=" + this.descr + ", listeners=" + this.listeners + ", alert=" + this.alert + ", counties=" + this.counties + ", alert_secs_ago=" + this.alert_secs_ago + ", genre=" + this.genre + ", bitrate=" + this.bitrate + ", alert_ts=" + this.alert_ts + ", mount=" + this.mount + ", status=" + this.status + ')';
    }

    public int hashCode() {
        // The list adds its own hashCode, which depends on each county's hashCode in sequence; the
        // same counties in a different order also make equals return false, since List equality is
        // order-sensitive.
        return (((((((((id * 31 + descr.hashCode()) * 31 + listeners) * 31 + alert.hashCode()) * 31 + counties.hashCode()) * 31 + alert_secs_ago) * 31 + genre.hashCode()) * 31 + bitrate) * 31 + alert_ts) * 31 + mount.hashCode()) * 31 + status;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedsModel)) {
            return false;
        } else {
            FeedsModel model = (FeedsModel) other;
            if (id != model.id) {
                return false;
            } else if (!Objects.equals(descr, model.descr)) {
                return false;
            } else if (listeners != model.listeners) {
                return false;
            } else if (!Objects.equals(alert, model.alert)) {
                return false;
            } else if (!Objects.equals(counties, model.counties)) {
                return false;
            } else if (alert_secs_ago != model.alert_secs_ago) {
                return false;
            } else if (!Objects.equals(genre, model.genre)) {
                return false;
            } else if (bitrate != model.bitrate) {
                return false;
            } else if (alert_ts != model.alert_ts) {
                return false;
            } else if (!Objects.equals(mount, model.mount)) {
                return false;
            } else {
                return status == model.status;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(descr);
        out.writeInt(listeners);
        out.writeString(alert);
        // The count goes first so the reader knows how many nested records to consume; an empty
        // list writes just 0 and no county data.
        out.writeInt(counties.size());
        for (CountiesModel county : counties) {
            // Each county writes its fields inline into this same Parcel, with nothing before them
            // but the count written above.
            county.writeToParcel(out, flags);
        }

        out.writeInt(alert_secs_ago);
        out.writeString(genre);
        out.writeInt(bitrate);
        out.writeInt(alert_ts);
        out.writeString(mount);
        out.writeInt(status);
    }

    static {
        CREATOR = new Parcelable.Creator<FeedsModel>() {

            public FeedsModel createFromParcel(@NotNull Parcel in) {
                int id = in.readInt();
                String descr = in.readString();
                int listeners = in.readInt();
                String alert = in.readString();
                int countiesSize = in.readInt();
                // Capacity is preset to the count just read, and the loop then calls
                // CountiesModel.CREATOR exactly that many times, consuming the inline county data
                // before the trailing scalars.
                ArrayList<CountiesModel> counties = new ArrayList<>(countiesSize);

                for (int i = 0; i != countiesSize; ++i) {
                    counties.add(CountiesModel.CREATOR.createFromParcel(in));
                }

                // Left-to-right argument evaluation reads alert_secs_ago, genre, bitrate,
                // alert_ts, mount and status in that order, matching the writes that follow the
                // county list.
                return new FeedsModel(id, descr, listeners, alert, counties, in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readString(), in.readInt());
            }

            @NotNull
            public FeedsModel[] newArray(int size) {
                return new FeedsModel[size];
            }
        };
    }
}
