/*
 * Pins the numeric codes of Constant.ErrorStatus, from CMD_NOTFOUND at -256 through OK at 0 to
 * CARD_REMOVE at 10. Reordering or inserting a constant that shifts any of these codes makes this
 * test fail.
 */
package com.quasalor.camkit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantTest {

    @Test
    public void errorStatusValuesCountOnFromTheLastExplicitOne() {
        assertEquals(-256, Constant.ErrorStatus.CMD_NOTFOUND.getValue());
        assertEquals(-21, Constant.ErrorStatus.PAR_ERR.getValue());
        assertEquals(-20, Constant.ErrorStatus.FW_OFFSET.getValue());
        assertEquals(-11, Constant.ErrorStatus.STORAGE_FULL.getValue());
        assertEquals(-1, Constant.ErrorStatus.NO_FILE.getValue());
        assertEquals(0, Constant.ErrorStatus.OK.getValue());
        assertEquals(1, Constant.ErrorStatus.RECORD_STARTED.getValue());
        assertEquals(2, Constant.ErrorStatus.RECORD_STOPPED.getValue());
        assertEquals(6, Constant.ErrorStatus.POWER_OFF.getValue());
        assertEquals(10, Constant.ErrorStatus.CARD_REMOVE.getValue());
    }
}
