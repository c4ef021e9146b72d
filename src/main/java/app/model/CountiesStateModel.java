/*
 * Represents a Gson-mapped record with an int id and required name and type strings, compared,
 * hashed and printed over all three fields. It is written to a Parcel as id, name, type, and
 * CREATOR reads them back in that same order to rebuild an equal instance.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class CountiesStateModel implements Parcelable {

    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    @NotNull
    public final String name;
    @SerializedName("type")
    @NotNull
    public final String type;
    public static final Parcelable.Creator<CountiesStateModel> CREATOR;

    /**
     * Throws NullPointerException naming the first null argument, checking name before type; id
     * needs no check.
     */
    public CountiesStateModel(int id, @NotNull String name, @NotNull String type) {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (type == null) {
            throw new NullPointerException("type");
        } else {
            this.id = id;
            this.name = name;
            this.type = type;
        }
    }

    @NotNull
    public String toString() {
        return "CountiesStateModel(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ')';
    }

    public int hashCode() {
        // For id 1, name "a" and type "b" this gives (1*31+97)*31+98 = 3968+98 = 4066.
        return ((id * 31 + name.hashCode()) * 31 + type.hashCode());
    }

    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountiesStateModel)) {
            return false;
        } else {
            CountiesStateModel model = (CountiesStateModel) other;
            if (this.id != model.id) {
                return false;
            } else if (!Objects.equals(this.name, model.name)) {
                return false;
            } else {
                return Objects.equals(this.type, model.type);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.type);
    }

    static {
        CREATOR = new Parcelable.Creator<CountiesStateModel>() {

            @NotNull
            public CountiesStateModel createFromParcel(@NotNull Parcel in) {
                // The int is read first and then the strings in name-then-type order, mirroring
                // writeToParcel; swapping the two string reads would not fail but would quietly
                // exchange name and type.
                return new CountiesStateModel(in.readInt(), in.readString(), in.readString());
            }

            @NotNull
            public CountiesStateModel[] newArray(int size) {
                return new CountiesStateModel[size];
            }
        };
    }
}
