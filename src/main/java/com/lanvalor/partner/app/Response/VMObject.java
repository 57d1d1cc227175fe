package com.lanvalor.partner.app.Response;

import java.io.Serializable;

/**
 * Base of VMItemsDetails; the kiosk reply's status fields are not read.
 */
public class VMObject implements Serializable {

    /**
     * Fixed so Java serialization does not reject instances when the class shape changes.
     */
    private static final long serialVersionUID = 1L;
}
