/*
 * Shows one of six promo banners chosen at random and tints the screen to match it. onCreate fills
 * the image, heading and details from the chosen BannerItem, then shrinks that banner's bitmap and
 * quantizes its pixels through b1.a_2. For each of six targets in turn, it picks the best-scoring
 * swatch that no earlier target has claimed. The same random index goes to DownloadClickListener,
 * and a DismissRunnable is posted to run after 5000 ms.
 */
package in.brarania.aartichalisasangrah;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import g.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import callbacks.DismissRunnable;

import app.handlers.BannerItem;
import app.handlers.DownloadClickListener;
import app.handlers.MenuClickHandler;

/**
 * Custom interstitial-style ad that shows a random promo banner.
 * Uses dynamic palette extraction to set a matching background color.
 */
public class MyInterstitialAd extends h_2 {

	public ShapeableImageView bannerImage;
	public TextView headingText, detailsText;
	public Button downloadButton;
	public ImageView cancelButton;
	public RelativeLayout rootLayout;
	/**
	 * The random index from onCreate points into this list and is also handed to
	 * DownloadClickListener, so the order of entries decides which banner that index means.
	 */
	public ArrayList<BannerItem> banners;

	public static final int START_INDEX = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_interstitial_ad);

		// Initialize list of banner ads
		banners = new ArrayList<>();
		banners.add(new BannerItem(R.drawable.my_banner_c, R.string.c, R.string.c_details_one, "https://play.google.com/store/apps/details?id=in.brarania.chalisasangrah"));
		banners.add(new BannerItem(R.drawable.my_banner_a, R.string.a, R.string.a_details_one, "https://play.google.com/store/apps/details?id=in.brarania.aartisangrah"));
		banners.add(new BannerItem(R.drawable.my_banner_s, R.string.s, R.string.s_details_one, "https://play.google.com/store/apps/details?id=in.brarania.sunderkand"));
		banners.add(new BannerItem(R.drawable.my_banner_iq, R.string.iq, R.string.iq_details_extra, "https://play.google.com/store/apps/details?id=in.brarania.interview"));
		banners.add(new BannerItem(R.drawable.my_banner_r, R.string.r, R.string.r_details_one, "https://play.google.com/store/apps/details?id=in.brarania.resumaker"));
		banners.add(new BannerItem(R.drawable.my_banner_gm, R.string.gm, R.string.gm_details_one, "https://play.google.com/store/apps/details?id=in.brarania.gymmate"));

		// UI references
		rootLayout = findViewById(R.id.main);
		bannerImage = findViewById(R.id.image);
		headingText = findViewById(R.id.heading);
		detailsText = findViewById(R.id.details);
		downloadButton = findViewById(R.id.download_button);
		cancelButton = findViewById(R.id.cancel);

		// Pick random banner
		Random random = new Random();
		// With six banners nextInt yields 0 to 5; an empty list would make nextInt throw
		// IllegalArgumentException.
		final int index = random.nextInt(banners.size());

		// Close button action
		cancelButton.setOnClickListener(new MenuClickHandler(this));

		// Set banner content
		bannerImage.setImageResource(banners.get(index).imageRes);
		headingText.setText(banners.get(index).titleRes);
		detailsText.setText(banners.get(index).detailsRes);

		// Pick a background colour from the banner image's palette
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), banners.get(index).imageRes);
		ArrayList<b1.c_2> targets = new ArrayList<>();
		ArrayList<b1.b_2.b_3> filters = new ArrayList<>();
		// decodeResource returns null when the drawable can't be decoded as a bitmap, which stops
		// onCreate with this exception.
		if (bitmap == null || bitmap.isRecycled()) {
			throw new IllegalArgumentException("Bitmap is not valid");
		}
		// Targets are scored in list order and each claims its pick, so an earlier target gets
		// first choice of colours.
		filters.add(b1.b_2.a);
		targets.add(b1.c_2.d);
		targets.add(b1.c_2.e);
		targets.add(b1.c_2.f);
		targets.add(b1.c_2.g);
		targets.add(b1.c_2.h);
		targets.add(b1.c_2.i);

		// Scale the bitmap down to at most 12544 pixels before quantizing
		double scaleRatio = -1.0;
		int bitmapWidth = bitmap.getWidth();
		int bitmapArea = bitmap.getHeight() * bitmapWidth;
		// Areas of 12544 or less keep scaleRatio at -1 and the bitmap unscaled; a 224x224 bitmap
		// (50176) gets sqrt(0.25) = 0.5 and becomes 112x112, exactly 12544 pixels.
		if (bitmapArea > 12544) {
			scaleRatio = Math.sqrt((double) 12544 / bitmapArea);
		}
		Bitmap scaledBitmap;
		if (scaleRatio <= 0.0) {
			scaledBitmap = bitmap;
		} else {
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scaleRatio),
					(int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
		}
		int scaledWidth = scaledBitmap.getWidth();
		int scaledHeight = scaledBitmap.getHeight();
		int[] pixels = new int[scaledWidth * scaledHeight];
		scaledBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
		b1.b_2.b_3[] filterArray = filters.isEmpty() ? null : filters.toArray(new b1.b_2.b_3[filters.size()]);
		b1.a_2 quantizer = new b1.a_2(pixels, 16, filterArray);
		// Only the scaled copy is recycled, after its pixels were copied into the array; the
		// decoded original is left as it is.
		if (scaledBitmap != bitmap) {
			scaledBitmap.recycle();
		}
		List<b1.b_2.c_2> swatches = quantizer.c;
		SparseBooleanArray usedColors = new SparseBooleanArray();
		t.h_2 selectedSwatches = new t.a_2<>();

		// Find the swatch with the largest population
		int swatchCount = swatches.size();
		// Starting at Integer.MIN_VALUE lets the first swatch win at once; dominantSwatch stays
		// null only when there are no swatches.
		int maxPopulation = Integer.MIN_VALUE;
		b1.b_2.c_2 dominantSwatch = null;
		for (int s = 0; s < swatchCount; s++) {
			b1.b_2.c_2 swatch = swatches.get(s);
			int population = swatch.e;
			if (population > maxPopulation) {
				dominantSwatch = swatch;
				maxPopulation = population;
			}
		}

		// Choose the best scoring unused swatch for every target
		int targetCount = targets.size();
		for (int t = 0; t < targetCount; t++) {
			b1.c_2 target = targets.get(t);

			// Normalise the positive weights so that they sum to 1
			int weightCount = target.c.length;
			float weightSum = 0.0F;
			for (int w = 0; w < weightCount; w++) {
				float weight = target.c[w];
				if (weight > 0.0F) {
					weightSum += weight;
				}
			}
			// Weights of 2, 1 and 0 sum to 3 and become 0.667, 0.333 and 0; non-positive weights
			// stay as they are, and a zero sum leaves the array unchanged. The division is written
			// into target.c itself.
			if (weightSum != 0.0F) {
				for (int w = 0; w < weightCount; w++) {
					float[] weights = target.c;
					if (weights[w] > 0.0F) {
						weights[w] /= weightSum;
					}
				}
			}

			int candidateCount = swatches.size();
			b1.b_2.c_2 bestSwatch = null;
			float bestScore = 0.0F;
			for (int s = 0; s < candidateCount; s++) {
				b1.b_2.c_2 swatch = swatches.get(s);
				float[] hsl = swatch.b();
				// A swatch qualifies only if its second and third b() values lie inclusively
				// between the first and third entries of target.a and target.b, and its colour d
				// is not yet claimed.
				boolean inRange = hsl[1] >= target.a[0] && hsl[1] <= target.a[2]
						&& hsl[2] >= target.b[0] && hsl[2] <= target.b[2]
						&& !usedColors.get(swatch.d);
				if (inRange) {
					float[] swatchHsl = swatch.b();
					int dominantPopulation = dominantSwatch != null ? dominantSwatch.e : 1;
					float saturationScore = target.c[0] > 0.0F
							? target.c[0] * (1.0F - Math.abs(swatchHsl[1] - target.a[1])) : 0.0F;
					float lightnessScore = target.c[1] > 0.0F
							? (1.0F - Math.abs(swatchHsl[2] - target.b[1])) * target.c[1] : 0.0F;
					// Each term is a weight times closeness. With weights 0.5, 0.5 and 0, a
					// saturation of 0.8 against a[1] = 1.0 gives 0.4, and a lightness of 0.5
					// against b[1] = 0.5 gives 0.5, for a total of 0.9. The population term
					// divides by the largest population.
					float score = saturationScore + lightnessScore
							+ (target.c[2] > 0.0F ? target.c[2] * ((float) swatch.e / dominantPopulation) : 0.0F);
					// The null check lets the first qualifying swatch win whatever its score;
					// later ones need a strictly higher score, so ties keep the earlier swatch.
					if (bestSwatch == null || score > bestScore) {
						bestScore = score;
						bestSwatch = swatch;
					}
				}
			}
			if (bestSwatch != null) {
				// Blocking by colour value d also shuts out any other swatch with the same colour
				// from later targets.
				usedColors.append(bestSwatch.d, true);
			}
			// A target with no qualifying swatch is stored with null.
			selectedSwatches.put(target, bestSwatch);
		}
		usedColors.clear();
		b1.b_2.c_2 vibrantSwatch = (b1.b_2.c_2) selectedSwatches.get(b1.c_2.d);
		// Only the swatch for b1.c_2.d is used. The background is transparent when none matched.
		rootLayout.setBackgroundColor(vibrantSwatch != null ? vibrantSwatch.d : Color.TRANSPARENT);

		// Download button action
		downloadButton.setOnClickListener(new DownloadClickListener(this, index));

		// Run the dismiss task after 5 seconds
		new Handler().postDelayed(new DismissRunnable(this), 5000);
	}


}
