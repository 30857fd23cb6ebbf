/*
 * Fragment that shows one entry from a fixed list of six BannerItem promotions and switches to a
 * random entry every 30 seconds. U builds the list, looks up the views, shows a first random entry
 * and creates the Handler; Q schedules rotationRunnable on that Handler, and P removes it. Q
 * depends on U having run first, because it posts through handler.
 */
package in.brarania.aartichalisasangrah;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.n_2;

import app.handlers.BannerItem;
import app.handlers.DownloadClickListener;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Random;

public class MyAdView extends n_2 {

    @Override
    public void P() {
        // Removing rotationRunnable stops the cycle, because each run posts the same object again.
        handler.removeCallbacks(rotationRunnable);
        P = true;
    }

    @Override
    public void Q() {
        P = true;
        // Rotate to another random ad every 30 seconds
        rotationRunnable = new Runnable() {
            @Override
            public void run() {
                showRandomAd();
                // The runnable schedules itself again each time it runs, so rotation continues
                // until P removes it.
                handler.postDelayed(this, 30000);
            }
        };
        handler.postDelayed(rotationRunnable, 30000);
    }

    public void showRandomAd() {
        // The same entry can be picked twice in a row. The index also goes to
        // DownloadClickListener, so the button matches the entry on screen.
        int randomIndex = new Random().nextInt(ads.size());
        adImageView.setImageResource(ads.get(randomIndex).imageRes);
        headingView.setText(ads.get(randomIndex).titleRes);
        detailsView.setText(ads.get(randomIndex).detailsRes);
        downloadButton.setOnClickListener(new DownloadClickListener(this, randomIndex));
    }

    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false.
        return inflater.inflate(R.layout.fragment_my_ad_view, container, false);
    }

    @Override
    public void U(View v, Bundle savedInstanceState) {
        // here let's create a dynamic arrayList of ads
        ads = new ArrayList<>();

        ads.add(new BannerItem(R.drawable.my_banner_c, R.string.c, R.string.c_details_one,
                "https://play.google.com/store/apps/details?id=com.example.chalisasangrah"));

        ads.add(new BannerItem(R.drawable.my_banner_a, R.string.a, R.string.a_details_one,
                "https://play.google.com/store/apps/details?id=com.example.aartisangrah"));

        ads.add(new BannerItem(R.drawable.my_banner_s, R.string.s, R.string.s_details_one,
                "https://play.google.com/store/apps/details?id=com.example.sunderkand"));

        ads.add(new BannerItem(R.drawable.my_banner_iq, R.string.iq, R.string.iq_details_one,
                "https://play.google.com/store/apps/details?id=com.example.interview"));

        ads.add(new BannerItem(R.drawable.my_banner_r, R.string.r, R.string.r_details_one,
                "https://play.google.com/store/apps/details?id=com.example.resumaker"));

        ads.add(new BannerItem(R.drawable.my_banner_gm, R.string.gm, R.string.gm_details_one,
                "https://play.google.com/store/apps/details?id=com.example.gymmate"));

        adImageView = v.findViewById(R.id.image);
        headingView = v.findViewById(R.id.heading);
        detailsView = v.findViewById(R.id.details);
        downloadButton = v.findViewById(R.id.download_button);

        // grab a random ad among the list and show it
        showRandomAd();

        // The no-argument Handler binds to the looper of the thread calling U; it is created after
        // the first showRandomAd, which does not use it.
        handler = new Handler();
    }

    public Runnable rotationRunnable;
    public Handler handler;

    public static final int DEFAULT_INDEX = 0;

    public ArrayList<BannerItem> ads;

    public ShapeableImageView adImageView;
    public TextView headingView, detailsView;
    public Button downloadButton;
}
