package com.quasalor.utils;

import com.quasalor.gitupcar.ui.model.RMCInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GPS track from a file of NMEA sentences.
 */
public class GpsParseBusiness {

    private final File file;

    public GpsParseBusiness(File file) {
        this.file = file;
    }

    /**
     * The file's $GPRMC sentences with a valid fix (status A), in file order. Other sentences
     * and fixes with status V are skipped.
     */
    public List<RMCInfo> getGpsDatas() throws IOException {
        List<RMCInfo> list = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // $GPRMC,time,status,lat,N/S,lon,E/W,...
                String[] f = line.trim().split(",");
                if ("$GPRMC".equals(f[0]) && f.length > 6 && "A".equals(f[2])) {
                    list.add(new RMCInfo(f[3], f[4], f[5], f[6]));
                }
            }
        } finally {
            reader.close();
        }
        return list;
    }
}
