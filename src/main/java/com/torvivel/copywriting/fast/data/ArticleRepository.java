/*
 * Reads the bundled articles.json, a JSON object whose keys are category names and whose values
 * are item lists. Gson parses it into CopywritingModel items and getArticles returns one
 * category's list.
 */
package com.torvivel.copywriting.fast.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivel.copywriting.fast.App;
import com.torvivel.copywriting.fast.entity.CopywritingModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The items of each category, from assets/articles.json.
 */
public class ArticleRepository {

    /**
     * The items of that category in file order; an unknown category gives an empty list.
     */
    public static List<CopywritingModel> getArticles(String type) {
        // The whole file is opened and parsed again on every call; nothing is cached.
        // try-with-resources closes the stream even when parsing throws.
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
            // The TypeToken keeps the generic Map and List types, so Gson builds CopywritingModel
            // objects instead of plain maps.
            Map<String, List<CopywritingModel>> articles = new Gson().fromJson(reader,
                    new TypeToken<Map<String, List<CopywritingModel>>>() {
                    }.getType());
            List<CopywritingModel> items = articles.get(type);
            // A missing key gives a new empty list, so callers can size and iterate the result
            // without a null check.
            return items == null ? new ArrayList<>() : items;
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no
            // IOException handling.
            throw new IllegalStateException(e);
        }
    }
}
