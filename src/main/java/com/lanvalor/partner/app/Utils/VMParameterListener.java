/*
 * Callback carrying a position, parameter name and new integer value.
 */
package com.lanvalor.partner.app.Utils;

public interface VMParameterListener {
    void onClick(int position, String parameterName, int newValue);
}
