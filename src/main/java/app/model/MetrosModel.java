/*
 * Holds an immutable pair of an int id and a required name, Gson-mapped from "id" and "name", with
 * equality, hashing and Parcel transfer over both fields in id-then-name order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MetrosModel implements Parcelable {

    @SerializedName("name")
    @NotNull
    public final String name;
    @SerializedName("id")
    public final int id;
    public static final Parcelable.Creator<MetrosModel> CREATOR;

    public MetrosModel(int id, @NotNull String name) {
        if (name == null) {
            throw new NullPointerException("name");
        } else {
            this.id = id;
            this.name = name;
        }
    }

    @NotNull
    public String toString() {
        return "MetrosModel(id=" + this.id + ", name=" + this.name + ')';
    }

    public int hashCode() {
        // For id 2 and name "a" this yields 2*31+97 = 159.
        return id * 31 + name.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetrosModel)) {
            return false;
        } else {
            // The class is final, so the instanceof check above admits only MetrosModel itself,
            // which keeps equals symmetric.
            MetrosModel model = (MetrosModel) other;
            if (this.id != model.id) {
                return false;
            } else {
                return Objects.equals(this.name, model.name);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
    }

    static {
        CREATOR = new Parcelable.Creator<MetrosModel>() {
            public MetrosModel createFromParcel(@NotNull Parcel in) {
                // The int id is read before the name, as writeToParcel wrote them; a null name
                // read back makes the constructor throw.
                return new MetrosModel(in.readInt(), in.readString());
            }

            @NotNull
            public MetrosModel[] newArray(int size) {
                return new MetrosModel[size];
            }
        };
    }
}
