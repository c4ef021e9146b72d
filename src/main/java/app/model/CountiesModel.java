/*
 * Describes one county-level record that Gson fills from keys such as "ctid", "stid" and
 * "countyDetails", with every field final and every string required to be non-null. Equality,
 * hashing and toString cover all twelve fields. Parcel transfer writes them in one fixed order
 * that CREATOR reads back in the same order, which is also the constructor's parameter order.
 * FeedsModel nests these records and writes and reads them through writeToParcel and CREATOR
 * directly, so this layout is also part of FeedsModel's parcel layout.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class CountiesModel implements Parcelable {

    @SerializedName("name")
    @NotNull
    public final String name;
    @SerializedName("ctid")
    public final int ctid;
    @SerializedName("type")
    @NotNull
    public final String type;
    @SerializedName("coid")
    @NotNull
    public final String coid;
    @SerializedName("stid")
    @NotNull
    public final String stid;
    @SerializedName("countryName")
    @NotNull
    public final String countryName;
    /**
     * Coordinates are kept as text, not numbers, so equals compares them character by character:
     * "1.5" and "1.50" make two records unequal.
     */
    @SerializedName("lon")
    @NotNull
    public final String lon;
    @SerializedName("stateName")
    @NotNull
    public final String stateName;
    @SerializedName("lat")
    @NotNull
    public final String lat;
    @SerializedName("countryCode")
    @NotNull
    public final String countryCode;
    @SerializedName("stateCode")
    @NotNull
    public final String stateCode;
    @SerializedName("countyDetails")
    @NotNull
    public final String countyDetails;

    @NotNull
    public static final Parcelable.Creator<CountiesModel> CREATOR;

    /**
     * Checks each string argument in turn and throws on the first null, naming that parameter;
     * ctid is a primitive int and needs no check. The parameter order differs from the field
     * declaration order and is the order CREATOR relies on.
     */
    public CountiesModel(@NotNull String countyDetails, int ctid, @NotNull String stateName, @NotNull String countryCode, @NotNull String name, @NotNull String countryName, @NotNull String coid, @NotNull String stid, @NotNull String stateCode, @NotNull String lon, @NotNull String lat, @NotNull String type) {
        if (countyDetails == null) {
            throw new NullPointerException("countyDetails");
        } else if (stateName == null) {
            throw new NullPointerException("stateName");
        } else if (countryCode == null) {
            throw new NullPointerException("countryCode");
        } else if (name == null) {
            throw new NullPointerException("name");
        } else if (countryName == null) {
            throw new NullPointerException("countryName");
        } else if (coid == null) {
            throw new NullPointerException("coid");
        } else if (stid == null) {
            throw new NullPointerException("stid");
        } else if (stateCode == null) {
            throw new NullPointerException("stateCode");
        } else if (lon == null) {
            throw new NullPointerException("lon");
        } else if (lat == null) {
            throw new NullPointerException("lat");
        } else if (type == null) {
            throw new NullPointerException("type");
        } else {
            this.countyDetails = countyDetails;
            this.ctid = ctid;
            this.stateName = stateName;
            this.countryCode = countryCode;
            this.name = name;
            this.countryName = countryName;
            this.coid = coid;
            this.stid = stid;
            this.stateCode = stateCode;
            this.lon = lon;
            this.lat = lat;
            this.type = type;
        }
    }

    @NotNull
    public String toString() {
        return "CountiesModel(countyDetails=" + this.countyDetails + ", ctid=" + this.ctid + ", stateName=" + this.stateName + ", countryCode=" + this.countryCode + ", name=" + this.name + ", countryName=" + this.countryName + ", coid=" + this.coid + ", stid=" + this.stid + ", stateCode=" + this.stateCode + ", lon=" + this.lon + ", lat=" + this.lat + ", type=" + this.type + ')';
    }

    public int hashCode() {
        // Folds the fields in the constructor's parameter order, multiplying the running value by
        // 31 before each addition, and int overflow simply wraps. It uses the same fields as
        // equals, so equal records hash alike.
        return ((((((((((countyDetails.hashCode() * 31 + ctid) * 31 + stateName.hashCode()) * 31 + countryCode.hashCode()) * 31 + name.hashCode()) * 31 + countryName.hashCode()) * 31 + coid.hashCode()) * 31 + stid.hashCode()) * 31 + stateCode.hashCode()) * 31 + lon.hashCode()) * 31 + lat.hashCode()) * 31 + type.hashCode();
    }

    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountiesModel)) {
            return false;
        } else {
            CountiesModel model = (CountiesModel) other;
            // Fields are compared in constructor order and the first mismatch returns false;
            // Objects.equals tolerates null even though the constructor already rules it out.
            if (!Objects.equals(this.countyDetails, model.countyDetails)) {
                return false;
            } else if (this.ctid != model.ctid) {
                return false;
            } else if (!Objects.equals(this.stateName, model.stateName)) {
                return false;
            } else if (!Objects.equals(this.countryCode, model.countryCode)) {
                return false;
            } else if (!Objects.equals(this.name, model.name)) {
                return false;
            } else if (!Objects.equals(this.countryName, model.countryName)) {
                return false;
            } else if (!Objects.equals(this.coid, model.coid)) {
                return false;
            } else if (!Objects.equals(this.stid, model.stid)) {
                return false;
            } else if (!Objects.equals(this.stateCode, model.stateCode)) {
                return false;
            } else if (!Objects.equals(this.lon, model.lon)) {
                return false;
            } else if (!Objects.equals(this.lat, model.lat)) {
                return false;
            } else {
                return Objects.equals(this.type, model.type);
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with createFromParcel: adding, removing or reordering a
     * write without changing the reads shifts every later field, and can make a String read land
     * where an int was written.
     */
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.countyDetails);
        out.writeInt(this.ctid);
        out.writeString(this.stateName);
        out.writeString(this.countryCode);
        out.writeString(this.name);
        out.writeString(this.countryName);
        out.writeString(this.coid);
        out.writeString(this.stid);
        out.writeString(this.stateCode);
        out.writeString(this.lon);
        out.writeString(this.lat);
        out.writeString(this.type);
    }

    static {
        // Android looks up a public static field named CREATOR to rebuild Parcelable objects, and
        // it is set once when the class initializes.
        CREATOR = new Parcelable.Creator<CountiesModel>() {

            @NotNull
            public CountiesModel createFromParcel(@NotNull Parcel in) {
                // Arguments are evaluated left to right, so each read takes the next value in
                // write order: the countyDetails string, the ctid int, then ten strings ending
                // with type.
                return new CountiesModel(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            }

            @NotNull
            public CountiesModel[] newArray(int size) {
                return new CountiesModel[size];
            }
        };
    }
}
