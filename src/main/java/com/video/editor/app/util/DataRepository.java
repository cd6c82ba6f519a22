/*
 * Each public method reads and parses its asset afresh on every call, so every caller gets a new
 * list it may change. read turns each line into fields, and toModels keeps only the first two as
 * title and text.
 */
package com.video.editor.app.util;

import com.video.editor.app.App;
import com.video.editor.app.entity.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the asset files, one entry a line: films.txt "title|text|popularity", articles.txt
 * "title|text". Featured is the film catalogue in file order, popular the same films by falling
 * popularity.
 */
public class DataRepository {

    public static List<DataModel> getFeaturedList() {
        return toModels(read("films.txt"));
    }

    public static List<DataModel> getPopularList() {
        List<String[]> rows = read("films.txt");
        // Sorts descending on the third field parsed as an int: for a and b, b minus a puts a film
        // rated 90 before one rated 50. Collections.sort is stable, so ties keep file order. A
        // non-numeric third field throws NumberFormatException.
        Collections.sort(rows, (a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
        return toModels(rows);
    }

    public static List<DataModel> getArticles() {
        return toModels(read("articles.txt"));
    }

    private static List<String[]> read(String file) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(file), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // split takes a regex, so the pipe has to be escaped. A line with fewer than two
                // fields makes row[1] in toModels throw ArrayIndexOutOfBoundsException.
                rows.add(line.split("\\|"));
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails loudly instead of giving an empty list.
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static List<DataModel> toModels(List<String[]> rows) {
        List<DataModel> models = new ArrayList<>();
        for (String[] row : rows) {
            models.add(new DataModel(row[0], row[1]));
        }
        return models;
    }
}
