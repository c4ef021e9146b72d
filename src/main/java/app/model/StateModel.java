/*
 * Immutable state entry; Gson fills title from the JSON key "name" and id from "id".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * State entry read from JSON.
 */
public final class StateModel {

    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String title;

    public StateModel(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
