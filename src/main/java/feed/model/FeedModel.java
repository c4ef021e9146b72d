/*
 * Holds one feed row as Room stores it in tbFeed and as it travels between Android components in a
 * Parcel. Every field except createAt is final and set by the constructor, which also stamps
 * createAt with the current time. equals, hashCode and the Parcel form all leave createAt out. Two
 * copies of one feed with different timestamps therefore compare equal, and a copy rebuilt from a
 * Parcel gets a new timestamp.
 */
package feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.utils.DateTimeUtils;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "tbFeed")
public final class FeedModel implements Parcelable {

  /**
   * This is the table's primary key, and FeedDaoImpl upserts and deletes rows by this value alone.
   */
  @PrimaryKey
  public final int id;

  public final String descr;

  public final int listeners;

  public final String counties;

  public final String alert;

  public final String genre;

  public final int status;

  /**
   * createAt is not final, so a loader can replace the constructor's timestamp with a stored one,
   * as FeedDaoImpl does after each row is built.
   */
  public long createAt;

  public FeedModel(int id, String descr, int listeners, String counties, String alert, String genre, int status) {
    // Each of the four strings must be non-null. A null throws NullPointerException whose message
    // is the field name; a null genre, for example, fails with the message genre.
    Objects.requireNonNull(descr, "descr");
    Objects.requireNonNull(counties, "counties");
    Objects.requireNonNull(alert, "alert");
    Objects.requireNonNull(genre, "genre");
    this.id = id;
    this.descr = descr;
    this.listeners = listeners;
    this.counties = counties;
    this.alert = alert;
    this.genre = genre;
    this.status = status;
    this.createAt = DateTimeUtils.getCurrentTimeMillis();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The write order must match the read order in createFromParcel: int, string, int, three
    // strings, int.
    out.writeInt(id);
    out.writeString(descr);
    out.writeInt(listeners);
    out.writeString(counties);
    out.writeString(alert);
    out.writeString(genre);
    out.writeInt(status);
  }

  @Override
  public boolean equals(Object item) {
    if (this == item) {
      return true;
    }
    if (!(item instanceof FeedModel)) {
      return false;
    }
    FeedModel obj = (FeedModel) item;
    if (id != obj.id) return false;
    if (!Objects.equals(descr, obj.descr)) {
      return false;
    }
    if (listeners != obj.listeners) {
      return false;
    }
    if (!Objects.equals(counties, obj.counties)) {
      return false;
    }
    if (!Objects.equals(alert, obj.alert)) {
      return false;
    }
    if (!Objects.equals(genre, obj.genre)) {
      return false;
    }
    if (status != obj.status) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "DBFeedModel(id=" + this.id + ", descr=" + this.descr + ", listeners=" + this.listeners + ", counties=" + this.counties + ", alert=" + this.alert + ", genre=" + this.genre + ", status=" + this.status + ')';
  }

  @Override
  public int hashCode() {
    // A 31-multiplier fold over the same seven fields that equals compares, so equal feeds hash
    // alike. Integer overflow simply wraps.
    return ((((((id * 31)
          + descr.hashCode()) * 31
        + listeners) * 31
        + counties.hashCode()) * 31
        + alert.hashCode()) * 31
        + genre.hashCode()) * 31
        + status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FeedModel> CREATOR = new Parcelable.Creator<FeedModel>() {

    @Override
    public FeedModel createFromParcel(Parcel parcel) {
      return new FeedModel(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override
    public FeedModel[] newArray(int size) {
      return new FeedModel[size];
    }
  };
}
