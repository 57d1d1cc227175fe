package com.lanvalor.partner.app.Response;

/**
 * A machine parameter, as held under "parameter" in VMParameterData.
 */
public class VMParameter {
}
