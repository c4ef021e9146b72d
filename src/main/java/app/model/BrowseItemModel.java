/*
 * Holds one immutable entry made of an integer id, an integer icon value and a non-null title,
 * with value-based equality and hashing over all three fields. Instances cross Android Parcels
 * through writeToParcel and the static CREATOR, which must read the fields back in the order they
 * were written: id, icon, then title.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BrowseItemModel implements Parcelable {

    public final int id;
    public final int icon;
    @NotNull
    public final String title;
    @NotNull
    public static final Parcelable.Creator<BrowseItemModel> CREATOR;

    /**
     * Rejects a null title up front so equals, hashCode and toString can use it without null
     * checks; a null string read back from a Parcel fails here too.
     */
    public BrowseItemModel(int id, int icon, @NotNull String title) {
        if (title == null) {
            throw new NullPointerException("title");
        }
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BrowseItemModel)) {
            return false;
        } else {
            BrowseItemModel model = (BrowseItemModel) other;
            if (id != model.id) {
                return false;
            } else if (this.icon != model.icon) {
                return false;
            } else {
                return Objects.equals(title, model.title);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix, and int overflow simply wraps; for id 1, icon 2 and
        // title "a" it gives (1*31+2)*31+97 = 1120.
        return (id * 31 + icon) * 31 + title.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "BrowseItemModel(id=" + id + ", icon=" + icon + ", title=" + title + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(icon);
        out.writeString(title);
    }

    static {
        Parcelable.Creator<BrowseItemModel> creator = new Parcelable.Creator<BrowseItemModel>() {
            @NotNull
            @Override
            public BrowseItemModel createFromParcel(@NotNull Parcel in){
                // Java evaluates arguments left to right, so the two readInt calls yield id then
                // icon, matching writeToParcel.
                return new BrowseItemModel(in.readInt(), in.readInt(), in.readString());
            }

            @NotNull
            @Override
            public BrowseItemModel[] newArray(int size) {
                return new BrowseItemModel[size];
            }
        };
        CREATOR = creator;
    }
}
