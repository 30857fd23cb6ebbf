package app.handlers;

import androidx.lifecycle.s_2;
import androidx.lifecycle.w_2;

import java.util.ArrayList;

/**
 * Holds the current song's lyric lines; allLyrics publishes each change to the song screen.
 */
public class LyricsViewModel extends w_2 {
    public ArrayList<LyricItem> lyricItems;
    public final s_2<ArrayList<LyricItem>> allLyrics = new s_2<>();
}
