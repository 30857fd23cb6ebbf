/*
 * Shows lyric lines as plain TextViews. e builds a centred line with 8 px of padding above and
 * below. d fills that line from the LyricItem at the given position, and a reports how many lines
 * there are.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.aartichalisasangrah.ActivitySong;
import in.brarania.aartichalisasangrah.R;

import java.util.ArrayList;

/**
 * One row per lyric line, in the font size chosen in Settings; the highlighted line is bold and
 * coloured.
 */
public class LyricsAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final ActivitySong activity;
    public final float fontSize;
    public ArrayList lines;

    public LyricsAdapter(Context context, ActivitySong activity) {
        this.context = context;
        this.activity = activity;
        // The size is read only once, so a change in Settings reaches only adapters made
        // afterwards. The preference is stored as a string with a default of 17, and a non-numeric
        // value makes parseFloat throw.
        fontSize = Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.font_key), "17"));
    }

    @Override
    public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
        TextView line = new TextView(parent.getContext());
        line.setGravity(Gravity.CENTER);
        line.setPadding(0, 8, 0, 8);
        return new LineHolder(line);
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        TextView line = ((LineHolder) holder).line;
        // lines is a raw list and must hold only LyricItem. Each bind resets size, typeface and
        // colour, so a row bound again never keeps the previous line's highlight.
        LyricItem item = (LyricItem) lines.get(position);
        line.setText(item.text);
        line.setTextSize(fontSize);
        line.setTypeface(item.highlighted ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        line.setTextColor(item.highlighted ? Color.rgb(230, 81, 0) : Color.DKGRAY);
    }

    @Override
    public int a() {
        // A null list shows zero rows.
        return lines == null ? 0 : lines.size();
    }

    public static class LineHolder extends RecyclerView.a0_2 {
        public final TextView line;

        public LineHolder(TextView line) {
            super(line);
            this.line = line;
        }
    }
}
