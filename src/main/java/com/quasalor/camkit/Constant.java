package com.quasalor.camkit;

public class Constant {

    /*------------------------------------------------------------------------
     Description:   Error Status
     Return value:
     CMD_NOTFOUND:                Command Not Found
     PAR_ERR:                    Command Parameter Error
     FW_OFFSET:                  Firmware Upgrade Error : Offset
     FW_INVALID_STG:             Firmware Upgrade Error : Invalid Storage for Firmware Bin File
     FW_READ_ERR:                Firmware Upgrade Error : Read Firmware Error
     FW_READ_CHK_ERR:            Firmware Upgrade Error : Read Firmware Checksum Error
     FW_WRITE_ERR:               Firmware Upgrade Error : Write Firmware Error
     FW_READ2_ERR:
     FW_WRITE_CHK_ERR:           Firmware Upgrade Error : Write Firmware Checksum Error
     FAIL:                       Fail
     FOLDER_FULL:                Folder is Full
     STORAGE_FULL:               Storage is Full
     BATTERY_LOW:                Battery is Low
     MOVIE_SLOW:                 Storage Card is not fast enough
     MOVIE_WR_ERROR:             Movie Write Error
     MOVIE_FULL:                 Movie is Full
     DELETE_FAILED:              File Delete Failed
     FILE_ERROR:                 File Error
     FILE_LOCKED:                File is Locked
     NO_BUFF:                    No More Buffer
     EXIF_ERR:                   Exif Error Status
     NO_FILE:                    File Not Found

     RECORD_STARTED:             Record Started
     RECORD_STOPPED:             Record Stopped

     DISCONNECT:                 Socket Server disonnected.
     MIC_ON:                     Camera Audio Mic ON.
     MIC_OFF:                    Camera Audio Mic OFF.
     POWER_OFF:                  Power Off
     REMOVE_BY_USER:             Camera is removed by user

     SENSOR_NUM_CHANGED:         Sensor Number changed.

     CARD_INSERT:                Card insert.
     CARD_REMOVE:                Card remove.
     -----------------------------------------------------------------------*/
    public enum ErrorStatus {
        /**
         * Values follow declaration order. An explicit value restarts the count, and each bare
         * constant takes the previous value plus one. So PAR_ERR is -21, FW_OFFSET -20, NO_FILE
         * -1, OK 0 and CARD_REMOVE 10. Inserting, removing or reordering a constant changes every
         * value after it.
         */
        CMD_NOTFOUND(-256),
        PAR_ERR(-21),
        FW_OFFSET,
        FW_INVALID_STG,
        FW_READ_ERR,
        FW_READ_CHK_ERR,
        FW_WRITE_ERR,
        FW_READ2_ERR,
        FW_WRITE_CHK_ERR,

        FAIL,
        FOLDER_FULL,
        STORAGE_FULL,
        BATTERY_LOW,
        MOVIE_SLOW,
        MOVIE_WR_ERROR,
        MOVIE_FULL,
        DELETE_FAILED,
        FILE_ERROR,
        FILE_LOCKED,
        NO_BUFF,
        EXIF_ERR,
        NO_FILE,

        OK,
        RECORD_STARTED,
        RECORD_STOPPED,

        DISCONNECT,
        MIC_ON,
        MIC_OFF,
        POWER_OFF,
        REMOVE_BY_USER,
        SENSOR_NUM_CHANGED,

        CARD_INSERT,
        CARD_REMOVE;

        /**
         * Enum constructors may not read the enum's own non-constant static fields, so the running
         * counter sits in this nested class.
         */
        private static class Counter {
            private static int nextValue;
        }

        private final int value;

        ErrorStatus() {
            this.value = Counter.nextValue;
            Counter.nextValue++;
        }

        /**
         * Restarts the count: after PAR_ERR(-21), the next bare constant gets -20.
         */
        ErrorStatus(int value) {
            this.value = value;
            Counter.nextValue = value + 1;
        }

        public int getValue() {
            return this.value;
        }
    }

    /** 相机地址 **/
    public static final String IP = System.getProperty("camera.ip", "192.168.1.254");
    /**
     * Port of the socket that SocketManager.createConnect opens at IP.
     */
    public static final int PORT = 3333;

}
