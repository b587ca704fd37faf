/*
 * Checks two `ToolUtil` helpers. One is the thumbnail cache path derived from a media URL or local
 * path; the other is the formatting of a second count as a time.
 */
package com.quasalor.gitupaction.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ToolUtilTest {

    @Test
    public void aVideosThumbnailIsItsJpgNameInTheCache() {
        // An MP4 URL maps to a cache file with the same base name and a `.JPG` extension. A local
        // path to the same name gives the same file, and a JPG keeps its name.
        File thumb = ToolUtil.getThumbFilePathAccordingUrl("http://127.0.0.1/CARDV/MOVIE/A.MP4");
        assertEquals(ToolUtil.getThumbCacheFile("A.JPG"), thumb);
        assertEquals(thumb, ToolUtil.getThumbFilePathAccordingUrl(new File(ToolUtil.getDownloadDir(), "A.MP4").getPath()));
        assertEquals(ToolUtil.getThumbCacheFile("B.JPG"), ToolUtil.getThumbFilePathAccordingUrl("/x/B.JPG"));
    }

    @Test
    public void secFormatToTime() {
        assertEquals("00:00:00", ToolUtil.secFormatToTime(0));
        assertEquals("00:01:05", ToolUtil.secFormatToTime(65));
        assertEquals("01:02:05", ToolUtil.secFormatToTime(3725));
        // Hours do not wrap at 24: 100000 s is 27 h (97200 s), then 46 min (2760 s), then 40 s.
        assertEquals("27:46:40", ToolUtil.secFormatToTime(100000));
    }
}
