package com.torvivel.copywriting.fast.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The header image of each home tab, shipped in assets.
 */
public class ImageUrlRepository {

    public static List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        // Five urls, home_0.png to home_4.png, one for each home tab in tab order.
        for (int i = 0; i < 5; i++) {
            urls.add("file:///android_asset/home_" + i + ".png");
        }
        return urls;
    }
}
