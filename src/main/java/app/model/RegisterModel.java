/*
 * Wraps a single long taken from the Gson key "serverClientId", with value equality and a Parcel
 * form that is just that long.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegisterModel implements Parcelable {

    @SerializedName("serverClientId")
    public final long serverClientId;

    public RegisterModel(long serverClientId) {
        this.serverClientId = serverClientId;
    }

    @NotNull
    public String toString() {
        return "RegisterModel(serverClientId=" + this.serverClientId + ')';
    }

    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so an id of 1L << 32 hashes to 1, the
        // same as an id of 1.
        return Long.hashCode(serverClientId);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegisterModel)) {
            return false;
        } else {
            RegisterModel model = (RegisterModel) other;
            return this.serverClientId == model.serverClientId;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeLong(this.serverClientId);
    }

    /**
     * Unlike the other models, CREATOR is initialized at its declaration; it reads back exactly
     * one long, matching the single writeLong above.
     */
    public static final Parcelable.Creator<RegisterModel> CREATOR = (new Parcelable.Creator<RegisterModel>() {

        @NotNull
        public RegisterModel createFromParcel(@NotNull Parcel in) {
            return new RegisterModel(in.readLong());
        }

        @NotNull
        public RegisterModel[] newArray(int size) {
            return new RegisterModel[size];
        }
    });
}
