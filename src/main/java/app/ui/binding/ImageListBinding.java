/*
 * Holds a constraint-layout root with an image view and a recycler view. The constructor also
 * takes a text view but stores only the root, the image and the list, so the text is not reachable
 * through this holder.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding {
    public final ConstraintLayout rootView;

    public final ImageView image;

    public final RecyclerView recyclerView;

    public ImageListBinding(
            ConstraintLayout rootView,
            ImageView image,
            RecyclerView recyclerView,
            TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
    }
}
