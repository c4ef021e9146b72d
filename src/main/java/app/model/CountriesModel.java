/*
 * Holds a Gson-mapped record filled from the keys "id", "code" and "name", immutable and compared
 * over all three fields. The constructor takes name before code, unlike the field declarations,
 * and both writeToParcel and CREATOR follow the constructor's order: id, name, code.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountriesModel implements Parcelable {

    @SerializedName("id")
    public final int id;
    @SerializedName("code")
    @NotNull
    public final String code;
    @SerializedName("name")
    @NotNull
    public final String name;

    @NotNull
    public static final Parcelable.Creator<CountriesModel> CREATOR;

    /**
     * Rejects a null name or code; name is checked first, so when both are null the exception
     * names name.
     */
    public CountriesModel(int id, @NotNull String name, @NotNull String code) {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (code == null) {
            throw new NullPointerException("code");
        } else {
            this.id = id;
            this.name = name;
            this.code = code;
        }
    }

    @NotNull
    public String toString() {
        return "CountriesModel(id=" + this.id + ", name=" + this.name + ", code=" + this.code + ')';
    }

    public int hashCode() {
        // Hashes in constructor order; for id 2, name "a" and code "b" it gives (2*31+97)*31+98 =
        // 4929+98 = 5027.
        return ((id * 31 + name.hashCode()) * 31 + code.hashCode());
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountriesModel)) {
            return false;
        } else {
            CountriesModel model = (CountriesModel) other;
            if (this.id != model.id) {
                return false;
            } else if (!Objects.equals(this.name, model.name)) {
                return false;
            } else {
                return Objects.equals(this.code, model.code);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.code);
    }

    static {
        CREATOR = new Parcelable.Creator<CountriesModel>() {

            @NotNull
            public CountriesModel createFromParcel(@NotNull Parcel in) {
                // Reads must follow write order; because name and code are both strings, swapping
                // them would not fail but would produce a record with the two values exchanged.
                return new CountriesModel(in.readInt(), in.readString(), in.readString());
            }

            @NotNull
            public CountriesModel[] newArray(int size) {
                return new CountriesModel[size];
            }
        };
    }
}
