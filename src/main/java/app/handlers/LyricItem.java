package app.handlers;

/**
 * One lyric line with its start time in tenths of a second.
 */
public final class LyricItem {
    public final String text;
    public final int time;
    public final boolean highlighted;

    public LyricItem(String text, int time, boolean highlighted) {
        this.text = text;
        this.time = time;
        this.highlighted = highlighted;
    }
}
