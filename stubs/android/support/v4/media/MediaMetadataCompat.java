// Stand-in for the support library's MediaMetadataCompat: a bundle of media metadata, turned into
// a platform android.media.MediaMetadata for the session.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;

public class MediaMetadataCompat {
    /** Value type of the known keys: 0 long, 1 text, 2 bitmap. */
    public static final t.a_2<String, Integer> p = new t.a_2<>();

    static {
        p.put(MediaMetadata.METADATA_KEY_DURATION, 0);
        p.put(MediaMetadata.METADATA_KEY_TITLE, 1);
        p.put(MediaMetadata.METADATA_KEY_ARTIST, 1);
        p.put(MediaMetadata.METADATA_KEY_ALBUM, 1);
        p.put(MediaMetadata.METADATA_KEY_ART, 2);
        p.put(MediaMetadata.METADATA_KEY_ALBUM_ART, 2);
        p.put(MediaMetadata.METADATA_KEY_DISPLAY_ICON, 2);
    }

    private final Bundle bundle;

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** The same metadata as a platform MediaMetadata (for the session stand-in). */
    @SuppressWarnings("deprecation")
    public MediaMetadata toPlatform() {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bitmap) {
                builder.putBitmap(key, (Bitmap) value);
            } else if (value instanceof Long) {
                builder.putLong(key, (Long) value);
            } else if (value instanceof CharSequence) {
                builder.putText(key, (CharSequence) value);
            }
        }
        return builder.build();
    }
}
