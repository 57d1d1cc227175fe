/*
 * Reads a text file line by line and splits each line on commas, with no quote or escape handling.
 * The whole file is held in memory as a list of String arrays.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a comma separated file into a list of rows, one String[] per line.
 */
public class CSVReader {
    private final Context context;

    public CSVReader(Context context) {
        this.context = context;
    }

    public List<String[]> read(File file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields and ignores quotes: "a,b,," gives [a, b], an
                // empty line gives [""], and a quoted comma splits the field.
                rows.add(line.split(","));
            }
        } finally {
            // Closing in finally releases the reader even when readLine throws.
            reader.close();
        }
        return rows;
    }
}
