/*
 * An observer that forwards an activity result and new lyric line lists to the song activity.
 */
package app.handlers;

import in.brarania.aartichalisasangrah.ActivitySong;

import java.util.ArrayList;

public final class SongResultObserver implements androidx.activity.result.b_2, androidx.lifecycle.q_2 {
    public final ActivitySong activity;

    /**
     * The int argument is not stored or used.
     */
    public SongResultObserver(ActivitySong activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        // The result value is ignored, and only handleActivityResult is called.
        activity.handleActivityResult();
    }

    @Override
    public void b(Object result) {
        ArrayList lines = (ArrayList) result;

        LyricsAdapter adapter = activity.lyricsAdapter;
        // The adapter's lines now refer to the received list itself, and then b is called on the
        // adapter's field a.
        adapter.lines = lines;
        adapter.a.b();
    }
}
