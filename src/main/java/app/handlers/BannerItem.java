package app.handlers;

/**
 * One house-ad banner: picture, title and details resources and its store link.
 */
public final class BannerItem {
    public final int imageRes;
    public final int titleRes;
    public final int detailsRes;
    public final String link;

    public BannerItem(int imageRes, int titleRes, int detailsRes, String link) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.detailsRes = detailsRes;
        this.link = link;
    }
}
