package app.handlers;

import android.content.Intent;
import android.view.View;

import in.brarania.aartichalisasangrah.ActivitySong;

import java.util.Objects;

/**
 * Each menu card opens one of two songs: chalisa at key 2*index, aarti at 2*index+1.
 */
public final class SongLaunchClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuCardAdapter adapter;
    public final int index;

    public SongLaunchClickListener(MenuCardAdapter adapter, int idx, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        index = idx;
    }

    @Override
    public void onClick(View v) {
        int idx = index;
        Intent intent;
        switch(kind) {
            case 0:
                Objects.requireNonNull(adapter);
                intent = new Intent(adapter.context, ActivitySong.class);
                // Position 3 gives keys 6 (chalisa) and 7 (aarti); the default branch handles the
                // aarti button.
                idx = idx * 2;
                intent.putExtra("key", idx);
                adapter.context.startActivity(intent);
                break;
            default:
                Objects.requireNonNull(adapter);
                intent = new Intent(adapter.context, ActivitySong.class);
                idx = idx * 2 + 1;
                intent.putExtra("key", idx);
                adapter.context.startActivity(intent);
        }
    }
}
