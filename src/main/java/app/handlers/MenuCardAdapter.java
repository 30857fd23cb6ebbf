/*
 * A RecyclerView adapter that shows one menu card per icon: an image plus two buttons labelled
 * from the chalisa and aarti text arrays. e inflates menu_card_view into a CardViewHolder. d fills
 * the holder for a position and attaches SongLaunchClickListener instances, kind 0 on the chalisa
 * button and kind 1 on the aarti button. a returns the icon count. The context kept here is also
 * what those listeners use to start the song activity.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import in.brarania.aartichalisasangrah.R;

/**
 * All four arrays share one position index. The count comes from icons, so chalisaTexts and
 * aartiTexts must be at least as long.
 */
public class MenuCardAdapter extends RecyclerView.e_2 {
    public Context context;
    public String[] chalisaTexts;
    public String[] aartiTexts;
    public int[] icons;

    public MenuCardAdapter(Context context, int[] icons, String[] chalisaTexts, String[] aartiTexts) {
        this.context = context;
        this.chalisaTexts = chalisaTexts;
        this.aartiTexts = aartiTexts;
        this.icons = icons;
    }

    @Override
    public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_view, parent, false));
    }

    /**
     * New listeners are created on every bind, so a recycled holder's buttons always launch the
     * songs for its current position.
     */
    @Override
    public void d(RecyclerView.a0_2 viewHolder, final int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        // icons[position] must be a valid drawable resource id, and it is resolved through the
        // adapter's context.
        holder.image.setBackground(context.getDrawable(icons[position]));
        holder.chalisaButton.setText(chalisaTexts[position]);
        holder.aartiButton.setText(aartiTexts[position]);

        holder.chalisaButton.setOnClickListener(new SongLaunchClickListener(this, position, 0));

        holder.aartiButton.setOnClickListener(new SongLaunchClickListener(this, position, 1));

    }



    @Override
    public int a() {
        return icons.length;
    }

    public static class CardViewHolder extends RecyclerView.a0_2 {
        public ImageView image;
        public Button chalisaButton;
        public Button aartiButton;

        /**
         * The chalisa button is the view with id slow_text and the aarti button is fast_text.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            chalisaButton = itemView.findViewById(R.id.slow_text);
            aartiButton = itemView.findViewById(R.id.fast_text);
        }
    }


}
