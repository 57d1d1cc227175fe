/*
 * Declares a single callback that receives an int position from its caller.
 */
package com.lanvalor.partner.app.Contract;

public interface SampleActivityInterface  {

    void yourDesiredMethod(int position);
}
