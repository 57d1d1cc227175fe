package com.lanvalor.partner.app.Utils;

import java.util.ArrayList;

/**
 * State shared by the Asana ticket screens.
 */
public class AsanaConstantUtils {

    /** Local paths of the files picked to attach to the ticket being raised or updated. */
    public static ArrayList<String> fileNameUri = new ArrayList<>();
}
