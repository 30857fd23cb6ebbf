package in.brarania.aartichalisasangrah;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import host.Phone;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The app on a phone, with what the phone printed, for the job tests. */
public abstract class AppTest {
    public final ByteArrayOutputStream log = new ByteArrayOutputStream();
    public final Phone phone = new Phone(new PrintStream(log, true));
    public final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(phone.app);

    /** A user who has consented and chosen a language reaches the menu. */
    public ActivityMenu menu() {
        prefs.edit().putString("consent", "1").putBoolean("language_setter", true).apply();
        phone.launch();
        phone.advance(1100);
        return (ActivityMenu) phone.top();
    }

    public String printed() {
        return log.toString();
    }

    public View view(String name) {
        return phone.find(name);
    }

    /** The row of the song screen's lyric list at this index. */
    public TextView line(ActivitySong song, int index) {
        return (TextView) ((ViewGroup) song.lyricsRecycler.getChildAt(0)).getChildAt(index);
    }
}
