package com.lanvalor.partner.app.Response;

import java.io.Serializable;

/**
 * One product image: the file name, appended to the media host by the screens.
 */
public class Images implements Serializable {

    /**
     * Holds only a file name, not a full URL. Prepend the media host before loading it.
     */
    public String images;
}
