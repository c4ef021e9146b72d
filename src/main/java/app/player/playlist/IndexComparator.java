/*
 * Orders media items ascending by the integer each one maps to in the supplied map.
 */
package app.player.playlist;

import androidx.media.player.model.MediaItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.HashMap;

public final class IndexComparator implements Comparator {
	public final HashMap maps;

	public IndexComparator(HashMap hashMap) {
		this.maps = hashMap;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		MediaItemModel mediaItemModel = (MediaItemModel) obj;
		MediaItemModel mediaItemModel2 = (MediaItemModel) obj2;
		// Any failure, such as an item missing from the map (checkNotNull throws) or a value that
		// is not a Number, is swallowed and the pair compares as equal.
		try {
			Object obj3 = maps.get(mediaItemModel);
			Intrinsics.checkNotNull(obj3);
			int intValue = ((Number) obj3).intValue();
			Object obj4 = maps.get(mediaItemModel2);
			Intrinsics.checkNotNull(obj4);
			int intValue2 = ((Number) obj4).intValue();
			// For example, 3 against 5 returns -1.
			if (intValue > intValue2) {
				return 1;
			}
			if (intValue < intValue2) {
				return -1;
			}
		} catch (Exception ignored) {
		}
		return 0;
	}
}
